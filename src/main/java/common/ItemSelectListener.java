package common;

import android.view.View;

/**
 * Gets the row picks of a list dialog, and taps on a view inside a row.
 */
public interface ItemSelectListener {
    void onItemSelected(int position);

    void onItemChildClick(recycler.ItemAdapter adapter, View view, int position);
}
