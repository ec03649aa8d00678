package request;

/**
 * A request passed along an executor chain.
 */
public class Request {
}
