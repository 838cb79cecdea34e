/*
 * Web view callbacks for the news list page that keep the list in place: an overridden link opens
 * in NewsDetailActivity while the list web view stops and steps back, and a load error reveals the
 * fragment's container, which ReloadClickListener hides again.
 */
package app.news.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.cyrodor.dailynews.news.view.NewsDetailActivity;
import com.cyrodor.dailynews.news.view.NewsListFragment;
import com.cyrodor.dailynews.views.h5.ProgressWebView;

public class NewsListWebViewListener implements ProgressWebView.WebCallBack {
    public final NewsListFragment fragment;

    public NewsListWebViewListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleReceived(String title) {
    }

    @Override
    public void onUrlOverride(WebView view, String url) {
        Log.e("shouldOverrid","加载完成！"+url);
        // Null or empty URLs are ignored, and URLs containing chk=1 load in the list web view; for
        // example a link ending in ?id=5 opens the detail screen, while one ending in ?id=5&chk=1
        // stays.
        if(url!=null&&!url.equals("")){
            if(!url.contains("chk=1")){
                Intent intent = new Intent(fragment.getContext(), NewsDetailActivity.class);
                intent.putExtra("url", url);
                fragment.startActivity(intent);
                fragment.webView.stopLoading();
                if (fragment.webView.canGoBack()) {
                    fragment.webView.goBack(); //--返回即可到上一个页面
                }
            }
        }
    }
    @Override
    public void onProgress(WebView view, int progress) {
    }

    @Override
    public void onStartLoading(String url) {
    }

    @Override
    public void onPageFinished2(WebView view, String url) {
        Log.e("onPageFinished","加载完成！"+url);
        // A finished page with history is undone, so after a navigation the list returns to its
        // previous page.
        if (fragment.webView.canGoBack()) {
            fragment.webView.goBack(); //--返回即可到上一个页面
        }
    }

    @Override
    public void onPageStarted2(WebView view, String url, Bitmap favicon) {
        Log.e("onPageStarted","加载完成！"+url);
    }

    @Override
    public void onReceivedError2(WebView view, int errorCode, String description, String failingUrl) {
        fragment.container.setVisibility(View.VISIBLE);
    }
}
