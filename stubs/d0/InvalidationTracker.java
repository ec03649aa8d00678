// Stand-in for Room's InvalidationTracker (repackaged): d() stops the tracker before the database closes.
package d0;

public class InvalidationTracker {
    public void d() {
    }
}
