/*
 * Shared state behind ShapeStateDrawable: the ShapeModel, an optional effect and blur radius,
 * fill, stroke, icon and text tints with a PorterDuff mode, scale, translation, rotation, alpha,
 * stroke width, padding, antialias flag and paint style. One constructor builds defaults around a
 * ShapeModel; the other copies an existing state. newDrawable creates a drawable over this state
 * with mutated set.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.effect.EffectConfig;

public class ShapeConstantState extends Drawable.ConstantState {
    public ColorStateList tintList = null;
    public ColorStateList strokeTintList = null;
    public float scaleX;
    public float scaleY;
    public int alpha;
    public float translateX;
    public float translateY;
    public float rotation;
    public EffectConfig effect;
    public ShapeModel shape;
    public float blurRadius;
    public int strokeWidth;
    public int paddingStart;
    public int paddingEnd;
    public int paddingTop;
    public boolean antiAlias;
    public Paint.Style style;
    public ColorStateList iconTint;
    public PorterDuff.Mode tintMode;
    public Rect padding;
    public ColorStateList textTint;

    /**
     * Copies every field from that, which must be non-null; the defaults below are all
     * overwritten. Tint lists, shape and effect are shared by reference, while padding gets a new
     * Rect so changing one state's padding does not change the other's.
     */
    public ShapeConstantState(ShapeConstantState that) {

        this.iconTint = null;
        this.textTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        this.rotation = 0.0f;
        this.strokeWidth = 0;
        this.paddingStart = 0;
        this.paddingEnd = 0;
        this.paddingTop = 0;
        this.antiAlias = false;
        this.style = Paint.Style.FILL_AND_STROKE;
        this.shape = that.shape;
        this.effect = that.effect;
        this.blurRadius = that.blurRadius;
        this.tintList = that.tintList;
        this.strokeTintList = that.strokeTintList;
        this.tintMode = that.tintMode;
        this.textTint = that.textTint;
        this.alpha = that.alpha;
        this.scaleX = that.scaleX;
        this.paddingEnd = that.paddingEnd;
        this.strokeWidth = that.strokeWidth;
        this.antiAlias = that.antiAlias;
        this.scaleY = that.scaleY;
        this.translateX = that.translateX;
        this.translateY = that.translateY;
        this.rotation = that.rotation;
        this.paddingStart = that.paddingStart;
        this.paddingTop = that.paddingTop;
        this.iconTint = that.iconTint;
        this.style = that.style;
        // A null padding stays null rather than becoming an empty Rect.
        if (that.padding != null) {
            this.padding = new Rect(that.padding);
        }
    }

    @Override
    public Drawable newDrawable() {
        // Each drawable made here shares this state object rather than a copy of it.
        ShapeStateDrawable drawable = new ShapeStateDrawable(this);
        drawable.mutated = true;
        return drawable;
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 reports no configuration change that requires reloading this state.
        return 0;
    }

    /**
     * Starts from an identity transform (scale 1, no translation or rotation), alpha 255, SRC_IN
     * tint mode and FILL_AND_STROKE style, with no stroke, padding, tints or effect; blurRadius
     * keeps its default 0.
     */
    public ShapeConstantState(ShapeModel shapeModel) {
        this.iconTint = null;
        this.textTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;

        this.alpha = 255;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        this.rotation = 0.0f;
        this.strokeWidth = 0;
        this.paddingStart = 0;
        this.paddingEnd = 0;
        this.paddingTop = 0;
        this.antiAlias = false;
        this.style = Paint.Style.FILL_AND_STROKE;
        this.shape = shapeModel;
        this.effect = null;
    }
}
