// Stands in for androidx.transition Transition.TransitionNotification (obfuscated): only the members this project uses.
package transition;

public interface TransitionNotification {
    void notifyListener(TransitionListener listener, Transition transition, boolean reverse);
}
