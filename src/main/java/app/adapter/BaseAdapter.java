package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-layout list adapter on BRVAH. data is the shown list; a row tap goes to listener.
 */
public abstract class BaseAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public List data;
    /** The same shown list (the name the list decorations read). */
    public List items;
    public common.ItemSelectListener listener;

    public BaseAdapter(int layoutResId, List data) {
        super(layoutResId, data == null ? new ArrayList() : new ArrayList(data));
        this.items = this.data = getData();
        setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                listener.onItemSelected(position);
            }
        });
    }

    public void setData(List list) {
        setList(list);
        this.items = this.data = getData();
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
    }

    @Override
    public void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        onItemViewCreated(viewHolder, viewType);
    }

    public void onItemViewCreated(BaseViewHolder viewHolder, int viewType) {
    }
}
