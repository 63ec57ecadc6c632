/*
 * Result of a subscription validate or disable call: a message and an is_valid flag. The flag
 * reads false when the JSON omits it.
 */
package it.wellelix.core.connection.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionResponse implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("is_valid")
    private boolean isValid;

    public final String getMessage() {
        return this.message;
    }

    public final boolean isValid() {
        return this.isValid;
    }
}
