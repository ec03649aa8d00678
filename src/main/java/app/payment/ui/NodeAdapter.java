/*
 * Binds NodeItem rows: icon, label and selection marker. Each bind first clears the icon's
 * drawable and any pending image load, because views are reused between rows. The icon is then
 * chosen in order. A node whose id is "none" gets a built-in drawable with 7dp padding. Otherwise
 * the node's resource icon is used if set, then its URL if non-empty, and if neither exists the
 * icon stays blank.
 */
package app.payment.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvenia.vpn.R;

import java.util.List;

import app.adapter.BaseAdapter;
import app.common.DisplayUtils;
import image.ImageLoader;
import app.node.NodeData;
import app.util.ViewUtils;

public final class NodeAdapter extends BaseAdapter {

    public NodeAdapter(int resId, List data) {
        super(resId, data);
    }

    @Override
    public final void onItemViewCreated(BaseViewHolder holder, int viewType) {
        // Rounds the icon corners once per created view rather than on every bind.
        ViewUtils.setCornerRadius(holder.getView(R.id.icon), 6.0F);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        NodeItem nodeItem = (NodeItem)item;
        // Clearing both the drawable and the loader stops a reused row from showing the previous
        // node's icon or receiving its late-arriving image.
        holder.setImageDrawable(R.id.icon, null);

        ImageLoader.getInstance().clear(getContext(), (ImageView)holder.getView(R.id.icon));
        // node.id must be non-null, since equals is called on it.
        final boolean isNone = nodeItem.node.id.equals("none");
        NodeData node = nodeItem.node;
        if (isNone) {
            holder.setImageResource(R.id.icon, R.drawable.ic_none);
            View iconView = holder.getView(R.id.icon);
            final int padding = DisplayUtils.dp(7.0F);
            // The padding is reset to zero in the other branch because this view may later be
            // reused for a normal node.
            iconView.setPadding(padding, padding, padding, padding);
        } else {
            holder.getView(R.id.icon).setPadding(0, 0, 0, 0);
            Integer nodeIcon = node.iconRes;
            if (nodeIcon != null) {
                holder.setImageResource(R.id.icon, nodeIcon);
            } else {
                String nodeIconUrl = node.iconUrl;
                // A null or empty URL leaves the icon blank after the earlier clear.
                if (!TextUtils.isEmpty(nodeIconUrl)) {

                    ImageLoader.getInstance().load(getContext(), nodeIconUrl, (ImageView)holder.getView(R.id.icon), 0);
                }
            }

        }

        holder.setText(R.id.username, node.label);
        View selectedView = holder.getView(R.id.selected);
        selectedView.setSelected(nodeItem.selected);
        // Selected rows get zero padding on the marker. Unselected rows are inset by 4dp on every
        // side.
        if (nodeItem.selected) {
            selectedView.setPadding(0, 0, 0, 0);
        } else {
            selectedView.setPadding(DisplayUtils.dp(4.0F), DisplayUtils.dp(4.0F), DisplayUtils.dp(4.0F), DisplayUtils.dp(4.0F));
        }
    }
}
