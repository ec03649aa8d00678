// Stands in for Firebase ComponentFactory (obfuscated) (not on the class path): only the members this project uses.
package n4;

public interface e_2 {
    Object h(I2.a_2 container);
}
