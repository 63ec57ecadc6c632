// Stand-in for AppCompat's AlertController, for its AlertParams: a context, e title, f message,
// g/h positive button, i/j negative button, k/l neutral button, q custom view.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    public static class AlertParams {
        public final Context a;
        public CharSequence e;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        public View q;
        public boolean cancelable = true;

        public AlertParams(Context context) {
            this.a = context;
        }
    }
}
