/*
 * Gson-mapped sign-in reply with access_token and refresh_token. Since nothing else sets these
 * fields, they stay null when the JSON omits them.
 */
package it.wellelix.core.connection.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthResponse implements Serializable {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }
}
