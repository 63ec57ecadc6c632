// Stand-in for Firebase sessions' event encoder under its generated name: b.C(event) is the event as JSON.
package E4;

import com.google.gson.Gson;

public class H_2 {
    public static final H_2 b = new H_2();

    public final String C(Object event) {
        return new Gson().toJson(event);
    }
}
