package app.node;

/**
 * Told when NodeManager's nodes change or are cleared.
 */
public interface NodeListener {
    void onNodesChanged();

    void onDataCleared();
}
