/*
 * Holds only an integer kind code set at construction, with no other behavior.
 */
package app.files;

/** File helper of the ad services; kind picks its role. */
public final class FileHandler {
    public final int kind;

    public FileHandler(int kind) {
        this.kind = kind;
    }
}
