/*
 * Gson TypeToken subclass whose getType() yields List<GoodsBannerInfo>, keeping the generic type
 * that erasure would lose; it also holds the task that created it.
 */
package app.listener;

import com.google.gson.reflect.TypeToken;
import com.cyrodor.dailynews.micro.model.GoodsBannerInfo;

import java.util.List;

public class GoodsBannerListType extends TypeToken<List<GoodsBannerInfo>> {
    public final BannerDataParseTask task;

    public GoodsBannerListType(BannerDataParseTask task) {
        this.task = task;
    }
}
