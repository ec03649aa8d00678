/*
 * Single holder of the current NodeGroup: setData stores it, then calls onDataCleared on each
 * listener for null and onNodesChanged otherwise.
 */
package app.node;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the current node list and tells its listeners about changes.
 */
public final class NodeManager {
    private static final NodeManager INSTANCE = new NodeManager();

    public final List<NodeListener> listeners = new ArrayList<>();
    private NodeGroup data;

    public static NodeManager getInstance() {
        return INSTANCE;
    }

    public NodeGroup getData() {
        return data;
    }

    public void setData(NodeGroup group) {
        this.data = group;
        // Iterating a copy lets a listener add or remove itself during its callback without
        // breaking the loop.
        for (NodeListener listener : new ArrayList<>(listeners)) {
            if (group == null) {
                listener.onDataCleared();
            } else {
                listener.onNodesChanged();
            }
        }
    }
}
