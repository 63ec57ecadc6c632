package result;

/** The launcher the base activity's register calls return; the same as f.e_2 under its long name. */
public abstract class ActivityResultLauncher extends f.e_2 {
}
