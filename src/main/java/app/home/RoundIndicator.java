/*
 * Draws the Banner page indicator: the current page is a filled pill of the selected width and
 * every other page a circle of the normal width, each edged by a fixed translucent outline.
 * onMeasure sizes the view to the same row. Both methods skip their work when there is one page or
 * none.
 */
package app.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.youth.banner.indicator.BaseIndicator;

public final class RoundIndicator extends BaseIndicator {
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) return;

        float normalWidth = config.getNormalWidth();
        float normalRadius = normalWidth / 2;
        float top = 0;
        float bottom = normalWidth;
        float currentX;
        // left moves by the width drawn plus the indicator space. With normal 10, selected 20,
        // space 5 and page 1 of 3 current, the first circle spans 0 to 10, the pill 15 to 35 and
        // the last circle 40 to 50.
        for (int i = 0, left = 0; i < count; i++) {
            float start;
            float end;
            if (config.getCurrentPosition() == i) {
                start = left;
                end = left + config.getSelectedWidth();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(0x80B4B4B4);
                canvas.drawRoundRect(start, top, end, bottom, normalRadius, normalRadius, mPaint);
                mPaint.setColor(config.getSelectedColor());
                // The inner pill is inset by 1 on each side so the outline shows as a border
                // around the selected color.
                canvas.drawRoundRect(start + 1, top + 1, end - 1, bottom - 1, normalRadius - 1, normalRadius - 1, mPaint);
                left += config.getSelectedWidth() + config.getIndicatorSpace();
            } else {
                currentX = left + normalWidth / 2;
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(1);
                mPaint.setColor(0x80B4B4B4);
                canvas.drawCircle(currentX, normalRadius, normalRadius - 1, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(config.getNormalColor());
                canvas.drawCircle(currentX, normalRadius, normalRadius - 1, mPaint);
                left += normalWidth + config.getIndicatorSpace();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = config.getIndicatorSize();
        if (size <= 1) return;
        // The width equals the row drawn: for the example above, 2 × 5 + 20 + 2 × 10 = 50,
        // matching the last circle's right edge.
        int width = (size - 1) * config.getIndicatorSpace() + config.getSelectedWidth() + (size - 1) * config.getNormalWidth();
        setMeasuredDimension(width, config.getNormalWidth());
    }

    public RoundIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
