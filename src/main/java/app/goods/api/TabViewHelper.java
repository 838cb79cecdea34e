/*
 * Gives each tab of a TabLayout a custom layout titled from MicroFragment.tabTitleIds, tags each
 * tab view with its index and attaches one shared touch listener. The tab's view is read by
 * reflection from the field named view on TabLayout.Tab.
 */
package app.goods.api;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.micro.view.MicroFragment;

import java.lang.reflect.Field;

/**
 * 分组: tab视图管理
 */
public class TabViewHelper {

    //获取Tab视图
    public static View getTabView(TabLayout tabLayout, int position){
        // An index with no tab yields null.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        View view = null;
        if(tab == null) return null;
        Field field = null;
        try {
            // 通过反射读取Tab内部持有的视图字段
            field = TabLayout.Tab.class.getDeclaredField("view");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        field.setAccessible(true);
        try {
            view = (View) field.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return view;
    }

    //重新设置Tab视图
    public static void setupTabs(Context context, TabLayout mTabLayout, View.OnTouchListener listener){
        for(int i=0; i < mTabLayout.getTabCount(); i++) {
            // The custom view is set first, so the view read by reflection already holds the
            // tab_tv text and the rb_tab button.
            mTabLayout.getTabAt(i).setCustomView(R.layout.text);
            View tabView = getTabView(mTabLayout, i);    // 获取tabView
            TextView textView = tabView.findViewById(R.id.tab_tv);
            // tabTitleIds must hold at least as many entries as there are tabs.
            textView.setText(context.getResources().getString(MicroFragment.tabTitleIds[i]));
            if(i == 0) {
                ImageButton imageButton = tabView.findViewById(R.id.rb_tab);  // 第一个tab隐藏按钮
                imageButton.setVisibility(View.GONE);
            }
            if(tabView != null) {
                // The index tag lets the shared listener tell which tab was touched.
                tabView.setTag(i);
                tabView.setOnTouchListener(listener);
            }
        }
    }

}
