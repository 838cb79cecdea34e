/*
 * Gives pages default lifecycle hooks chained by alias: getLayoutId returns getCurrentIndex (0 by
 * default), initView calls initViews and then onSearch, initData calls onMenu, and setupViews
 * calls loadData. onNavigationBack calls onBack, which calls closePage. Overriding a name early in
 * a chain replaces everything after it.
 */
package app.listeners;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * 页面约定: BaseActivity 和 BaseFragment 共用的生命周期钩子。
 * Each canonical default runs its other names, so a page overrides whichever name it uses.
 */
public interface NavigationCallback {

    default int getLayoutId() {
        return getCurrentIndex();
    }

    default int getCurrentIndex() {
        return 0;
    }

    default void initView() {
        initViews();
        onSearch();
    }

    default void initViews() {
    }

    default void onSearch() {
    }

    default void initData() {
        onMenu();
    }

    default void onMenu() {
    }

    default void setupViews() {
        loadData();
    }

    default void loadData() {
    }

    default void onNavigationBack() {
        onBack();
    }

    default void onBack() {
        closePage();
    }

    default void closePage() {
    }

    default Context getHostContext() {
        // A Fragment gives its Activity, which is null while it is not attached; a Context gives
        // itself; anything else gives null.
        return this instanceof Fragment ? ((Fragment) this).getActivity() : (this instanceof Context ? (Context) this : null);
    }
}
