// Stand-in for androidx.activity.result.ActivityResult: q (also resultCode) the result code, v (also data) its data.
package androidx.activity.result;

import android.content.Intent;

public class ActivityResult {
    public final int q;
    public final Intent v;
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.q = this.resultCode = resultCode;
        this.v = this.data = data;
    }
}
