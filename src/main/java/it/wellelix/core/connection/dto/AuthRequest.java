/*
 * A serializable holder that Gson writes as a JSON object with a single idToken field.
 */
package it.wellelix.core.connection.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthRequest implements Serializable {

    @SerializedName("idToken")
    private final String idToken;

    public AuthRequest(String str) {
        this.idToken = str;
    }
}
