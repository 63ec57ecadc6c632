// Stand-in for a permission library's request callback under its generated name: a is the helper,
// a(report) hands the results on to the helper's pending listener.
package h1;

import com.anggrayudi.storage.SimpleStorageHelper;
import com.anggrayudi.storage.permission.PermissionResult;

public class i_2 {
    public SimpleStorageHelper a;

    public void a(PermissionResult report) {
        if (a != null && a.f != null) {
            a.f.invoke(Boolean.TRUE);
            a.f = null;
        }
    }
}
