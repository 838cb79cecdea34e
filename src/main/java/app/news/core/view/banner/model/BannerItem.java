package app.news.core.view.banner.model;

/**
 * One banner page: image URL, view type (0 = image, 1 = image with caption) and optional caption.
 */
public class BannerItem {
    public final String url;
    public final int type;
    public final String extra;

    public BannerItem(String url) {
        this(url, 0, null);
    }

    public BannerItem(String url, int type, String extra) {
        this.url = url;
        this.type = type;
        this.extra = extra;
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
