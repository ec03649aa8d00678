package executor;

/**
 * A link of an executor chain; next runs the request.
 */
public class ExecutorChain {
    public final RequestExecutor next;

    public ExecutorChain(RequestExecutor next) {
        this.next = next;
    }
}
