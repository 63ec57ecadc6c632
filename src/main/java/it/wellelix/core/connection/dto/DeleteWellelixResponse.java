/*
 * Reply to a delete call, holding the JSON id field, which stays null if the field is absent.
 */
package it.wellelix.core.connection.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeleteWellelixResponse implements Serializable {

    @SerializedName("id")
    private String id;

    public final String getId() {
        return this.id;
    }
}
