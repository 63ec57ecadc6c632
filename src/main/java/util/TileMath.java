package util;

/** MathUtils under the name the list rows use. */
public class TileMath extends MathUtils {
}
