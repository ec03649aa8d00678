// Stands in for an androidx.transition base class (obfuscated; androidx.transition is not on the
// class path) that TimedTransition extends.
package app.transition;

public abstract class r_2 extends q_2 {
}
