package app.common;

import android.view.View;

import app.adapter.QuickAdapter;

/**
 * Told when a row, or a view inside a row, is tapped.
 */
public interface ItemListener {
    void onItemSelected(int position);

    void onItemChildClick(QuickAdapter adapter, View view, int position);
}
