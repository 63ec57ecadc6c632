// Stand-in for SimpleStorage's PermissionReport: one permission's result (the permission, whether it was granted,
// and whether it is denied for good, so no rationale may be shown).
package com.anggrayudi.storage.permission;

public final class PermissionReport {
    public final String permission;
    public final boolean isGranted;
    public final boolean deniedPermanently;

    public PermissionReport(String permission, boolean granted, boolean blocked) {
        this.permission = permission;
        isGranted = granted;
        deniedPermanently = blocked;
    }
}
