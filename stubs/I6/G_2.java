// Stand-in for okhttp3.OkHttpClient.Builder (generated name I6.G_2; the real Builder is final): d is the interceptor list.
package I6;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

public final class G_2 {
    public final List<Interceptor> d = new ArrayList<>();
}
