/*
 * Parses banner JSON from json.toString() into the fragment's goodsBannerInfos, copies each
 * entry's image into a new list, and sets those images with the model's tips on the banner view.
 */
package app.listener;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cyrodor.dailynews.R;

import java.util.ArrayList;
import java.util.List;

import app.main.core.utils.GsonFactory;

public class BannerDataParseTask implements Runnable {
    public final BannerDataCallback owner;
    public final Object json;

    public BannerDataParseTask(BannerDataCallback owner, Object json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            Gson gson = new GsonFactory().create();
            owner.fragment.goodsBannerInfos = gson.fromJson(json.toString(), new GoodsBannerListType(this).getType());
            List<String> imgs = new ArrayList<>();
            // Images keep list order, so banner position n matches goodsBannerInfos entry n, which
            // BannerItemClickListener reads on a click.
            for (int i = 0; i < owner.fragment.goodsBannerInfos.size(); i++) {
                imgs.add(owner.fragment.goodsBannerInfos.get(i).getImage());
            }
            owner.fragment.bannerModel.setImgs(imgs);
            owner.fragment.mBanner.setData(R.layout.view_image, owner.fragment.bannerModel.imgs, owner.fragment.bannerModel.tips);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
