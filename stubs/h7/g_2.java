// Stands in for osmdroid's TileSourceFactory under the generated name the location screen uses.
package h7;

import sources.TileSource;

public final class g_2 {
    public static final TileSource a = maptiles.TileSources.defaultSource;
}
