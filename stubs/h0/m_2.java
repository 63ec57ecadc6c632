// Stand-in for androidx DialogFragment under its generated name: O(...) dismisses it (subclasses close their dialog).
package h0;

public class m_2 {
    public m_2() {
    }

    public void O(boolean allowStateLoss, boolean fromOnDismiss) {
    }
}
