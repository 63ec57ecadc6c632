// Stand-in for androidx.activity.result.ActivityResultCallback under its generated name.
package f;

public interface c_2 {
    void g(Object result);
}
