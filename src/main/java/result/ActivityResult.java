package result;

import android.content.Intent;

/** The result of a screen started for a result: its code and data. */
public class ActivityResult extends f.b_2 {
    public ActivityResult(int resultCode, Intent data) {
        super(resultCode, data);
    }
}
