package app.init;

import app.render.ResultSink;

/**
 * The daily statement step: emitter gets the result once the user confirmed the statement.
 */
public class StatementTask {
    public ResultSink emitter;
}
