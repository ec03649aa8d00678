/*
 * A Renderer bound to one view, kept in a final field.
 */
package app.view;

import android.view.View;

import app.render.Renderer;

/**
 * Renders into one view.
 */
public final class ViewRenderer implements Renderer {
    public final View view;

    public ViewRenderer(View view) {
        this.view = view;
    }
}
