/*
 * Sets up process-wide state when the app starts. It publishes itself, the application context,
 * the main thread and a main-thread handler through static fields, and records screen metrics. It
 * then runs the app and SDK initializers, configures analytics and WebView debugging, and builds
 * the HTTP client with the params processor made in the instance initializer. The static getters
 * return null until onCreate has run.
 */
package com.cyrodor.dailynews.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import core.common.http.HttpRequest;
import core.common.http.params.ParamsProcessor;
import core.common.view.util.screen.ScreenInfo;
import app.config.AppParamsProcessor;
import core.news.app.utils.config.AppConfig;
import core.sdk.init.setup.SdkInitializer;
import core.support.init.app.setup.AppInitializer;

import java.lang.reflect.Method;

public class GlobalApplication extends Application {
    public static GlobalApplication instance;
    // 上下文
    public static Context appContext = null;
    // 主thread
    public static Thread mainThread = null;
    // 主线程id
    public static long mainThreadId = 0;
    public static Handler mainHandler;
    // 请求加载处理器
    public ParamsProcessor interceptor;

    {
        // The instance initializer runs before any constructor body and before onCreate, so the
        // processor exists by the time the HTTP builder receives it.
        interceptor = new AppParamsProcessor(this);
    }

    public static GlobalApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so that classes in secondary dex
        // files can load on older Android versions.
        MultiDex.install(this);
    }

    /**
     * 初始化窗口信息
     */
    public final void initDisplayMetrics() {
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // Copies the display values into ScreenInfo static fields so other code can read screen
        // size without holding a Context.
        ScreenInfo.density = displayMetrics.density;
        ScreenInfo.densityDpi = displayMetrics.densityDpi;
        ScreenInfo.screenWidth = displayMetrics.widthPixels;
        ScreenInfo.screenHeight = displayMetrics.heightPixels;

        //  水平分辨率
        ScreenInfo.screenWidthDp = ScreenInfo.pxToDp(getApplicationContext(), displayMetrics.widthPixels);
        //  垂直分辨率
        ScreenInfo.screenHeightDp = ScreenInfo.pxToDp(getApplicationContext(), displayMetrics.heightPixels);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set only while still null, so an instance already stored is not replaced.
        if (GlobalApplication.instance == null) GlobalApplication.instance = this;
        AppConfig.setEnabled(false);

        appContext = getApplicationContext();
        mainThread = Thread.currentThread();
        // This is the kernel thread id, which is a different number from Thread.getId for the same
        // thread.
        mainThreadId = android.os.Process.myTid();
        // The handler is created on the thread running onCreate, the main thread, so work posted
        // to it runs on the main looper.
        mainHandler = new Handler();

        initDisplayMetrics();

        AppInitializer.init(this);

        SdkInitializer.init(getApplicationContext(), "", false);

        /**
         * 开启将输出友盟相关的SDK和业务的Log信息
         */
        UMConfigure.setLogEnabled(true);
        /**
         * 初始化common库，第二个参数为设备类型，第三个参数为推送密钥
         */
        UMConfigure.init(GlobalApplication.this, 1, null);

        /**
         * 设置页面统计模式
         */
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

        try {
            // setWebContentsDebuggingEnabled exists from API 19. It is looked up by reflection and
            // invoked statically with a null receiver, and debugging is on only for builds flagged
            // debuggable. Any failure is printed and startup continues.
            if (Build.VERSION.SDK_INT >= 19) {
                Method method = WebView.class.getMethod("setWebContentsDebuggingEnabled", new Class[]{boolean.class});
                method.invoke(null, (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 网络框架初始化
        HttpRequest.Builder builder = new HttpRequest.Builder(this);
        builder.baseUrl("http://dev.example");
        //  添加自定义过程拦截器
        builder.paramsProcessor(interceptor);
        builder.build();

        initLater();
    }

    public final void initLater() {
    }
}
