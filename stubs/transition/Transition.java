// Stands in for androidx.transition Transition (obfuscated): only the members this project uses.
package transition;

public class Transition {
}
