/*
 * Dialog that lists the nodes held by NodeManager and marks the one whose id equals selectedName.
 * setupWindow creates the adapter and recycler, and reloadNodes depends on both, so setup must
 * come before the first reload. The list is rebuilt in onStart and on every onNodesChanged. The
 * dialog is registered as a NodeManager listener only between onStart and onStop. Row clicks go to
 * an ActionDispatcher bound to this dialog.
 */
package app.payment.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvenia.vpn.R;

import java.util.ArrayList;
import java.util.List;

import app.dialog.LightStatusBarDialog;
import servers.ItemClickHandler;
import app.dispatch.ActionDispatcher;
import app.layout.LayoutListener;
import app.node.NodeData;
import app.node.NodeGroup;
import app.node.NodeListener;
import app.node.NodeManager;

public final class NodeListDialog extends LightStatusBarDialog implements NodeListener {

    /**
     * Compared against node.id, not the label. A null value leaves every row unselected.
     */
    public final String selectedName;
    public RecyclerView recyclerView;
    public NodeAdapter nodeAdapter;
    public ItemClickHandler callback;

    public NodeListDialog(Activity activity, String selectedName) {
        super(activity);
        this.selectedName = selectedName;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.freemium_download_hint4;
    }

    @Override
    public final int getNavBarViewId() {
        return R.id.vpn_pro_disabled;
    }

    @Override
    public final void setupWindow(Bundle savedInstanceState) {
        super.setupWindow(savedInstanceState);
        setLightNavigationBars(true);

        recyclerView = (RecyclerView)findViewById(R.id.flag);
        NodeAdapter adapter = new NodeAdapter(R.layout.item_vpn_protocol, null);
        nodeAdapter = adapter;
        adapter.listener = new ActionDispatcher(this, 17);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reloading before registering makes the list current when it is shown, and the listener
        // then picks up later changes.
        reloadNodes();
        NodeManager.getInstance().listeners.add(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Removing the listener in onStop means NodeManager no longer calls or holds a dialog that
        // is not showing.
        NodeManager.getInstance().listeners.remove(this);
    }

    @Override
    public final void onNodesChanged() {
        reloadNodes();
    }

    @Override
    public final void onDataCleared() {
    }

    public final void reloadNodes() {
        NodeGroup group = NodeManager.getInstance().getData();

        // Capacity matches the node count, or 0 when NodeManager has no group.
        List<NodeItem> data = new ArrayList<>(group == null ? 0 : group.nodes.size());

        if (group != null) {
            List nodes = group.nodes;
            if (!nodes.isEmpty()) {
                for (NodeData node:(List<NodeData>)nodes) {
                    // Each node with a matching id is marked, so duplicate ids would give more
                    // than one selected row.
                    final boolean isSelected = node.id.equals(selectedName);
                    data.add(new NodeItem(node, isSelected));
                }
            }
        }

        // A null group or an empty node list sets an empty list, which removes any earlier rows.
        nodeAdapter.setData(data);

        // Attached after the data is set, so the listener sees the layout pass for the new rows.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 5));

    }

}
