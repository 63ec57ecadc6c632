// Stand-in for Material's MaterialShapeDrawableState: the shared constant state (shape and fill) of a ShapeStateDrawable.
package shape;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public abstract class ShapeState extends Drawable.ConstantState {
    public ShapeModel shapeModel;
    public int fillColor = Color.TRANSPARENT;
    public int alpha = 255;

    public ShapeState(ShapeModel shapeModel) {
        this.shapeModel = shapeModel;
    }

    public ShapeState(ShapeState other) {
        shapeModel = other.shapeModel;
        fillColor = other.fillColor;
        alpha = other.alpha;
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }
}
