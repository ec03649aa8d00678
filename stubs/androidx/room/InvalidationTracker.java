// Stand-in for Room's InvalidationTracker (repackaged): stopMultiInstanceInvalidation() stops the tracker before the database closes.
package androidx.room;

public class InvalidationTracker {
    public void stopMultiInstanceInvalidation() {
    }
}
