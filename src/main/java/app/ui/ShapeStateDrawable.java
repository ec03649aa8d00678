package app.ui;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Drawable of a {@link ShapeConstantState}; Material draws the state's shape.
 */
public class ShapeStateDrawable extends MaterialShapeDrawable {
    public final ShapeConstantState state;
    public boolean mutated;

    public ShapeStateDrawable(ShapeConstantState state) {
        super(state.shape);
        this.state = state;
    }
}
