// Stands in for osmdroid's TilesOverlay: keeps the loading background colour (i is the same colour under its generated name).
package maptiles;

public class TilesOverlay {
    public int loadingBackgroundColor;
    public int i;
}
