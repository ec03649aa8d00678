// Stands in for androidx.transition.Transition (obfuscated; androidx.transition is not on the
// class path): only mCurrentAnimators (n) is used.
package app.transition;

import android.animation.Animator;

import java.util.ArrayList;

public abstract class q_2 {
    public final ArrayList<Animator> n = new ArrayList<>();
}
