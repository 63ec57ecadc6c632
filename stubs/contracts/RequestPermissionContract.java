// Stand-in for androidx ActivityResultContracts.RequestPermission (kind 0) / RequestMultiplePermissions.
package contracts;

public class RequestPermissionContract extends g.b_2 {
    public RequestPermissionContract() {
        super(0);
    }

    public RequestPermissionContract(int kind) {
        super(kind);
    }
}
