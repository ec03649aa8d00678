package support;

/**
 * Makes one text off the main thread (the body of a FormatTask).
 */
public interface FormatSource {
    Object format() throws Exception;
}
