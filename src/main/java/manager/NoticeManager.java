package manager;

/**
 * The notice pop-ups: showing is true while one is on screen.
 */
public class NoticeManager {
    public volatile boolean showing;
}
