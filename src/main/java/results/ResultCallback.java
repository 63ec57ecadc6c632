package results;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Log;

import it.wellelix.ui.edit.EditAppListActivity;

/** Activity result callback; kind 2: the picture picked for the app list being edited becomes its icon. */
public final class ResultCallback implements f.c_2 {
    public final int kind;
    public final Object owner;

    public ResultCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void g(Object result) {
        if (kind != 2 || !(result instanceof f.b_2)) return;
        f.b_2 r = (f.b_2) result;
        if (r.q != Activity.RESULT_OK || r.v == null || r.v.getData() == null) return;
        EditAppListActivity activity = (EditAppListActivity) owner;
        try {
            Bitmap picked = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), r.v.getData());
            activity.iconBitmap = picked;
            if (activity.selectedIcon != null) activity.selectedIcon.setImageBitmap(picked);
        } catch (Exception e) {
            Log.e("EditAppListActivity", "icon not read", e);
        }
    }
}
