/*
 * Reserves a half-dp gap below every row except the last and paints a translucent grey line into
 * it.
 */
package app.payment.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.DisplayUtils;

/**
 * A thin line between the rows of a picker list; the kind only tells the lists apart.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public final int kind;
    private final Paint paint = new Paint();

    public DividerDecoration(int kind) {
        this.kind = kind;
        // An alpha of 0x1F keeps the line faint over any background.
        paint.setColor(0x1F888888);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A row being removed reports -1 and gets no offset, because of the position check below.
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null && position >= 0 && position < adapter.getItemCount() - 1) {
            // The max keeps the gap at least 1 pixel when half a dp rounds to 0 on a low-density
            // screen.
            outRect.bottom = Math.max(1, DisplayUtils.dp(0.5F));
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int height = Math.max(1, DisplayUtils.dp(0.5F));
        // With no adapter, last is 0, so no row with a valid position gets a line.
        int last = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) >= last) {
                continue;
            }
            // Drawn from the child's bottom edge, filling the gap reserved in getItemOffsets.
            int top = child.getBottom();
            canvas.drawRect(child.getLeft(), top, child.getRight(), top + height, paint);
        }
    }
}
