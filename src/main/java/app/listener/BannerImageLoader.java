/*
 * Fills each banner ImageView by loading its string model, one of the image URLs set by
 * BannerDataParseTask, through the shared ImageLoader using the view's own context.
 */
package app.listener;

import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyrodor.dailynews.micro.view.MicroFragment;

import app.main.core.utils.ImageLoader;

public class BannerImageLoader implements BGABanner.Adapter<ImageView, String> {
    public final MicroFragment fragment;

    public BannerImageLoader(MicroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        ImageLoader.getInstance().load(itemView.getContext(), model, itemView);
    }

}
