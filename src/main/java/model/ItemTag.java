/*
 * A label stored inside an item. Gson names fix its JSON keys, equality and hashing use only the
 * text, and the Parcel form writes and reads the three fields in one fixed order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** A label carried by an item: its text, kind (icon) and flags (colour). */
public class ItemTag implements Parcelable {
    /**
     * Package-private, so Label in the same package can write these fields directly.
     */
    @SerializedName("label") String label;
    @SerializedName("kind") int kind;
    @SerializedName("flags") int flags;

    public ItemTag(String label) { this.label = label; }
    public ItemTag(String label, int kind) { this.label = label; this.kind = kind; }

    public String getLabel() { return label; }
    public String getName() { return label; }
    /**
     * getName, getKey and getValue all return the label text under other names.
     */
    public String getKey() { return label; }
    public String getValue() { return label; }
    public int getKind() { return kind; }
    public int getFlags() { return flags; }
    public void setFlags(int v) { flags = v; }

    /** Labels are told apart by their text. */
    @Override public boolean equals(Object o) { return o instanceof ItemTag && java.util.Objects.equals(label, ((ItemTag) o).label); }
    /**
     * Consistent with equals: tags with the same text hash alike whatever their kind or flags, so
     * a HashSet keeps only the first of them, and two null labels count as equal.
     */
    @Override public int hashCode() { return java.util.Objects.hashCode(label); }

    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel p, int f) {
        p.writeString(label);
        p.writeInt(kind);
        p.writeInt(flags);
    }

    public static final Creator<ItemTag> CREATOR = new Creator<ItemTag>() {
        @Override public ItemTag createFromParcel(Parcel p) {
            // Java evaluates arguments left to right, so readString runs before readInt, matching
            // the write order; flags is read third.
            ItemTag tag = new ItemTag(p.readString(), p.readInt());
            tag.flags = p.readInt();
            return tag;
        }
        @Override public ItemTag[] newArray(int n) { return new ItemTag[n]; }
    };
}
