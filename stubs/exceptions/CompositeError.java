// Stand-in for RxJava's CompositeException of two throwables (RxJava's own class is final).
package exceptions;

public class CompositeError extends RuntimeException {
    public CompositeError(Throwable first, Throwable second) {
        super("2 exceptions occurred.", first);
        addSuppressed(second);
    }
}
