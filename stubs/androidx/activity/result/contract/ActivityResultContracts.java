// Stand-in for androidx.activity.result.contract.ActivityResultContracts: StartActivityForResult,
// RequestPermission (result Boolean) and RequestMultiplePermissions (result Map).
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    /** Starts the input Intent; the result is an ActivityResult. */
    public static class StartActivityForResult extends ActivityResultContract {
        @Override
        public Intent a(Context context, Object input) {
            return (Intent) input;
        }

        @Override
        public Object c(int resultCode, Intent data) {
            return new ActivityResult(resultCode, data);
        }
    }

    /** Asks for one permission (or several); the result is whether the first was granted. */
    public static class RequestPermission extends ActivityResultContract {
        @Override
        public Intent a(Context context, Object input) {
            return permissionRequest(input);
        }

        @Override
        public Object c(int resultCode, Intent data) {
            // The result code is not checked here; the library gives false unless it is RESULT_OK.
            int[] grants = data == null ? null : data.getIntArrayExtra(EXTRA_GRANT_RESULTS);
            return grants != null && grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED;
        }
    }

    /** Asks for the permissions; the result maps each to whether it was granted. */
    public static class RequestMultiplePermissions extends ActivityResultContract {
        @Override
        public Intent a(Context context, Object input) {
            return permissionRequest(input);
        }

        @Override
        public Object c(int resultCode, Intent data) {
            // The result code is ignored here; the library returns an empty map unless it is
            // RESULT_OK.
            String[] permissions = data == null ? null : data.getStringArrayExtra(EXTRA_PERMISSIONS);
            int[] grants = data == null ? null : data.getIntArrayExtra(EXTRA_GRANT_RESULTS);
            Map<String, Boolean> out = new LinkedHashMap<>();
            if (permissions != null && grants != null) {
                for (int i = 0; i < permissions.length && i < grants.length; i++) {
                    out.put(permissions[i], grants[i] == PackageManager.PERMISSION_GRANTED);
                }
            }
            return out;
        }
    }

    static Intent permissionRequest(Object input) {
        String[] permissions = input instanceof String ? new String[]{(String) input} : (String[]) input;
        return new Intent(ActivityResultContract.ACTION_REQUEST_PERMISSIONS).putExtra(ActivityResultContract.EXTRA_PERMISSIONS, permissions);
    }
}
