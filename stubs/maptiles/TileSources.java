// Stands in for osmdroid's TileSourceFactory under the name the editor uses.
package maptiles;

import sources.TileSourceBase;

public final class TileSources {
    public static final TileSourceBase defaultSource = new TileSourceBase("Mapnik", 2);
}
