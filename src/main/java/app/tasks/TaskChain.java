package app.tasks;

import java.util.ArrayList;
import java.util.List;

import app.steps.ChainStep;

/**
 * The steps of the start-up check chain.
 */
public final class TaskChain {
    private static final TaskChain INSTANCE = new TaskChain();

    public final List<ChainStep> steps = new ArrayList<>();

    public static TaskChain getInstance() {
        return INSTANCE;
    }
}
