package app.render;

/**
 * Draws into a view.
 */
public interface Renderer {
}
