/*
 * Base activity that shows one fragment in a fixed container layout. prepareWindow runs the base
 * preparation and then the setupWindow hook. onSearch adds the fragment from createFragment only
 * when the container is empty; the other lifecycle hooks do nothing.
 */
package com.cyrodor.dailynews.mine.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.base.BaseActivity;

/**
 ** fragment的一层基类
 **/

public abstract class SingleFragmentActivity extends BaseActivity {


    @Override
    public int getCurrentIndex() {
        return R.layout.activity_single_fragment;
    }

    @Override
    public void prepareWindow() {
        super.prepareWindow();

        setupWindow();
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onMenu() {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public void onSearch() {
        FragmentManager fm = getSupportFragmentManager();
        // When the activity is recreated, the fragment manager already holds the fragment, so this
        // lookup keeps a second copy from being added.
        Fragment fragment = fm.findFragmentById(R.id.fragment_container);
        // 如果实例为空
        if (fragment == null) {
            // 创建 fragment 实例
            fragment = createFragment();//创建实例
            // fragment 事务
            FragmentTransaction t = fm.beginTransaction();
            // 放入 fragment 实例
            t.add(R.id.fragment_container, fragment);
            // 提交事务
            t.commit();
        }

    }

    // 初始化一个 fragment 实例
    public abstract Fragment createFragment();

    /**
     * Does nothing by default; subclasses override it to change window flags.
     */
    public void setupWindow() {
    }
}
