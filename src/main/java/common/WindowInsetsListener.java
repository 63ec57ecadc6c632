/*
 * One object serves as an insets listener, an activity-result callback and a task-completion
 * listener. kind decides which path applies and what owner is cast to. Both insets entry points
 * read the system-bar insets, hand them to pad and return the insets unchanged. The result path
 * reads ActivityResult's result code q and data intent v. onComplete always passes its task to the
 * account screen.
 */
package common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import Q.D0_2;
import Q.F0_2;
import app.linkpreview.LinkPreviewTask;
import app.util.ItemUtils;
import imaging.ImageDecoder;
import it.wellelix.ui.buy.SubscribeActivity;
import it.wellelix.ui.create.CreateAppListActivity;
import it.wellelix.ui.intro.AccountActivity;
import it.wellelix.ui.intro.WallActivity;
import it.wellelix.ui.share.ShareActivity;
import model.AppListEntry;
import signin.GoogleSignInHelper;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import com.google.android.gms.tasks.OnCompleteListener;
import tasks.Task;

/**
 * One listener for several screens, by kind. Window insets: 0 pads the subscription screen's
 * content, 4 the welcome screen, 5 the wall's content card, by the system bars. Results: 1 the
 * shortcut an app hands back, added to the app list with the picked row's icon, 3 the sign-in
 * screen's answer, 6 the subscription screen's answer for a share (a subscription saves the share). Task completion: 4 the account screen's silent sign-in.
 */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener, viewcompat.WindowInsetsListener, ActivityResultCallback, OnCompleteListener {
    public final int kind;
    public final Activity owner;

    public WindowInsetsListener(int kind, Activity owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public F0_2 p(View view, F0_2 insets) {
        D0_2 bars = insets.a;
        // Left, top and right come from the insets for mask 7, and bottom from the insets for mask
        // 2, so the bottom padding can differ from the other sides.
        int left = bars.f(7).a, top = bars.f(7).b, right = bars.f(7).c, bottom = bars.f(2).d;
        pad(view, left, top, right, bottom);
        return insets;
    }

    @Override
    public viewcompat.WindowInsetsCompat onApplyWindowInsets(View view, viewcompat.WindowInsetsCompat insets) {
        // Here all four sides come from mask 7, unlike in p.
        android.graphics.Insets bars = insets.impl.getInsets(7);
        pad(view, bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    private void pad(View view, int left, int top, int right, int bottom) {
        // Kinds 0 and 5 pad the owner's content container instead of the view the insets arrived
        // on. A null container skips the padding.
        View target = kind == 0 ? ((SubscribeActivity) owner).contentContainer
                : kind == 5 ? ((WallActivity) owner).contentContainer : view;
        // setPadding overwrites all four sides each time insets arrive.
        if (target != null) target.setPadding(left, top, right, bottom);
    }

    @Override
    public void g(Object result) {
        ActivityResult r = (ActivityResult) result;
        switch (kind) {
            case 1: {
                // A missing data intent yields a null shortcut instead of throwing.
                Intent shortcut = r.v == null ? null : r.v.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
                // Nothing is added unless the result is OK and a shortcut came back.
                if (r.q != Activity.RESULT_OK || shortcut == null) return;
                CreateAppListActivity activity = (CreateAppListActivity) owner;
                // The entry pairs the encoded pendingBitmap, the shortcut's name and the shortcut
                // intent written as a URI string by toUri(0).
                AppListEntry entry = new AppListEntry(ImageDecoder.encode(activity.pendingBitmap), r.v.getStringExtra(Intent.EXTRA_SHORTCUT_NAME), shortcut.toUri(0));
                // The views update only when addApp reports the entry as added; a false return
                // leaves the screen as it was.
                if (activity.addApp(entry)) {
                    activity.refreshSelection();
                    ItemUtils.toggle(activity, false, activity.iconView, activity.iconCard);
                }
                return;
            }
            // The returned intent, possibly null, is turned into the sign-in outcome the account
            // screen handles.
            case 3:
                ((AccountActivity) owner).handleSignInResult(GoogleSignInHelper.getSignedInAccountFromIntent(r.v));
                return;
            case 6: {
                ShareActivity activity = (ShareActivity) owner;
                // Requires an OK result with a data intent whose SUB extra is true. A cancelled or
                // plain OK return changes nothing.
                if (r.q == Activity.RESULT_OK && r.v != null && r.v.getBooleanExtra("SUB", false)) {
                    // Both flags are set before LinkPreviewTask starts, so the task already sees
                    // the screen as premium and awaiting a share.
                    activity.isPremium = true;
                    activity.awaitingShare = true;
                    new LinkPreviewTask(activity).execute();
                }
                return;
            }
            default:
        }
    }

    /**
     * Any kind reaching this method treats owner as an AccountActivity.
     */
    @Override
    public void onComplete(Task task) {
        ((AccountActivity) owner).handleSignInResult(task);
    }
}
