package registry;

/**
 * Observes the callback registry.
 */
public class RegistryObserver {
}
