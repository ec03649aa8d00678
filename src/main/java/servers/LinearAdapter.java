/*
 * Shows the server list as item_server_list rows, each with the node's label (or its id if the
 * label is null) and its latest delay result. A row tap hands the node to itemClickHandler.
 * ServerListBinder replaces delays wholesale, and each bind reads it by node id.
 */
package servers;

import com.calvenia.vpn.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.node.NodeData;

/**
 * The vertical list of the server list screen: one row per node (its label); a tap goes to
 * itemClickHandler.
 */
public final class LinearAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public LayoutKind layoutKind = new LayoutKind(LayoutKind.LIST);
    public ItemClickHandler itemClickHandler;
    /** The delay test results by node name (ServerListViewModel.delays). */
    public java.util.Map<String, Object> delays = new java.util.HashMap<>();

    public LinearAdapter() {
        super(R.layout.item_server_list, null);
        // The handler is looked up at tap time, so it can be set after construction; while it is
        // null, taps do nothing.
        setOnItemClickListener((adapter, view, position) -> {
            if (itemClickHandler != null) {
                itemClickHandler.onItemClick(getData().get(position));
            }
        });
    }

    public void setLayoutKind(LayoutKind layoutKind) {
        this.layoutKind = layoutKind;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        NodeData node = (NodeData) item;
        holder.setText(R.id.tv_server_name, node.label != null ? node.label : node.id);
        Object delay = delays.get(node.id);
        // No entry shows empty text and a negative value shows the failure text; any other value
        // fills server_list_delay, so 120 is shown through that string with 120. The value must be
        // a Long, or the cast throws.
        holder.setText(R.id.tv_delay, delay == null ? "" : (Long) delay < 0 ? getContext().getString(R.string.server_list_delay_failed) : getContext().getString(R.string.server_list_delay, delay));
    }
}
