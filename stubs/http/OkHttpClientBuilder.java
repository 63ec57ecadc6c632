// Stand-in for okhttp3.OkHttpClient.Builder (the real Builder is final): interceptors is the interceptor list.
package http;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

/**
 * Holds only interceptors, while OkHttp's Builder also sets timeouts, caching and more.
 */
public final class OkHttpClientBuilder {
    public final List<Interceptor> interceptors = new ArrayList<>();
}
