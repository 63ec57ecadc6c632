/*
 * Immutable record tying a work spec id and its generation to a system id, compared field by field
 * and printed with all three fields.
 */
package app.store;

import app.util.ItemUtils;

public final class SystemIdInfo {

    public final String workSpecId;
    public final int generation;
    public final int systemId;

    /**
     * The argument order differs from the field order: generation and systemId come first and
     * workSpecId last, and a null workSpecId is rejected here.
     */
    public SystemIdInfo(int generation, int systemId, String workSpecId) {
        ItemUtils.checkNotNullParameter(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo systemIdInfo = (SystemIdInfo) obj;
        return ItemUtils.areEqual(this.workSpecId, systemIdInfo.workSpecId) && this.generation == systemIdInfo.generation && this.systemId == systemIdInfo.systemId;
    }

    @Override
    public final int hashCode() {
        // Computed as (workSpecId hash × 31 + generation) × 31 + systemId, so a hash of 1,
        // generation 2 and systemId 5 gives 1028.
        return Integer.hashCode(this.systemId) + ((Integer.hashCode(this.generation) + (this.workSpecId.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SystemIdInfo(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ", systemId=" + this.systemId + ')';
    }
}
