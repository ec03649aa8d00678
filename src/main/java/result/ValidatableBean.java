package result;

/**
 * A bean that can tell whether the JSON it was decoded from was complete.
 */
public interface ValidatableBean {
    boolean isValidFromGson();
}
