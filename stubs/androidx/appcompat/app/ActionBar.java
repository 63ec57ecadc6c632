// Stand-in for androidx.appcompat.app.ActionBar over a toolbar set with setSupportActionBar: the up
// button is the toolbar's navigation icon, and its click reaches the activity as the home item.
package androidx.appcompat.app;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import app.tasks.AppCompatBaseActivity;

public class ActionBar {
    public final android.widget.Toolbar toolbar;
    private final AppCompatBaseActivity activity;

    public ActionBar(AppCompatBaseActivity activity, android.widget.Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        if (!enabled) {
            toolbar.setNavigationIcon((Drawable) null);
            return;
        }
        if (toolbar.getNavigationIcon() == null) applyBackIndicator();
        toolbar.setNavigationOnClickListener(v -> activity.onHomeSelected());
    }

    /** setDisplayHomeAsUpEnabled (under the short name the code calls). */
    public void C(boolean enabled) {
        setDisplayHomeAsUpEnabled(enabled);
    }

    /** The theme's up arrow as the navigation icon, a copy of its own (a screen that tints it tints no other). */
    public void applyBackIndicator() {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
        Drawable d = a.getDrawable(0).mutate();
        a.recycle();
        toolbar.setNavigationIcon(d);
        // This is a fixed English label, while AppCompat takes its up description from a localized
        // string resource.
        toolbar.setNavigationContentDescription("Navigate up");
    }

    /** The platform close icon as the navigation icon. */
    public void applyCloseIndicator() {
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel);
        toolbar.setNavigationContentDescription("Close");
    }
}
