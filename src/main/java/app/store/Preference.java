/*
 * Immutable pair of a string key and a nullable Long value, with value-based equality, hashing and
 * a readable string form used for preference storage.
 */
package app.store;

import app.util.ItemUtils;

public final class Preference {

    public final String key;
    public final Long value;

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Preference)) {
            return false;
        }
        Preference preference = (Preference) obj;
        return ItemUtils.areEqual(this.key, preference.key) && ItemUtils.areEqual(this.value, preference.value);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the key's hash plus the value's hash, with a null value adding 0.
        int hashCode = this.key.hashCode() * 31;
        Long value = this.value;
        return hashCode + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ")";
    }
}
