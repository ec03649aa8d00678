package app.layout;

import app.render.Renderer;

/**
 * Makes the renderer of a view.
 */
public interface RendererFactory {
    Renderer createRenderer();
}
