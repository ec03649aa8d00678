// Stands in for androidx.transition Transition.TransitionListener (obfuscated) (not on the class path): only the members this project uses.
package l0;

public interface n_2 {
    void a();

    void d(q_2 transition);

    void e(q_2 transition);

    void f(q_2 transition);
}
