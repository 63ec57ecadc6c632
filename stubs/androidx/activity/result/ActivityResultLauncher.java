// Stand-in for androidx.activity.result.ActivityResultLauncher: the base
// activity's register call returns one that starts the contract's intent and hands the parsed
// result to the callback.
package androidx.activity.result;

public abstract class ActivityResultLauncher {
    public abstract void s(Object input);

    public final void launch(Object input) {
        s(input);
    }
}
