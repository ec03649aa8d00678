package confirm;

import core.EventSink;

/**
 * A step waiting on a continue-or-quit dialog. sink receives the result once and is then cleared.
 */
public class ConfirmTask {
    public EventSink sink;
}
