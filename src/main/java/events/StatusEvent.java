package events;

/**
 * Status signal sent through an emitter's error path (for example 1 = a permission was denied).
 */
public class StatusEvent extends RuntimeException {
    public final int status;

    public StatusEvent(int status) {
        super("status " + status);
        this.status = status;
    }
}
