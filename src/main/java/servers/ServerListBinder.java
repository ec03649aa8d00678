/*
 * Connects the server list activity to its view model and to the node and VPN managers for as long
 * as the screen lives. The constructor observes loading, delays and the selected server, with the
 * activity as lifecycle owner. It then registers itself with both managers and pushes the current
 * node list and connect state once, so the screen is filled before any change arrives. onDestroy
 * removes both listeners.
 */
package servers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.calvenia.vpn.R;
import com.calvenia.vpn.ui.serverlist.ServerListActivity;

import java.util.Collections;

import app.node.NodeData;
import app.node.NodeGroup;
import app.node.NodeListener;
import app.node.NodeManager;
import vpn.VpnManager;
import vpn.VpnStateListener;

/** Fills the server list screen while it lives: the node list and its delays, the picked node, the connect state and the loading mark. */
public final class ServerListBinder implements NodeListener, VpnStateListener, DefaultLifecycleObserver {
    public final ServerListActivity activity;

    public ServerListBinder(ServerListActivity activity) {
        this.activity = activity;
        // Only an explicit TRUE shows the progress bar; null or false hides it.
        activity.viewModel.loading.observe(activity, loading -> activity.progressBar.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
        activity.viewModel.delays.observe(activity, delays -> {
            // Swaps in the new map and redraws every row, since the delay of any node may have
            // changed.
            activity.listAdapter.delays = delays;
            activity.listAdapter.notifyDataSetChanged();
        });
        activity.viewModel.selectedServer.observe(activity, selected -> {
            // Only a NodeData counts as a picked node; any other value, or null, shows the
            // pick-node prompt.
            NodeData node = selected instanceof NodeData ? (NodeData) selected : null;
            activity.secondLabel.setText(node == null ? activity.getString(R.string.server_list_pick_node) : node.label != null ? node.label : node.id);
            // If the node has no icon resource, the previous icon stays.
            if (node != null && node.iconRes != null) {
                activity.nodeIcon.setImageResource(node.iconRes);
            }
            if (node != null) {
                // The picked node is the server the home page shows.
                vpn.ServerInfoManager.getInstance().setCurrent(new vpn.ServerIcon(node.iconRes, node.iconUrl), new vpn.ServerInfo(node.id, node.label));
            }
        });
        NodeManager.getInstance().listeners.add(this);
        VpnManager.getInstance().stateListeners.add(this);
        activity.getLifecycle().addObserver(this);
        // Called directly so the screen shows the current nodes and connect state without waiting
        // for a change.
        onNodesChanged();
        onVpnStateChanged(VpnManager.getInstance().connected);
    }

    @Override
    public void onNodesChanged() {
        NodeGroup group = NodeManager.getInstance().getData();
        activity.listAdapter.setList(group == null ? Collections.emptyList() : group.nodes);
        // The grid is shown only when gridAdapter has rows; this method fills listAdapter alone.
        activity.gridView.setVisibility(activity.gridAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        // Every change to the node list starts a fresh delay test.
        activity.viewModel.testDelays();
    }

    @Override
    public void onDataCleared() {
        activity.listAdapter.setList(Collections.emptyList());
    }

    @Override
    public void onVpnStateChanged(boolean connected) {
        // Uses the view model's state codes: 1 connected, 4 not connected.
        activity.viewModel.state = connected ? 1 : 4;
        activity.firstLabel.setText(connected ? R.string.server_list_disconnect : R.string.server_list_connect);
        activity.connectButton.setSelected(connected);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Removing both listeners stops the manager singletons from holding on to the destroyed
        // activity.
        NodeManager.getInstance().listeners.remove(this);
        VpnManager.getInstance().stateListeners.remove(this);
    }
}
