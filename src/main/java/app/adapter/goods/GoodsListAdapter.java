/*
 * List adapter over TopGoodsBean in which every item reports the one itemType given at
 * construction, and v() registers a single CommodityAdapter built with the list's category.
 */
package app.adapter.goods;

import app.adapter.goods.item.CommodityAdapter;

import com.cyrodor.dailynews.micro.model.TopGoodsBean;

import f.d.a.a.a.g_2;
import f.e.a.e_2;

import java.util.List;

public class GoodsListAdapter extends e_2<TopGoodsBean, g_2> {
    public String category;
    public int itemType;

    public GoodsListAdapter(String category, int itemType, List<TopGoodsBean> data) {
        super(data);
        this.category = category;
        this.itemType = itemType;
        // category and itemType are assigned before u() is called.
        u();
    }

    @Override
    public void v() {
        M.a(new CommodityAdapter(category));
    }

    @Override
    public int a(TopGoodsBean data) {
        return itemType;
    }
}
