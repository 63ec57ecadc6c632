/*
 * Accepts any tag from -1 upward, so -1 passes and -2 fails.
 */
package tags;

/** CBOR tags are unsigned; -1 stands for "no tag". */
public final class TagValidator {
    private TagValidator() {}

    public static boolean isValid(int tag) {
        return tag >= -1;
    }
}
