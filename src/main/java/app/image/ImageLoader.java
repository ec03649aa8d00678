package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading through Glide.
 */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Cancels a pending load into the view. */
    public void clear(Context context, ImageView view) {
        Glide.with(context).clear(view);
    }

    /** Loads the url into the view; a placeholder resource above 0 shows while loading. */
    public void load(Context context, String url, ImageView view, int placeholder) {
        if (placeholder > 0) {
            Glide.with(context).load(url).placeholder(placeholder).into(view);
        } else {
            Glide.with(context).load(url).into(view);
        }
    }
}
