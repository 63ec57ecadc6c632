// Stand-in for androidx.fragment.app.DialogFragment: O(...) dismisses it (subclasses close their dialog).
package androidx.fragment.app;

public class DialogFragment {
    public DialogFragment() {
    }

    public void O(boolean allowStateLoss, boolean fromOnDismiss) {
    }
}
