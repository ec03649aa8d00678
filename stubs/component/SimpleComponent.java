// Stand-in for SmartRefreshLayout's SimpleComponent as the merged refresh kernel calls it.
package component;

import android.view.View;

import constant.SpinnerStyle;

public interface SimpleComponent {
    boolean isSupportHorizontalDrag();

    SpinnerStyle getSpinnerStyle();

    View getView();

    void onMoving(boolean dragging, float percent, int offset, int height, int maxDragHeight);

    void onHorizontalDrag(int offsetX, float percentX, int width);
}
