package uikit;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A process-wide counter that keeps generated names apart.
 */
public final class SequenceCounter {
    public static final AtomicInteger counter = new AtomicInteger();
}
