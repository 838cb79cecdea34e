/*
 * Tracks the first time a fragment's view is shown and each later visibility change, using the
 * user visible hint that pager adapters set. The first view created is kept in rootView. If the
 * hint is already true at that point, onFirstLoad runs once, followed by
 * onVisibilityChanged(true). onDestroy resets firstLoad, useCachedView and lazyVisible, but
 * rootView stays set.
 */
package com.cyrodor.dailynews.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class LazyLoadFragment extends Fragment {
    /**
     * 首次加载
     */
    public boolean firstLoad = true;
    /**
     * 是否使用缓存View
     */
    public boolean useCachedView = true;
    /**
     * 缓存的根视图
     */
    public View rootView;
    /**
     * 懒加载的Visible
     */
    public boolean lazyVisible;

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetLazyState();
    }

    /**
     * @param view               XML布局对应的View
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 还没有被重建
        if (rootView == null) {
            rootView = view;
            // 如果是可见加载,开始懒加载
            if (getUserVisibleHint()) {
                if (firstLoad) {
                    onFirstLoad();
                    firstLoad = false;
                }
                onVisibilityChanged(true);
                lazyVisible = true;
            }
        }
        // 复原View
        super.onViewCreated(useCachedView ? rootView : view, savedInstanceState);
    }

    /**
     * 可见性修改
     *
     * @param isVisibleToUser Tab将要显示的Fragment
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // 未初始化View
        if (rootView == null) return;
        // 首次可见时触发首次加载
        if (firstLoad && isVisibleToUser) {
            onFirstLoad();
            firstLoad = false;
        }
        if (isVisibleToUser) {
            lazyVisible = true;
            onVisibilityChanged(lazyVisible);
        } else {
            // Becoming hidden reports false only if the fragment was visible, while becoming
            // visible reports true on every call.
            if (lazyVisible) {
                lazyVisible = false;
                onVisibilityChanged(lazyVisible);
            }
        }
    }

    /**
     * 重置懒加载状态
     */
    public final void resetLazyState() {
        firstLoad = true;
        useCachedView = true;
        lazyVisible = false;
    }

    /**
     * 第一次可见加载时调用
     */
    public void onFirstLoad() { }

    /**
     * Fragment 可见性变化
     *
     * @param visible true 可见并触发懒加载
     */
    public void onVisibilityChanged(boolean visible) { }
}
