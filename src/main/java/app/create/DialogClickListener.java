package app.create;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final BaseCreateActivity host;
    public final int scopeIndex;

    public DialogClickListener(BaseCreateActivity host, int scopeIndex) {
        this.scopeIndex = scopeIndex;
        this.host = host;
    }

    /**
     * The pressed button is ignored. scopeIndex 0 saves, and any other value navigates back
     * without saving.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        int scopeIndex = this.scopeIndex;
        BaseCreateActivity host = this.host;
        switch (scopeIndex) {
            case 0:
                host.save();
                return;
            default:
                host.navigateBack();
        }

    }
}
