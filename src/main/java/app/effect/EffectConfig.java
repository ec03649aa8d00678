package app.effect;

import android.content.Context;

import com.google.android.material.elevation.ElevationOverlayProvider;

/**
 * Elevation overlay settings of a shape drawable.
 */
public class EffectConfig extends ElevationOverlayProvider {
    public EffectConfig(Context context) {
        super(context);
    }
}
