// Stand-in for material-dialogs' MaterialDialog (generated package Y0): a platform dialog.
package Y0;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }
}
