/*
 * Wraps the item list found under the JSON key data. getData returns that stored list itself,
 * using a raw type.
 */
package it.wellelix.core.connection.dto;

import com.google.gson.annotations.SerializedName;

import model.Ruppu;

import java.io.Serializable;
import java.util.List;

public class RootWellelixList implements Serializable {

    @SerializedName("data")
    private List<Ruppu> data;

    public final List getData() {
        return this.data;
    }
}
