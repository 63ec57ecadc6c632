// Stand-in for androidx.activity.result.ActivityResultCallback under its generated name.
package androidx.activity.result;

public interface ActivityResultCallback {
    void g(Object result);
}
