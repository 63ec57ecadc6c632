package app.create;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final BaseCreateActivity host;
    public final int action;

    public DialogClickListener(BaseCreateActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    /**
     * The pressed button is ignored. Action 0 saves, and any other value navigates back
     * without saving.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        BaseCreateActivity host = this.host;
        switch (action) {
            case 0:
                host.save();
                return;
            default:
                host.navigateBack();
        }

    }
}
