/*
 * Plain mutable record linking a view, its transition name, captured values, window, transition
 * and animator; nothing here sets or checks the fields.
 */
package app.transition;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

import app.transition.q_2;
import app.transition.y_2;

public final class TransitionInfo {
    public View view;
    public String transitionName;
    public y_2 values;
    public WindowId windowId;
    public q_2 transition;
    public Animator animator;
}
