// Stand-in for Material's DynamicColors: colors are the dynamic-color theme attributes (none without Material's resources).
package lifecycle;

public final class Palette {
    public static final int[] colors = new int[0];
}
