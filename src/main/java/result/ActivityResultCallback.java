/*
 * Lets implementers write only onActivityResult; the default g forwards each result to it
 * unchanged.
 */
package result;

/** A result callback named onActivityResult; the launcher calls it through g. */
public interface ActivityResultCallback extends androidx.activity.result.ActivityResultCallback {
    void onActivityResult(Object result);

    @Override
    default void g(Object result) {
        onActivityResult(result);
    }
}
