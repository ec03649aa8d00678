package app.ui;

import app.helper.StringUtils;

public final class CurveTextTransform extends StringUtils {
    @Override
    public final void drawCurve(PathBuilder pathBuilder, float f, float f2) {
        // sin 90° is 1 and sin 0° is 0, so the line ends at (f2*f, 0). For example, f=2 and f2=3
        // gives (6, 0).
        pathBuilder.arcTo(f2 * f, 180.0f, 90.0f);
        double d = f2;
        double d2 = f;
        pathBuilder.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * d * d2), (float) (Math.sin(Math.toRadians(0.0f)) * d * d2));
    }
}
