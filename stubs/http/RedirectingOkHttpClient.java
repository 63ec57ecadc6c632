// Stand-in for okhttp3.OkHttpClient built from an OkHttpClientBuilder: a real OkHttpClient whose
// interceptors are the builder's. Setting: the system property wellelix.api.baseUrl (set by
// standin.WellelixServer.start()) sends requests for the app's server (DEFAULT_BASE_URL) there instead.
package http;

import http.OkHttpClientBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RedirectingOkHttpClient extends OkHttpClient {
    public static final String BASE_URL_PROPERTY = "wellelix.api.baseUrl";
    public static final String DEFAULT_BASE_URL = "https://api.service.example/v2/";
    private final List<Interceptor> interceptors;

    public RedirectingOkHttpClient(OkHttpClientBuilder builder) {
        List<Interceptor> list = new ArrayList<>();
        // Unlike a plain OkHttpClient, the base-URL redirect runs ahead of the builder's
        // interceptors, so they see the redirected URL.
        list.add(RedirectingOkHttpClient::redirectToSetting);
        list.addAll(builder.interceptors);
        interceptors = Collections.unmodifiableList(list);
    }

    @Override
    public List<Interceptor> interceptors() {
        return interceptors;
    }

    private static Response redirectToSetting(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String base = System.getProperty(BASE_URL_PROPERTY);
        String url = request.url().toString();
        if (base != null && url.startsWith(DEFAULT_BASE_URL)) {
            HttpUrl target = HttpUrl.get(base + url.substring(DEFAULT_BASE_URL.length()));
            request = request.newBuilder().url(target).build();
        }
        return chain.proceed(request);
    }
}
