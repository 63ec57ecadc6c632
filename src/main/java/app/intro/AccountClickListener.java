/*
 * Routes the account screen's buttons into AccountActivity, either launching sign-in through
 * signInLauncher or continuing without an account.
 */
package app.intro;

import android.view.View;

import it.wellelix.ui.intro.AccountActivity;

/** Account screen buttons: kind 0 signs in through the sign-in screen, kind 1 goes on without an account. */
public final class AccountClickListener implements View.OnClickListener {
    public final AccountActivity activity;
    public final int kind;

    public AccountClickListener(AccountActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // A kind 0 tap while googleSignInClient is null falls through to continuing without an
        // account, so the button always leads on.
        if (kind == 0 && activity.googleSignInClient != null) {
            activity.signInLauncher.s(activity.googleSignInClient.getSignInIntent());
        } else {
            activity.startSyncAndOpenWall();
        }
    }
}
