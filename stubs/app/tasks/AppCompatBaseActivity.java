// Stand-in for androidx AppCompatActivity/ComponentActivity, the base of the app's screens: support
// action bar on a toolbar (its menu and up button reach the activity), activity-result launchers
// (S / registerResult / registerForResult) dispatched from onActivityResult and
// onRequestPermissionsResult, a view-model store kept across configuration changes, and the app's
// night mode applied to the configuration.
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

public class AppCompatBaseActivity extends Activity implements lifecycle.ViewModelOwner {
    /**
     * Codes are handed out in registration order from this base (0x4000, 0x4001, ...); androidx
     * instead draws random codes from 0x10000 up, keys launchers by name and saves them in the
     * instance state.
     */
    private static final int FIRST_REQUEST = 0x4000;
    private final List<Launcher> launchers = new ArrayList<>();
    private Map<String, Object> viewModels;
    private ActionBar supportActionBar;
    /** Tap bookkeeping of the touch and click handlers that route taps here. */
    public long lastTapTime;
    public boolean tapPending;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        int mode = compat.NightModeHelper.mode;
        if (mode == 1 || mode == 2) {
            Configuration c = new Configuration();
            c.uiMode = (base.getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                    | (mode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
            applyOverrideConfiguration(c);
        }
    }

    // ---- view models ----

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Object> getViewModelStore() {
        if (viewModels == null) {
            Object last = getLastNonConfigurationInstance();
            viewModels = last instanceof Map ? (Map<String, Object>) last : new HashMap<>();
        }
        return viewModels;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModels;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only empties the map; androidx's ViewModelStore.clear() also calls each ViewModel's
        // onCleared().
        if (viewModels != null && !isChangingConfigurations()) viewModels.clear();
    }

    // ---- activity results ----

    private final class Launcher extends ActivityResultLauncher {
        final ActivityResultCallback callback;
        final ActivityResultContract contract;
        final int requestCode;

        Launcher(ActivityResultCallback callback, ActivityResultContract contract) {
            this.callback = callback;
            this.contract = contract;
            this.requestCode = FIRST_REQUEST + launchers.size();
        }

        @Override
        public void s(Object input) {
            Intent intent = contract.a(AppCompatBaseActivity.this, input);
            if (ActivityResultContract.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                requestPermissions(intent.getStringArrayExtra(ActivityResultContract.EXTRA_PERMISSIONS), requestCode);
            } else {
                startActivityForResult(intent, requestCode);
            }
        }
    }

    /** registerForActivityResult(contract, callback) with the callback first. */
    public final ActivityResultLauncher S(ActivityResultCallback callback, ActivityResultContract contract) {
        // Registration is accepted at any time, unlike androidx, which throws
        // IllegalStateException once the activity is STARTED.
        Launcher l = new Launcher(callback, contract);
        launchers.add(l);
        return l;
    }

    /** registerForActivityResult(contract, callback). */
    public final ActivityResultLauncher S(ActivityResultContract contract, ActivityResultCallback callback) {
        return S(callback, contract);
    }

    public final ActivityResultLauncher registerResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return S(callback, contract);
    }

    public final ActivityResultLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return S(callback, contract);
    }

    /** Starts the index-th registered launcher (in registration order) with input. */
    public final void launch(int index, Object input) {
        launchers.get(index).s(input);
    }

    private Launcher launcher(int requestCode) {
        int i = requestCode - FIRST_REQUEST;
        return i >= 0 && i < launchers.size() ? launchers.get(i) : null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Launcher l = launcher(requestCode);
        if (l == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        l.callback.g(l.contract.c(resultCode, data));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Launcher l = launcher(requestCode);
        if (l == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        Intent data = new Intent().putExtra(ActivityResultContract.EXTRA_PERMISSIONS, permissions).putExtra(ActivityResultContract.EXTRA_GRANT_RESULTS, grantResults);
        l.callback.g(l.contract.c(RESULT_OK, data));
    }

    // ---- support action bar ----

    public void b0(android.widget.Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void setSupportActionBar(android.widget.Toolbar toolbar) {
        if (toolbar == null) {
            supportActionBar = null;
            return;
        }
        supportActionBar = new ActionBar(this, toolbar);
        CharSequence title = getTitle();
        if (title != null && toolbar.getTitle() == null) toolbar.setTitle(title);
        toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
        invalidateOptionsMenu();
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }

    /** getSupportActionBar (under the short name the code calls). */
    public final ActionBar Y() {
        return supportActionBar;
    }

    @Override
    public void invalidateOptionsMenu() {
        if (supportActionBar == null) {
            super.invalidateOptionsMenu();
            return;
        }
        // Like AppCompat's ToolbarActionBar, the rebuild is posted (once), not run inside the caller.
        if (menuHandler == null) menuHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        menuHandler.removeCallbacks(menuInvalidator);
        menuHandler.post(menuInvalidator);
    }

    private android.os.Handler menuHandler;
    private final Runnable menuInvalidator = () -> {
        if (supportActionBar == null || isDestroyed()) return;
        Menu menu = supportActionBar.toolbar.getMenu();
        menu.clear();
        if (onCreateOptionsMenu(menu)) onPrepareOptionsMenu(menu);
    };

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (supportActionBar != null) supportActionBar.toolbar.setTitle(title);
    }

    /** The toolbar's up button: the home item first, then up navigation. */
    public void onHomeSelected() {
        MenuItem home = new PopupMenu(this, supportActionBar.toolbar).getMenu().add(Menu.NONE, android.R.id.home, Menu.NONE, "");
        if (!onOptionsItemSelected(home)) onSupportNavigateUp();
    }

    public boolean onSupportNavigateUp() {
        Intent up = getParentActivityIntent();
        if (up == null) return false;
        // Always navigates up within this task; AppCompat instead rebuilds the back stack with a
        // TaskStackBuilder when supportShouldUpRecreateTask says the parent belongs to another
        // task.
        navigateUpTo(up);
        return true;
    }

    /** A tap routed here by the touch and click handlers; screens that take taps override it. */
    public void handleTap() {
    }
}
