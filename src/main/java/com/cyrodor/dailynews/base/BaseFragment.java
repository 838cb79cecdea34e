package com.cyrodor.dailynews.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import core.common.http.callback.RequestCallback;
import app.listeners.NavigationCallback;

public abstract class BaseFragment extends LazyLoadFragment implements NavigationCallback, RequestCallback {

    public boolean visibleLoaded = false;
    public final String tag = getClass().getSimpleName();

    @Override
    public void T() {
        super.T();
    }

    @Override
    public void V() {
        super.V();
        viewCreated = false;
    }

    public boolean viewCreated = false;

    @Override
    public void X() {
        if (R() || visibleLoaded) {
            onLazyInvisible();
            visibleLoaded = false;
        }
        super.X();
    }

    @Override
    public void Y() {
        super.Y();
        if (K()
                && !M()
        ) {
            onLazyVisible();
            visibleLoaded = true;
        }
    }

    public FragmentActivity activity;
    // 当Fragment与Activity关联上时调用
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = j();
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        onInitData();
    }

    @Override
    public void h(boolean isVisibleToUser) {
        super.h(isVisibleToUser);
        // View is not created.
        if (!viewCreated) return;
        if (G()) {
            // First loaded or invisible before
            if (!visibleLoaded) {
                visibleLoaded = true;
                onLazyVisible();
            }
        } else {
            if (visibleLoaded) {
                visibleLoaded = false;
                onLazyInvisible();
            }
        }
    }

    // 创建视图时调用
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        setupViews();
        initListeners();
        viewCreated = true;
        return view;
    }

    // 隐藏状态变化时调用
    @Override
    public void a(boolean hidden) {
        super.a(hidden);
        System.out.println(tag + "--Base onHiddenChanged:" + hidden);
        if (!hidden) {
            onLazyVisible();
            visibleLoaded = true;
        } else {
            onLazyInvisible();
            visibleLoaded = false;
        }
    }

    public void onInitData() {
    }

    public void initListeners() {
    }

    public void onLazyInvisible() {
    }

    public void onLazyVisible() {
    }
}
