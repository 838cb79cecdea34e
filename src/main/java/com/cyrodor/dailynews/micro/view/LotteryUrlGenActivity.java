/*
 * Screen that shows a lottery image and, when it is tapped, asks GoodsApi to generate a lottery
 * link, then opens that link in a browser. The request is passed loadCallback, and the result is
 * handled in onResult(Object, String). That method reads the first entry's mobile URL and fires a
 * view intent for it. initView also turns on hardware acceleration for the window where the
 * platform level allows.
 */
package com.cyrodor.dailynews.micro.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.base.BaseActivity;
import com.cyrodor.dailynews.micro.model.GoodsLotteryUrl;

import app.callback.DataCallback;
import app.goods.api.GoodsApi;
import app.listener.LotteryUrlCallback;
import app.news.main.util.ImageLoader;
import app.main.core.utils.UrlUtils;

public class LotteryUrlGenActivity extends BaseActivity implements DataCallback, View.OnClickListener {
    public String url = "";
    public GoodsLotteryUrl lotteryUrl;
    public String mobileUrl;
    public boolean loading = false;
    @BindView(R.id.image_content)
    public ImageView image_content;
    public DataCallback loadCallback = new LotteryUrlCallback(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_lottery_url_gen;
    }

    /**
     * Parses the API level from the string Build.VERSION.SDK. If it does not parse as an integer
     * the result is 0, which makes applyWindowFlags skip the flag.
     */
    public int getSdkInt() {
        int sdkInt;
        try {
            sdkInt = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            sdkInt = 0;
        }
        return sdkInt;
    }

    public final void applyWindowFlags() {
        // ICE_CREAM_SANDWICH is API 14, so the window is hardware-accelerated from that level up.
        if (getSdkInt() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            );
        }
    }

    @Override
    public void onResult(Object... results) {

    }

    @Override
    public void onResult(Object o, String s) {
        lotteryUrl = (GoodsLotteryUrl) o;
        // Expects at least one entry in the URL list; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        mobileUrl = lotteryUrl.getUrl_list().get(0).getMobile_url();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mobileUrl));
        // The stock browser component is named explicitly; if it is not installed, any app that
        // views the link opens it.
        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
        UrlUtils.unpinMissingBrowser(this, intent);
        startActivity(intent);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initNavigation(R.id.navigation_id);
        ImageLoader.getInstance().loadImage(this, "http://cdn.example/image/lottery_wheel.png", image_content);
        applyWindowFlags();
        if (url != null) {
            if (!url.contains("http") && !url.contains("https")) {
                url = "http://" + url;
            }
            loadUrl(url);
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onNavigationBack() {
        finish();
    }

    public final void loadUrl(String url) {

    }


    @OnClick({R.id.image_content})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_content:
                // Each tap starts a new request, passing loadCallback as its callback.
                GoodsApi.getInstance().generateLotteryUrl(this, loadCallback);

                break;
        }
    }



    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
