// Stand-in for androidx AppCompatActivity under the name some screens extend. The premium check's
// answer (PlayerTask) reaches each screen under the name it overrides.
package app.base;

public abstract class BaseActivity extends app.tasks.AppCompatBaseActivity {
    public void onUserStatusChanged(boolean premium, boolean flag) {}

    public void onPremiumStatus(boolean premium, boolean flag) {}

    public void onPremiumStatusChanged(boolean premium, boolean flag) {}

    public void onEmptyCallback(boolean premium, boolean flag) {}

    public void onPremiumChecked(boolean premium, boolean flag) {
        onEmptyCallback(premium, flag);
        onUserStatusChanged(premium, flag);
        onPremiumStatus(premium, flag);
        onPremiumStatusChanged(premium, flag);
    }
}
