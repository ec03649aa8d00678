/*
 * Handles row taps of a BaseQuickAdapter list. Only kind 2 acts: it flips the selected flag of a
 * PackageItem row and redraws just that row. Other kinds and other row types leave the tap without
 * effect.
 */
package dispatch;

import android.view.View;

import androidx.annotation.NonNull;

import app.dispatch.PackageItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Row taps of a list; kind 2 (app picker) flips the tapped app's selection.
 */
public class ItemListener implements OnItemClickListener {
    public final int kind;

    public ItemListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Object item = adapter.getItem(position);
        if (kind == 2 && item instanceof PackageItem) {
            PackageItem pkg = (PackageItem) item;
            pkg.selected = !pkg.selected;
            // Rebinds only the tapped row so it shows the new selection.
            adapter.notifyItemChanged(position);
        }
    }
}
