/*
 * Abstract transition base that adds a public, mutable duration field.
 */
package app.transition;

import app.transition.r_2;

public abstract class TimedTransition extends r_2 {
    public long duration;
}
