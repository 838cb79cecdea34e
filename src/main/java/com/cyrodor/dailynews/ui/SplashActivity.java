/*
 * Splash screen on BaseActivity that inflates activity_splash, applies ScreenUtil with false, and
 * schedules a SplashJumpTask through DelayUtil with a delay of 2000; it needs no login and leaves
 * the other hooks empty.
 */
package com.cyrodor.dailynews.ui;

import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.base.BaseActivity;

import app.main.splash.SplashJumpTask;
import app.main.util.DelayUtil;
import app.main.util.screen.ScreenUtil;

/**
 * 闪屏界面
 */
public class SplashActivity extends BaseActivity
{
	@Override
	public int getLayoutId() {
		return R.layout.activity_splash;
	}

	@Override
	public void initData() {
		ScreenUtil.apply(this, false);
		DelayUtil.runLater(new SplashJumpTask(this), 2000);
	}

	@Override
	public void initTitle() {

	}

	@Override
	public void initEvent() {

	}

	@Override
	public void initListener() {

	}

	@Override
	public boolean needsLogin() {
		return false;
	}

	@Override
	public void loadData() {

	}

	@Override
	public void initView() {

	}
}
