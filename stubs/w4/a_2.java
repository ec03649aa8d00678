// Stands in for Firebase LibraryVersion (obfuscated) (not on the class path): only the members this project uses.
package w4;

public class a_2 {
    public a_2(String name, String version) {
    }
}
