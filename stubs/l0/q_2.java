// Stands in for androidx.transition Transition (obfuscated) (not on the class path): only the members this project uses.
package l0;

public class q_2 {
}
