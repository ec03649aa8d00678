package app.ui;

import com.google.android.material.shape.ShapePath;

/**
 * Writes corner drawing steps into a Material ShapePath.
 */
public final class PathBuilder {
    public final ShapePath shapePath;

    public PathBuilder(ShapePath shapePath) {
        this.shapePath = shapePath;
    }

    /**
     * Starts the path at (0, startY) with the given start and sweep angles.
     */
    public void arcTo(float startY, float startAngle, float sweepAngle) {
        shapePath.reset(0.0f, startY, startAngle, sweepAngle);
    }

    public void lineTo(float x, float y) {
        shapePath.lineTo(x, y);
    }
}
