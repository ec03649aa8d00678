package app.node;

/**
 * One node of the node picker: its id (the node name the engine knows), label and icon. As the
 * server list's selected item its value is the id.
 */
public class NodeData extends vpn.SelectedItem {
    public final String id;
    public final String label;
    public final Integer iconRes;
    public final String iconUrl;

    public NodeData(String id, String label, Integer iconRes, String iconUrl) {
        super(id);
        this.id = id;
        this.label = label;
        this.iconRes = iconRes;
        this.iconUrl = iconUrl;
    }
}
