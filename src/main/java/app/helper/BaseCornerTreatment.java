package app.helper;

import app.ui.PathBuilder;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

/**
 * Corner treatment base: Material asks for the corner path and a subclass draws it through
 * {@link #drawCurve}.
 */
public class BaseCornerTreatment extends CornerTreatment {

    @Override
    public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float radius) {
        drawCurve(new PathBuilder(shapePath), interpolation, radius);
    }

    /**
     * Draws the corner into the path; the base draws nothing.
     */
    public void drawCurve(PathBuilder pathBuilder, float interpolation, float radius) {
    }

    /** Gives a placeholder view the height of a system-bar inset. */
    public static void applyInset(android.view.View view, int inset) {
        if (view == null) return;
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height != inset) {
            params.height = inset;
            view.setLayoutParams(params);
        }
    }
}
