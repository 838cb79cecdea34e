/*
 * Base for tab fragments that merges Android's visibility signals into one pair of callbacks,
 * onLazyVisible and onLazyInvisible, with the last reported state kept in visibleLoaded. The
 * signals are resume and pause, hidden changes and user visible hints. onCreateView inflates the
 * subclass layout, binds views and runs the setup hooks in a fixed order. Only then does it set
 * viewCreated, so hints that arrive before the view exists are ignored.
 */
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that hints arriving after the view is destroyed fire no callbacks until
        // onCreateView runs again.
        viewCreated = false;
    }

    public boolean viewCreated = false;

    @Override
    public void onPause() {
        // Fires the invisible callback when the fragment is on screen or was last reported
        // visible, then records the invisible state before the superclass pauses.
        if (isVisible() || visibleLoaded) {
            onLazyInvisible();
            visibleLoaded = false;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports visible only when the fragment is attached and not hidden, so a hidden tab
        // resumes without onLazyVisible.
        if (isAdded()
                && !isHidden()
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
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onInitData runs once per fragment instance, before any view exists. initData, by
        // contrast, runs again on every view creation.
        onInitData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // View is not created.
        if (!viewCreated) return;
        if (getUserVisibleHint()) {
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
        // Views are bound before the setup hooks run, so initView and the later steps can use the
        // bound fields.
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
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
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
