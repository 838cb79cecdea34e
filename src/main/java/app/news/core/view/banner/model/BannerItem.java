/*
 * Holds one banner page; the only constructor takes a URL, so type is always 0 and extra is always
 * null.
 */
package app.news.core.view.banner.model;

/**
 * One banner page: image URL, view type (0 = image) and optional caption.
 */
public class BannerItem {
    public final String url;
    public final int type;
    public final String extra;

    public BannerItem(String url) {
        this.url = url;
        this.type = 0;
        this.extra = null;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getExtra() {
        return extra;
    }
}
