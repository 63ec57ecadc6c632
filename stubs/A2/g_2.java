// Stand-in for Play services OnSuccessListener under its generated name.
package A2;

public interface g_2 {
    void e(Object result);
}
