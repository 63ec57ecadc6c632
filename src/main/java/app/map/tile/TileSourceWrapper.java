/*
 * Holds the current tile source in an AtomicReference that starts null, so one thread can swap it
 * while loaders read it without locks.
 */
package app.map.tile;

import java.util.concurrent.atomic.AtomicReference;

/** A tile provider that reads from a tile source which can be swapped at run time. */
public abstract class TileSourceWrapper extends TileProvider {
    public final AtomicReference<Object> tileSource = new AtomicReference<>();
}
