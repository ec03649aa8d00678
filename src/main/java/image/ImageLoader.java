package image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images from URLs into views (Glide).
 */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Stops any load into view. */
    public void clear(Context context, ImageView view) {
        Glide.with(context).clear(view);
    }

    /** placeholder is a drawable shown while loading, 0 for none. */
    public void load(Context context, String url, ImageView view, int placeholder) {
        if (placeholder != 0) {
            Glide.with(context).load(url).placeholder(placeholder).into(view);
        } else {
            Glide.with(context).load(url).into(view);
        }
    }
}
