package vpn;

/**
 * The node chosen on the server list; value is its id (the node name).
 */
public class SelectedItem {
    public final String value;

    public SelectedItem(String value) {
        this.value = value;
    }
}
