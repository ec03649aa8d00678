// Stands in for androidx.transition Transition.TransitionListener (obfuscated): a, d, e, f are the
// callbacks the notifications call (the use does not show which is which): only the members this project uses.
package transition;

public interface TransitionListener {
    void a();

    void d(Transition transition);

    void e(Transition transition);

    void f(Transition transition);
}
