// Stands in for Firebase ComponentFactory (obfuscated) (not on the class path): only the members this project uses.
package components;

public interface RegistrarFactory {
    Object create(MetadataContainer container);
}
