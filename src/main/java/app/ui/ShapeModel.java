package app.ui;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * The corner and edge shape a {@link ShapeStateDrawable} is drawn with.
 */
public class ShapeModel extends ShapeAppearanceModel {
}
