package app.steps;

/**
 * One step of the start-up check chain.
 */
public interface ChainStep {
}
