package servers;

import com.calvenia.vpn.ui.serverlist.ServerListActivity;

/**
 * Callbacks of the server list screen, by kind: 5 the node picked in the node dialog, 6 and 7 the
 * taps on the grid and list rows.
 */
public class ItemClickHandler {
    public final ServerListActivity activity;
    public final int kind;

    public ItemClickHandler(ServerListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Kinds 6 and 7: a node row was tapped on the grid or the list; it becomes the selected node. */
    public void onItemClick(Object item) {
        app.node.NodeData node = (app.node.NodeData) item;
        ServerListViewModel viewModel = activity.viewModel;
        Object selected = viewModel.selectedServer.getValue();
        if (selected == null || !((vpn.SelectedItem) selected).value.equals(node.id)) {
            viewModel.selectedServer.setValue(node);
            viewModel.reload(false);
        }
    }
}
