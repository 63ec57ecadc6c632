// Stands in for osmdroid's ITileSource: a named tile source (no tiles are drawn here).
package sources;

public interface TileSource {
    String name();
}
