// Stand-in for Play services OnFailureListener (generated name app.ui.y_2).
package app.ui;

public interface y_2 {
    void c(Exception e);
}
