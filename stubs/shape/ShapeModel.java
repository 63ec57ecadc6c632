// Stand-in for Material's ShapeAppearanceModel: the shape's corner size.
package shape;

public class ShapeModel {
    public final float cornerRadius;

    public ShapeModel(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
