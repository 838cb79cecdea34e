/*
 * Opens ActivityGoodsDetail for the tapped search result, passing the goods_id of the item at the
 * clicked position in the fragment's goods list.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.cyrodor.dailynews.micro.model.TopGoodsBean;
import com.cyrodor.dailynews.micro.view.ActivityGoodsDetail;
import com.cyrodor.dailynews.micro.view.SearchGoodsListFragment;

import f.d.a.a.a.f_2;

public class SearchGoodsItemClickListener implements f_2.a_2 {
    public final SearchGoodsListFragment fragment;

    public SearchGoodsItemClickListener(SearchGoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(f_2 adapter, View view, int position) {
        Intent intent = new Intent(fragment.getContext(), ActivityGoodsDetail.class);
        // setFlags replaces any existing flags with FLAG_ACTIVITY_CLEAR_TASK alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The list element is cast to TopGoodsBean, so the goods list must hold only that type.
        intent.putExtra("goods_id", ((TopGoodsBean) SearchGoodsListFragment.getGoods(fragment).get(position)).getGoods_id());
        fragment.startActivity(intent);
    }
}
