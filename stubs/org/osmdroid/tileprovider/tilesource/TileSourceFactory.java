// Stands in for osmdroid's TileSourceFactory as the location screen uses it.
package org.osmdroid.tileprovider.tilesource;

import sources.TileSource;

public final class TileSourceFactory {
    public static final TileSource DEFAULT_TILE_SOURCE = maptiles.TileSources.defaultSource;
}
