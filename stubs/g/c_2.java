// Stand-in for androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult under its generated name.
package g;

import android.content.Context;
import android.content.Intent;

public class c_2 extends a_2 {
    @Override
    public Intent a(Context context, Object input) {
        return (Intent) input;
    }

    @Override
    public Object c(int resultCode, Intent data) {
        return new result.ActivityResult(resultCode, data);
    }
}
