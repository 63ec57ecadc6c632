/*
 * Builds Retrofit services over a RedirectingOkHttpClient with Gson conversion against the fixed
 * base URL. api adds an AccessTokenInterceptor carrying the given token, while auth builds the
 * same client without one. Each call makes a fresh builder, client and Retrofit instance, so
 * tokens never leak between calls.
 */
package app.sync;

import http.OkHttpClientBuilder;
import http.RedirectingOkHttpClient;

import it.wellelix.core.connection.api.WellelixApi;
import it.wellelix.core.connection.auth.AuthWellelixApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import http.AccessTokenInterceptor;

/** Retrofit clients for the app's server, built the way WellelixDao builds its own. */
public final class ServerApi {
    public static final String BASE_URL = "https://api.service.example/v2/";

    private ServerApi() {}

    /**
     * Shared by both factories, so authenticated and plain clients differ only in their
     * interceptors.
     */
    private static Retrofit retrofit(OkHttpClientBuilder builder) {
        return new Retrofit.Builder().client(new RedirectingOkHttpClient(builder)).baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    /** Endpoints that need the access token, which goes on every request. */
    public static WellelixApi api(String accessToken) {
        OkHttpClientBuilder builder = new OkHttpClientBuilder();
        builder.interceptors.add(new AccessTokenInterceptor(accessToken));
        return retrofit(builder).create(WellelixApi.class);
    }

    public static AuthWellelixApi auth() {
        return retrofit(new OkHttpClientBuilder()).create(AuthWellelixApi.class);
    }
}
