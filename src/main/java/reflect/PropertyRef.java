package reflect;

/**
 * Names a stored property of a settings class.
 */
public class PropertyRef {
    public final String name;

    public PropertyRef(String name) {
        this.name = name;
    }
}
