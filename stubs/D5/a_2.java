// Stand-in for the app's OkHttp interceptor (generated name D5.a_2) that puts the access token on each request.
package D5;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class a_2 implements Interceptor {
    private final String accessToken;

    public a_2(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + accessToken).build());
    }
}
