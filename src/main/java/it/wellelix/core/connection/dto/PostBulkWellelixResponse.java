/*
 * Maps the results array of the bulk-add reply into a list of Ruppu items.
 */
package it.wellelix.core.connection.dto;

import com.google.gson.annotations.SerializedName;

import model.Ruppu;

import java.io.Serializable;
import java.util.List;

public class PostBulkWellelixResponse implements Serializable {

    @SerializedName("results")
    private List<Ruppu> results;
}
