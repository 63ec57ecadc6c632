/*
 * Retrofit interface for the item, subscription and user endpoints. Each method returns a Call
 * that the caller must execute. Request bodies are built as Gson JsonObject or JsonArray.
 * Responses map to Ruppu or the dto classes: item CRUD sits under "wellelix/", subscription checks
 * under "subscription/", and the current user under "user/me".
 */
package it.wellelix.core.connection.api;

import model.Ruppu;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import it.wellelix.core.connection.dto.DeleteWellelixResponse;
import it.wellelix.core.connection.dto.PostBulkWellelixResponse;
import it.wellelix.core.connection.dto.RootWellelixList;
import it.wellelix.core.connection.dto.SubscriptionResponse;
import it.wellelix.core.connection.dto.User;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface WellelixApi {

    @POST("wellelix/")
    Call<Ruppu> add(@Body JsonObject jsonObject);

    /**
     * Posts many items as one JSON array; the reply lists the results.
     */
    @POST("wellelix/bulk")
    Call<PostBulkWellelixResponse> addBulk(@Body JsonArray jsonArray);

    /**
     * The string id is URL-encoded into the path; edit uses the same "wellelix/{id}" form.
     */
    @DELETE("wellelix/{id}")
    Call<DeleteWellelixResponse> delete(@Path("id") String str);

    /**
     * Sends no request body.
     */
    @POST("subscription/disable")
    Call<SubscriptionResponse> disable();

    @PUT("wellelix/{id}")
    Call<Ruppu> edit(@Body JsonObject jsonObject, @Path("id") String str);

    @GET("wellelix/")
    Call<RootWellelixList> getAll();

    @GET("user/me")
    Call<User> getProfile();

    @POST("subscription/validate")
    Call<SubscriptionResponse> validate(@Body JsonObject jsonObject);
}
