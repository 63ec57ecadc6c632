// Stand-in for the app's OkHttp interceptor that puts the access token on each request.
package http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class AccessTokenInterceptor implements Interceptor {
    private final String accessToken;

    public AccessTokenInterceptor(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + accessToken).build());
    }
}
