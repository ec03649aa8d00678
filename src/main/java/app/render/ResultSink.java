package app.render;

/**
 * Where a step's result goes.
 */
public interface ResultSink {
}
