/*
 * Retrofit calls for sign-in and token refresh. A JSON body is posted to auth/google/verify, and
 * auth/refresh sends the given string as the whole Authorization header.
 */
package it.wellelix.core.connection.auth;

import com.google.gson.JsonObject;

import it.wellelix.core.connection.dto.AuthResponse;
import it.wellelix.core.connection.dto.RefreshResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AuthWellelixApi {

    @POST("auth/google/verify")
    Call<AuthResponse> getAuth(@Body JsonObject jsonObject);

    @GET("auth/refresh")
    Call<RefreshResponse> getRefreshedAccessToken(@Header("Authorization") String str);
}
