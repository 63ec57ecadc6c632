/*
 * Profile returned by user/me, mapped field by field from snake_case JSON keys. Only id, last_sync
 * and has_premium have getters.
 */
package it.wellelix.core.connection.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {

    @SerializedName("email")
    private String email;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("has_premium")
    private boolean hasPremium;

    @SerializedName("id")
    private String id;

    @SerializedName("last_name")
    private String lastName;

    /**
     * A long holding the JSON last_sync value; it reads 0 when the key is missing, just as
     * has_premium reads false.
     */
    @SerializedName("last_sync")
    private long lastSync;

    @SerializedName("profile_pic")
    private String profilePic;

    @SerializedName("username")
    private String username;

    public final String getId() {
        return this.id;
    }

    public final long getLastSync() {
        return this.lastSync;
    }

    public final boolean hasPremium() {
        return this.hasPremium;
    }
}
