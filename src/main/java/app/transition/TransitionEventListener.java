/*
 * Lifecycle callbacks a transition sends to its listeners; TaskDispatcher.startTransition calls
 * only onTransitionNotified.
 */
package app.transition;

import app.transition.q_2;

public interface TransitionEventListener {
    void onTransitionPrepared();
    void onTransitionStarted(q_2 transition);
    void onTransitionNotified();
    void onTransitionEnded(q_2 transition);
    void onTransitionCancelled(q_2 transition);
    void onTransitionPaused(q_2 transition);
    void onTransitionResumed(q_2 transition);
}
