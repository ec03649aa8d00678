/*
 * Immutable pair of a node and whether it is the selected one, built by
 * NodeListDialog.reloadNodes.
 */
package app.payment.ui;

import app.node.NodeData;

public final class NodeItem {
    public final NodeData node;
    public final boolean selected;


    public NodeItem(NodeData nodeData, boolean selected) {
        this.node = nodeData;
        this.selected = selected;
    }

}
