/*
 * Activity that shows a web page in a ProgressWebView. The address and title come from intent
 * extras, or from a Book passed as "readinfo", which wins when present. initViews reads those
 * inputs, and initData then picks what to load: a URL, else pending HTML, else a request to
 * requestUrl carrying a type parameter. A button copies the book's gzhUrl to the clipboard; if the
 * clipboard reads back the same text, it shows a dialog, and openWechat starts a fixed app
 * component, toasting when it is absent.
 */
package com.cyrodor.dailynews.views.h5;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrodor.dailynews.R;
import com.cyrodor.dailynews.application.GlobalApplication;
import com.cyrodor.dailynews.base.BaseActivity;
import com.cyrodor.dailynews.mine.model.Book;

import app.net.http.HttpRequest;
import app.news.core.util.ImageLoader;
import app.news.core.util.PathUtils;
import app.news.core.util.TaskRunner;
import app.news.core.util.ToastUtil;
import app.news.core.view.web.DialogDismissListener;
import app.news.core.view.web.HttpErrorCallback;
import app.news.core.view.web.HttpSuccessCallback;
import app.news.core.view.web.JsUserInfoBridge;
import app.news.core.view.web.LoadUrlTask;
import app.news.core.view.web.WebEventCallback;
import app.news.core.view.web.WechatDialogConfirm;

import java.util.HashMap;
import java.util.Map;

