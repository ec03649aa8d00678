// Stand-in for Gson's internal ObjectConstructor (obfuscated): constructs an instance.
package gson;

public interface ObjectConstructor {
    Object construct();
}
