// Stand-in for androidx.activity.result.ActivityResult (result code and data) under its generated name.
package f;

import android.content.Intent;

public class b_2 {
    public final int q;
    public final Intent v;
    public final int resultCode;
    public final Intent data;

    public b_2(int resultCode, Intent data) {
        this.q = this.resultCode = resultCode;
        this.v = this.data = data;
    }
}
