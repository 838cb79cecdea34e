/*
 * onCreate reads two flags, prepares the window, inflates getLayoutId and binds views with
 * ButterKnife. It then calls the hooks in one fixed order, ending with loadData and
 * onActivityReady. Subclasses override only the hooks they need. Because binding happens before
 * initView, bound fields are usable from initView on. The initTitleBar(int), initNavigation and
 * setupNavigation variants all attach the NavigationView with the given id and make this activity
 * its callback.
 */
package com.cyrodor.dailynews.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import core.common.http.callback.RequestCallback;
import app.listeners.NavigationCallback;

/**
 * Activity 基类: runs the page hooks in a fixed order from onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity implements NavigationCallback, RequestCallback {

    public NavigationView titleBar;
    public Unbinder unbinder;
    public boolean loginRequired, swipeBackEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags are read before any window or view work, so overrides of needsLogin and
        // isSwipeBackEnabled must not rely on views.
        loginRequired = needsLogin();
        swipeBackEnabled = isSwipeBackEnabled();
        prepareWindow();
        setContentView(getLayoutId());
        // Binding must follow setContentView, or ButterKnife finds none of the views.
        unbinder = ButterKnife.bind(this);
        initParams();
        initTitle();
        initTitleBar();
        initView();
        initListeners();
        initEvents();
        initData();
        setupViews();
        onEmptyAction();
        loadData();
        onActivityReady();
    }

    public boolean needsLogin() {
        return false;
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    public void prepareWindow() {
        initWindow();
        setStatusBar();
    }

    public void initWindow() {
    }

    public void setStatusBar() {
    }

    public void initParams() {
    }

    public void initTitle() {
    }

    public void initTitleBar() {
    }

    public void initListeners() {
        initListener();
    }

    public void initListener() {
    }

    public void initEvents() {
        initEvent();
    }

    public void initEvent() {
    }

    @Override
    public void setupViews() {
    }

    public void onEmptyAction() {
    }

    /**
     * Subclasses that override loadData call super, which keeps onRequestStart, onLoadData and
     * onRefreshData running in that order.
     */
    @Override
    public void loadData() {
        onRequestStart();
        onLoadData();
        onRefreshData();
    }

    public void onActivityReady() {
    }

    @Override
    public void closePage() {
        finish();
    }

    public void initTitleBar(int id) {
        bindNavigation(id);
    }

    public void initNavigation(int id) {
        bindNavigation(id);
    }

    public void setupNavigation(int id) {
        bindNavigation(id);
    }

    public NavigationView bindNavigation(int id) {
        titleBar = findViewById(id);
        // A missing id leaves titleBar null with no callback set, and null is returned to the
        // caller.
        if (titleBar != null) titleBar.setNavigationCallback(this);
        return titleBar;
    }

    public void registerEventBus(Object subscriber) {
        // The isRegistered check makes repeated calls harmless, since EventBus throws when a
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber);
    }

    public void unregisterEventBus(Object subscriber) {
        // Unregistering a subscriber that was never registered is skipped.
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber);
    }
}
