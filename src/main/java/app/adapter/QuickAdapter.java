package app.adapter;

import java.util.List;

/**
 * A single-layout list adapter whose shown rows are also in items.
 */
public abstract class QuickAdapter extends BaseAdapter {
    public List items;

    public QuickAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        this.items = this.data;
    }

    @Override
    public void setData(List list) {
        super.setData(list);
        this.items = this.data;
    }
}
