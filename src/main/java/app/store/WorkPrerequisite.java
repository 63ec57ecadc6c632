/*
 * Pairs a work spec id with the id of one of its prerequisites; only prerequisiteId is
 * null-checked on construction.
 */
package app.store;

import app.util.ItemUtils;

public final class WorkPrerequisite {

    public final String prerequisiteId;
    public final String workSpecId;

    public WorkPrerequisite(String workSpecId, String prerequisiteId) {
        ItemUtils.checkNotNullParameter(prerequisiteId, "prerequisiteId");
        this.workSpecId = workSpecId;
        this.prerequisiteId = prerequisiteId;
    }
}
