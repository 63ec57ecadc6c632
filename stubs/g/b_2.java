// Stand-in for androidx.activity.result.contract.ActivityResultContracts.RequestPermission (kind 0,
// result Boolean) and RequestMultiplePermissions (other kinds, result Map) under its generated name.
package g;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class b_2 extends a_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent a(Context context, Object input) {
        String[] permissions = input instanceof String ? new String[]{(String) input} : (String[]) input;
        return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, permissions);
    }

    @Override
    public Object c(int resultCode, Intent data) {
        String[] permissions = data == null ? null : data.getStringArrayExtra(EXTRA_PERMISSIONS);
        int[] grants = data == null ? null : data.getIntArrayExtra(EXTRA_GRANT_RESULTS);
        if (kind == 0) {
            return grants != null && grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED;
        }
        Map<String, Boolean> out = new LinkedHashMap<>();
        if (permissions != null && grants != null) {
            for (int i = 0; i < permissions.length && i < grants.length; i++) {
                out.put(permissions[i], grants[i] == PackageManager.PERMISSION_GRANTED);
            }
        }
        return out;
    }
}
