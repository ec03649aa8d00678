package hotnotice;

/**
 * Told by a NoticePlayer when its visibility changes.
 */
public interface VisibilityListener {
}
