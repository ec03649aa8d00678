// Stands in for androidx.transition Transition.TransitionNotification (obfuscated) (not on the class path): only the members this project uses.
package l0;

public interface p_2 {
    void d(n_2 listener, q_2 transition, boolean reverse);
}
