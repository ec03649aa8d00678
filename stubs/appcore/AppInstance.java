// Stands in for FirebaseApp (not on the class path): only the members this project uses.
package appcore;

public class AppInstance {
    public final String name;

    public AppInstance(String name) {
        this.name = name;
    }

    public String getPersistenceKey() {
        return name;
    }
}
