package flow;

/**
 * The source of a one-value task: it hands its result or error to the emitter.
 */
public interface TaskSource {
    void resolveDeviceIdentifier(operators.TaskEmitter emitter);
}
