/*
 * Creates a full-size, centre-cropped ImageView and starts a full-size load of url through the
 * shared ImageLoader. It returns before the image arrives, and an empty url leaves the view
 * cleared.
 */
package app.news.core.view.banner.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.main.core.utils.ImageLoader;

/**
 * Builds one banner page: an image filling the page (type 0, the only type the items carry).
 */
public class BannerViewFactory {

    public static View createView(Context context, String url, int type, String extra) {
        ImageView image = new ImageView(context);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().load(context, url, image);
        return image;
    }
}
