/*
 * Abstract tile source; callers ask a provider for its TileLoader and load tiles through that
 * loader rather than through the provider itself.
 */
package app.map.tile;

import android.graphics.drawable.Drawable;

/** A source of map tiles (cache, archive, network), asked through its loader. */
public abstract class TileProvider {
    /** Loads one tile by its index (zoom, x, y packed in a long); null when it has none. */
    public interface TileLoader {
        Drawable loadTile(long tileIndex) throws TileException;
    }

    public abstract TileLoader getTileLoader();
}
