/*
 * Keeps a transition's n collection and a shared map of running animators in step with animator
 * callbacks. A started animator is added to n, and an ended one is removed from both n and the
 * map. The map is only removed from here, so entries must be added elsewhere.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.collection.ArrayMap;

import app.transition.q_2;

public final class TransitionAnimatorListener extends AnimatorListenerAdapter {
    public final q_2 transition;
    public final ArrayMap runningAnimators;

    public TransitionAnimatorListener(q_2 transition, ArrayMap runningAnimators) {
        this.transition = transition;
        this.runningAnimators = runningAnimators;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        runningAnimators.remove(animator);
        transition.n.remove(animator);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        transition.n.add(animator);
    }
}
