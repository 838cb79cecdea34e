/*
 * Hosts a ProgressWebView that loads a page and pauses or resumes it through reflection as the
 * fragment's lifecycle and lazy visibility change. The webViewPaused flag links the two pause
 * paths, onPause and onLazyInvisible, to the two resume paths, onResume and onLazyVisible, so
 * onResume is invoked only after a recorded pause. onSearch normalizes url and hands it to
 * loadUrl, which posts a LoadUrlRunnable through TaskRunner. onMenu wires the callback and click
 * listeners. setMainActivity must run before onLazyVisible, which dereferences mainActivity.
 */
package com.cyrodor.dailynews.video.view;

import android.os.Build;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.cyrodor.dailynews.MainActivity;
import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.base.BaseFragment;
import com.cyrodor.dailynews.views.h5.ProgressWebView;

import app.main.core.utils.TaskRunner;
import app.main.core.video.view.BackClickListener;
import app.main.core.video.view.DelayedShowTask;
import app.main.core.video.view.LoadUrlRunnable;
import app.main.core.video.view.RetryClickListener;
import app.main.core.video.view.WebCallBackListener;

import java.lang.reflect.Method;
import java.util.Timer;

public class VideoFragment extends BaseFragment{

    public String url = "https://cpu.baidu.com/1085/YOUR_APP_ID";
    /**
     * Set true only after a reflective onPause succeeds; the resume paths check it and then clear
     * it.
     */
    public boolean webViewPaused = false;
    /**
     * onLazyVisible shows the main activity's bottom bar when this is true and hides it when
     * false.
     */
    public boolean hideStatusBar = true;
    public MainActivity mainActivity;

    @BindView(R.id.web)
    public ProgressWebView webView;

    @BindView(R.id.back)
    public ImageView back;

    @BindView(R.id.container)
    public LinearLayout container;

    @BindView(R.id.online_error_btn_retry)
    public RelativeLayout online_error_btn_retry;

    @Override
    public int getCurrentIndex() {
        return R.layout.fragment_video;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(webView != null){
            // The web view is hidden, then a DelayedShowTask runs after the zoom-controls timeout;
            // the timer itself is passed to the task.
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            Timer timer = new Timer();
            timer.schedule(new DelayedShowTask(this, timer), timeout);
        }


        // Cleared so no later resume path invokes onResume on this view.
        webViewPaused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if(webView != null) {
                // Looked up by name at runtime; any exception is printed and leaves webViewPaused
                // unchanged.
                Method on_pause = webView.getClass().getMethod("onPause");
                on_pause.invoke(webView,(Object[])null);
                webViewPaused = true;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The flag is cleared even when webView is null, so one recorded pause allows at most
            // one resume.
            if(webViewPaused){
                if(webView != null) {
                    Method on_resume = webView.getClass().getMethod("onResume");
                    on_resume.invoke(webView, (Object[]) null);
                }
                webViewPaused = false;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {}

    @Override
    public void onMenu() {

        // Each listener receives this fragment.
        webView.setOnWebCallBack(new WebCallBackListener(this));

        back.setOnClickListener(new BackClickListener(this));

        online_error_btn_retry.setOnClickListener(new RetryClickListener(this));
    }

    @Override
    public void onSearch() {

        //enable hardware acceleration for the window
        setFullScreenFlag();

        back.setVisibility(View.GONE);
        if(url != null){
            if(!url.contains("http") && !url.contains("https")){
                url = "http://" + url;
            }
            loadUrl(url);
        }
    }

    /**
     * Marked so page script can call it once the fragment is registered as a script interface; the
     * load itself runs inside a posted LoadUrlRunnable.
     */
    @JavascriptInterface
    public void loadUrl(String url) {
        TaskRunner.post(new LoadUrlRunnable(this,url));
    }

    @Override
    public void onLazyInvisible() {
        super.onLazyInvisible();
        try {
            if(webView != null) {
                Method on_pause = webView.getClass().getMethod("onPause");
                on_pause.invoke(webView,(Object[])null);
                webViewPaused = true;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onLazyVisible() {
        super.onLazyVisible();
        if(hideStatusBar) {
            mainActivity.setBottomBarVisible(true);
        }else {
            mainActivity.setBottomBarVisible(false);
        }
        try {
            if(webViewPaused){
                if(webView != null){
                    Method on_resume = webView.getClass().getMethod("onResume");
                    on_resume.invoke(webView,(Object[])null);
                }
                webViewPaused = false;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public boolean canGoBackWebView(){
        // Returns true, consuming the back press, only when the view exists, the fragment has
        // loaded visibly and the page has history.
        if(viewCreated && visibleLoaded && webView.canGoBack()){
            webView.goBack();
            return true;
        }
        return false;
    }

    public int getSdkVersion(){
        int sdkVersion = 0;
        try {
            // If the SDK string fails to parse, 0 is returned, so setFullScreenFlag does nothing.
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return  sdkVersion;
    }

    public final void setFullScreenFlag(){
        // The hardware-acceleration flag is set on the activity window only at API level 14 or
        // higher.
        if(getSdkVersion() >= 14) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    public void setMainActivity(MainActivity activity){
        this.mainActivity = activity;
    }
}
