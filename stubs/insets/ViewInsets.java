// Stand-in for androidx ViewCompat under the app's other name (same members as viewcompat.ViewCompat).
package insets;

public class ViewInsets extends viewcompat.ViewCompat {
}
