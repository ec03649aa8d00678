// Stands in for Kotlin Ref.ObjectRef (obfuscated): b the element (library internals, not public API): only the members this project uses.
package W5;

public class a_2 {
    public Object b;
}
