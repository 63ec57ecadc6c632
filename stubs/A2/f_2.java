// Stand-in for Play services OnFailureListener under its generated name.
package A2;

public interface f_2 {
    void d(Exception e);
}
