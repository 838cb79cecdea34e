/*
 * Base for goods item binders: the overridden a() writes each TopGoodsBean's name into the
 * goods_name view, then passes the same holder and bean to bindGoods, where subclasses fill the
 * rest of the item.
 */
package app.adapter.goods;

import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.micro.model.TopGoodsBean;

import f.d.a.a.a.g_2;
import f.e.a.a_2;

public abstract class BaseGoodsAdapter extends a_2<TopGoodsBean, g_2> {
    public String tag;

    public BaseGoodsAdapter(String tag) {
        this.tag = tag;
    }

    @Override
    public void a(g_2 holder, TopGoodsBean data, int position) {
        holder.a(R.id.goods_name, data.getGoods_name());
        bindGoods(holder, data);
    }

    public abstract void bindGoods(g_2 holder, TopGoodsBean data);
}
