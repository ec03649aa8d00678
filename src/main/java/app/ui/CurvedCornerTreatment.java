package app.ui;

import app.helper.BaseCornerTreatment;

/**
 * A corner drawn as a quarter arc, then a line along the edge.
 */
public final class CurvedCornerTreatment extends BaseCornerTreatment {
    @Override
    public final void drawCurve(PathBuilder pathBuilder, float interpolation, float radius) {
        // sin 90° is 1 and sin 0° is 0, so the line ends at (radius*interpolation, 0). For
        // example, interpolation=2 and radius=3 gives (6, 0).
        pathBuilder.arcTo(radius * interpolation, 180.0f, 90.0f);
        pathBuilder.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * radius * interpolation), (float) (Math.sin(Math.toRadians(0.0f)) * radius * interpolation));
    }
}
