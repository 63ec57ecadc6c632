// Stand-in for a permission library's dialog button listener under its generated name: opens the app's settings.
package h1;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class e_2 implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public e_2(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
