package app.layout;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.ui.NodeItem;
import app.payment.ui.NodeListDialog;

/**
 * After the node list is laid out, scrolls it to the selected row. It runs once and removes
 * itself.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NodeListDialog dialog;
    public final int kind;

    public LayoutListener(NodeListDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        RecyclerView list = dialog.recyclerView;
        list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        java.util.List data = dialog.nodeAdapter.data;
        for (int i = 0; i < data.size(); i++) {
            if (((NodeItem) data.get(i)).selected) {
                list.scrollToPosition(i);
                return;
            }
        }
    }
}
