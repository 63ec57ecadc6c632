// Stand-in for SimpleStorage's PermissionResult: the reports of one permission request.
package com.anggrayudi.storage.permission;

import java.util.List;

public final class PermissionResult {
    public final List permissions;

    public PermissionResult(List permissions) {
        this.permissions = permissions;
    }
}