public class H5PublicActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.web)
	public ProgressWebView webView;
	@BindView(R.id.toweixin)
	public Button toweixin;
	@BindView(R.id.lin_appview)
	public LinearLayout lin_appview;
	@BindView(R.id.process1)
	public ImageView process1;//加载动画
	public String pageUrl;
	public String gzhUrl;
	public String pageTitle;
	public Book bookInfo;


	/**
	 * initData looks at these only when pageUrl is null, in this order: pendingHtml, then
	 * pendingType together with requestUrl.
	 */
	public String pendingType;   // 待请求的类型
	public String pendingHtml;   // 待展示的HTML内容
	public String requestUrl;    // 请求URL

	@Override
	public int getLayoutId() {
		return R.layout.activity_h5_public;
	}

	@Override
	public void initListeners() {
		webView.setOnWebCallBack(new WebEventCallback(this));
	}

	@Override
	public void initViews() {
		initTitleBar(R.id.navigation_id);

		// A Book extra overrides the url and title from the intent and is the only source of
		// gzhUrl.
		pageUrl = getIntent().getStringExtra("url");
		pageTitle = getIntent().getStringExtra("title");
		bookInfo= (Book) getIntent().getSerializableExtra("readinfo");
		if (PathUtils.isNotNull(bookInfo)) {
			pageUrl = bookInfo.getUrl();
			pageTitle = bookInfo.getTitle();
			gzhUrl = bookInfo.getGzhurl();
		}
	}

	@Override
	public void setStatusBar() {
	}

	@Override
	public void initWindow() {
	}

	@Override
	public void onBack() {
		finish();
	}

	@Override
	public void initData() {
		// With neither a book nor a URL, nothing loads and the loading animation is not started.
		if (PathUtils.isNotNull(bookInfo) || pageUrl != null) {
			// A null or empty title is shown as empty text.
			if(PathUtils.isNotEmpty(pageTitle)){
				titleBar.setTitleText(pageTitle);
			}else {
				titleBar.setTitleText("");
			}
			JsUserInfoBridge jsUserInfoBridge = new JsUserInfoBridge();
			// Page scripts can reach the bridge under the name jsUserinfo. It is added before any
			// load so the first page sees it.
			webView.addJavascriptInterface(jsUserInfoBridge, "jsUserinfo");
			if (pageUrl != null) {
				if (!pageUrl.contains("http") && !pageUrl.contains("https")) {
					pageUrl = "http://" + pageUrl;
				}
				loadUrl(pageUrl);
			} else if (PathUtils.isNotEmpty(pendingHtml)) {
				loadHtml(pendingHtml);
			} else if (PathUtils.isNotEmpty(pendingType) && PathUtils.isNotEmpty(requestUrl)) {
				requestByType(pendingType);
			} else {

				// Reached only when a book was given but yielded no URL, and no HTML or type
				// request is pending.
				ToastUtil.show(this, "参数异常");
			}
		}else {
			return;
		}
		// Runs after every branch above, the error toast included.
		ImageLoader.getInstance().load(this, "http://cdn.example/image/mrsb/process1.gif",process1);
	}



	

	

	public final void loadHtml(String html) {

		// No base URL is given, so the HTML loads as a standalone document with no base for
		// relative links.
		webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

	}

	/**
	 * 加载完整 URL
	 */
	public final void loadUrl(String url) {
		// Loading goes through LoadUrlTask on TaskRunner rather than a direct call to webView.
		TaskRunner.execute(new LoadUrlTask(this,url));

	}

	/**
	 * 根据类型发起请求
	 */
	public final void requestByType(String type) {
		// An empty type sends nothing. Results go to HttpSuccessCallback or HttpErrorCallback,
		// both bound to this activity.
		if (PathUtils.isNotEmpty(type)) {
			Map<String,String> dataMap=new HashMap<>();
			dataMap.put("type",type);
			HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder(requestUrl);
			builder.setContext(this);
			builder.setParams(dataMap);
			builder.setOnSuccess(new HttpSuccessCallback(this));
			builder.setOnError(new HttpErrorCallback(this));
			builder.execute();
		}
	}

	@OnClick(R.id.toweixin)
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.toweixin:

			// Copies gzhUrl, then reads the clipboard back. The dialog opens only if it now holds
			// exactly gzhUrl, so a null or empty gzhUrl never opens it.
			ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);

			// Creates a new text clip to put on the clipboard
			ClipData clip = ClipData.newPlainText("Label", gzhUrl);

			// Set the clipboard's primary clip.
			cm.setPrimaryClip(clip);

			if (PathUtils.isNotEmpty(getClipboardText())) {
				if (getClipboardText().equals(gzhUrl)) {
					showWechatDialog();
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 显示是否打开微信的dialog
	 */
	public final void showWechatDialog() {
		Dialog alertDialog = new Dialog(H5PublicActivity.this);

		// A transparent window background lets the custom layout's own shape show.
		alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		View view = LayoutInflater.from(H5PublicActivity.this).inflate(R.layout.gowx_doalog, null);

		Button btn_ok = view.findViewById(R.id.button1);

		Button btn_cancel = view.findViewById(R.id.button2);
		ImageView image3 = view.findViewById(R.id.image3);
		LinearLayout ly_clipContent = view.findViewById(R.id.ly_clipContent);
		ImageLoader.getInstance().load(this,"http://cdn.example/image/mrsb/read_dialog.gif", image3);
		alertDialog.setContentView(view);
		// 判断剪贴板是否有值
		if (PathUtils.isNotEmpty(getClipboardText())) {

			// The clipboard hint row appears only when the clipboard holds gzhUrl.
			if (getClipboardText().equals(gzhUrl)) {
				ly_clipContent.setVisibility(View.VISIBLE);
			}
		}

		// Both handlers receive the dialog so they can act on it.
		btn_ok.setOnClickListener(new WechatDialogConfirm(this,alertDialog));
		btn_cancel.setOnClickListener(new DialogDismissListener(this,alertDialog));

		alertDialog.show();
	}

	

		/**
		 * 获取剪贴版中的内容
		 */
		public static String getClipboardText() {

			// Uses the application context, so it works without an activity. It returns an empty
			// string when there is no clipboard service, no clip, no item, or empty text.
			String str = "";
			ClipboardManager cm = (ClipboardManager) GlobalApplication.getInstance()
					.getSystemService(Context.CLIPBOARD_SERVICE);
			if (cm == null) {
				return str;
			}

			if (cm.hasPrimaryClip()) {
				if (cm.getPrimaryClip().getItemCount() > 0) {
					// Appending "" turns null text into the string "null", which is not empty and
					// is returned unchanged.
					String add = cm.getPrimaryClip().getItemAt(0).getText() + "";
					if (!TextUtils.isEmpty(add)) {
						str = add;
					}
				}
			}
			return str;
		}

		
		

	public final void openWechat() {

		try {
			// Opens the app's launcher activity in a new task. ActivityNotFoundException means the
			// app is not installed and is reported by a toast.
			Intent intent = new Intent(Intent.ACTION_MAIN);
			ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setComponent(cmp);
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ToastUtil.show(this, "未安装微信");
		}
	}
}
