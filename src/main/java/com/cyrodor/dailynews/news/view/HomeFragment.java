/*
 * Builds the home screen's channel tabs with one news page per channel, and at start binds
 * DownloadService and runs the update check. initData reads the channel list from shared
 * preferences, falls back to ChannelUrls.DEFAULT_CHANNELS and saves them, then makes one
 * NewsListFragment per channel. setupViews must run after initData, because it reads the same
 * channels and newsFragments lists to build the titles and the pager. The static getters and
 * setters expose the download and update state kept on a fragment, and onDestroy undoes the bind
 * made in onInitData.
 */
package com.cyrodor.dailynews.news.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.base.BaseFragment;
import com.cyrodor.dailynews.news.model.event.Channel;
import com.cyrodor.dailynews.updata.model.VersionInfo;
import com.cyrodor.dailynews.utils.installutils.DownloadService;
import com.google.gson.Gson;

import app.api.ChannelUrls;
import app.news.handlers.DownloadConnection;
import app.news.handlers.HomeChannelTypeToken;
import app.news.handlers.HomeChannelTypeTokenCopy;
import app.news.handlers.HomePageChangeListener;
import app.news.handlers.TabWidthAdjuster;
import app.news.handlers.UpdateCheckHandler;
import app.news.stubs.NewsPlaceholder;
import app.tasks.TaskRunner;
import app.update.UpdateChecker;
import core.news.app.ui.adapter.MainPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页：频道标签 + 每个频道一页新闻列表；创建时绑定下载服务并检查新版本。
 */
public class HomeFragment extends BaseFragment {
    /**
     * Preference key for the channel list, stored as Gson JSON; on first run initData writes the
     * defaults here, so later starts read the same list.
     */
    public static final String PREF_CHANNELS = "home_channels";

    @BindView(R.id.tabs)
    public TabLayout mTabChannel;
    @BindView(R.id.iv_operation)
    public ImageView ivAddChannel;
    @BindView(R.id.vp_content)
    public ViewPager mVpContent;

    /**
     * Filled by initData in the same order as newsFragments, so index i of the pager, the tabs and
     * this list all refer to the same channel.
     */
    public List<Channel> channels;
    public List<BaseFragment> newsFragments;
    public DownloadService.DownloadBinder downloadBinder;
    public VersionInfo versionInfo;
    public long downloadId;
    public DownloadConnection downloadConnection;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onInitData() {
        Context appContext = getContext().getApplicationContext();
        downloadConnection = new DownloadConnection(this);
        // The service is bound on the application context, so onDestroy has to unbind on that same
        // context, as it does.
        appContext.bindService(new Intent(appContext, DownloadService.class), downloadConnection, Context.BIND_AUTO_CREATE);
        UpdateChecker.check(getActivity(), new UpdateCheckHandler(this));
    }

    @Override
    public void initData() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        Gson gson = new Gson();
        // A missing key gives null JSON, and Gson returns null for null input, so both that case
        // and a stored empty list fall through to the defaults.
        channels = gson.fromJson(prefs.getString(PREF_CHANNELS, null), new HomeChannelTypeToken(this).getType());
        if (channels == null || channels.isEmpty()) {
            channels = gson.fromJson(ChannelUrls.DEFAULT_CHANNELS, new HomeChannelTypeTokenCopy(this).getType());
            // Stores the defaults as the saved list; apply writes in the background and does not
            // block this call.
            prefs.edit().putString(PREF_CHANNELS, gson.toJson(channels)).apply();
        }
        newsFragments = new ArrayList<>();
        for (Channel channel : channels) {
            NewsListFragment fragment = new NewsListFragment();
            Bundle bundle = new Bundle();
            // Each page receives its channel code under the argument key "channelCode".
            bundle.putString("channelCode", channel.getChannelCode());
            fragment.setArguments(bundle);
            newsFragments.add(fragment);
        }
    }

    @Override
    public void setupViews() {
        List<String> titles = new ArrayList<>();
        for (Channel channel : channels) {
            titles.add(channel.getTitle());
        }
        // 子 FragmentManager：本页的 vp_content 与 MainActivity 的同 id，用 Activity 的会撞 tag。
        mVpContent.setAdapter(new MainPagerAdapter(newsFragments, titles, getChildFragmentManager()));
        // Scrollable mode lets any number of channels fit, instead of squeezing every tab into the
        // screen width.
        mTabChannel.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabChannel.setupWithViewPager(mVpContent);
        mVpContent.addOnPageChangeListener(new HomePageChangeListener(this));
        // Posted, so TabWidthAdjuster runs on a later turn of the main loop, after the tabs
        // created by setupWithViewPager exist.
        mTabChannel.post(new TabWidthAdjuster(this));
    }

    /**
     * 重新加载当前频道，之后在主线程队列里发出刷新完成事件（MainActivity 据此停止图标转动）。
     */
    public void refreshCurrentChannel() {
        // The cast holds because initData fills newsFragments only with NewsListFragment pages, in
        // pager order.
        NewsListFragment fragment = (NewsListFragment) newsFragments.get(mVpContent.getCurrentItem());
        // Reloads the page from its own url field.
        fragment.loadUrl(fragment.url);
        TaskRunner.execute(() -> EventBus.getDefault().post(new NewsPlaceholder()));
    }

    @Override
    public void onDestroy() {
        // Must pair with the bind in onInitData: unbinding a connection that was never bound
        // throws IllegalArgumentException.
        getContext().getApplicationContext().unbindService(downloadConnection);
        super.onDestroy();
    }

    /**
     * Static accessors for the binder, version info and download id held on the given fragment.
     */
    public static void setDownloadBinder(HomeFragment fragment, DownloadService.DownloadBinder binder) {
        fragment.downloadBinder = binder;
    }

    public static DownloadService.DownloadBinder getDownloadBinder(HomeFragment fragment) {
        return fragment.downloadBinder;
    }

    public static void setVersionInfo(HomeFragment fragment, VersionInfo info) {
        fragment.versionInfo = info;
    }

    public static VersionInfo getVersionInfo(HomeFragment fragment) {
        return fragment.versionInfo;
    }

    public static void setDownloadId(HomeFragment fragment, long id) {
        fragment.downloadId = id;
    }
}
