package create;

public class PermissionClickListener {
}
