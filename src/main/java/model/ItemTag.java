package model;

import com.google.gson.annotations.SerializedName;

/** A label carried by an item: its text, kind (icon) and flags (colour). */
public class ItemTag {
    @SerializedName("label") private String label;
    @SerializedName("kind") private int kind;
    @SerializedName("flags") private int flags;

    public ItemTag(String label) { this.label = label; }
    public ItemTag(String label, int kind) { this.label = label; this.kind = kind; }

    public String getLabel() { return label; }
    public String getName() { return label; }
    public String getKey() { return label; }
    public String getValue() { return label; }
    public int getKind() { return kind; }
    public int getFlags() { return flags; }
    public void setFlags(int v) { flags = v; }
}
