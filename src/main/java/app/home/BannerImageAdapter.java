/*
 * Feeds banner beans to the Banner carousel. onCreateHolder makes one full-size, round-cornered
 * ImageView per page and wraps it in a BannerViewHolder. onBindView loads each bean's cover into
 * that view through the ImageLoader singleton. The bean list is handed to BannerAdapter at
 * construction.
 */
package app.home;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvenia.datacenter.http.modules.base.hall.beans.BannersV2Bean;
import com.youth.banner.adapter.BannerAdapter;

import image.ImageLoader;
import utils.StringUtils;

import java.util.List;

public final class BannerImageAdapter extends BannerAdapter<BannersV2Bean.BannerBean, BannerViewHolder> {
    @Override
    public final BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT both ways fills the page, and FIT_XY stretches the cover to it, so the
        // image's aspect ratio is not kept.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        StringUtils.setCornerRadius(imageView, 29f);
        return new BannerViewHolder(imageView);
    }

    @Override
    public final void onBindView(BannerViewHolder holder, BannersV2Bean.BannerBean data, int position, int size) {
        // The scale type is set again on every bind, so a recycled holder always shows its cover
        // with FIT_XY whatever was set on it before.
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.getInstance().load(holder.itemView.getContext(), data.getCover(), holder.imageView, 0);
    }

    public BannerImageAdapter(List<BannersV2Bean.BannerBean> mDatas) {
        super(mDatas);
    }
}
