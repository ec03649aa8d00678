/*
 * Holds one ImageView that is both the item's root view and the cover target for onBindView.
 */
package app.home;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public BannerViewHolder(ImageView imageView) { super(imageView); this.imageView = imageView; }
}
