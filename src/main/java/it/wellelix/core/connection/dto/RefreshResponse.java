/*
 * Holds the new access_token from a refresh reply; unlike AuthResponse, it does not read a refresh
 * token.
 */
package it.wellelix.core.connection.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefreshResponse implements Serializable {

    @SerializedName("access_token")
    private String accessToken;

    public final String getAccessToken() {
        return this.accessToken;
    }
}
