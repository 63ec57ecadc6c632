/*
 * Checked exception that TileLoader.loadTile declares; it carries only a message.
 */
package app.map.tile;

/** A tile could not be loaded from a provider. */
public class TileException extends Exception {
    public TileException(String message) {
        super(message);
    }
}
