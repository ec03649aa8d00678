package app.node;

import java.util.ArrayList;
import java.util.List;

/**
 * The nodes the picker can offer.
 */
public class NodeGroup {
    public final List nodes;

    public NodeGroup(List nodes) {
        this.nodes = nodes == null ? new ArrayList() : nodes;
    }
}
