package creation;

public class PermissionClickListener {
}
