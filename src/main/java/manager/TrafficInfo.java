package manager;

/**
 * The traffic left to the account, as shown to the user (for example "1.5 GB").
 */
public final class TrafficInfo {
    public final String value;

    public TrafficInfo(String value) {
        this.value = value;
    }
}
