/*
 * Application subclass that starts the app's third-party services once per process and holds the
 * shared database session. A static block sets default header and footer builders for every
 * pull-to-refresh layout before any instance exists. onCreate stores the instance in a static
 * field, then starts push, the X5 web engine, a table of named web events, crash reporting, the
 * OkGo client and the greenDAO database, in that order. Other code reaches the database through
 * getInstance().getDaoSession(), which only returns a session once onCreate has finished
 * initGreenDao.
 */
package com.dalvotix.android.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.multidex.MultiDex;

import com.company.basesdk.base.BaseApplication;
import com.company.basesdk.utils.LogUtils;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.igexin.sdk.PushManager;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.dalvotix.android.R;
import com.dalvotix.android.greendao.DaoMaster;
import com.dalvotix.android.greendao.DaoSession;
import com.dalvotix.android.net.token.Logutil;
import com.dalvotix.android.ui.fragment.web.event.EventManager;
import com.dalvotix.android.ui.fragment.web.event.GetDefaultPrintEvent;
import com.dalvotix.android.ui.fragment.web.event.GetUserInfoEvent;
import com.dalvotix.android.ui.fragment.web.event.LogcatEvent;
import com.dalvotix.android.ui.fragment.web.event.LogoutEvent;
import com.dalvotix.android.ui.fragment.web.event.PageBackEvent;
import com.dalvotix.android.ui.fragment.web.event.PrintBillEvent;
import com.dalvotix.android.ui.fragment.web.event.PrintBillHpEvent;
import com.dalvotix.android.ui.fragment.web.event.PrintPageBackEvent;
import com.dalvotix.android.ui.fragment.web.event.PrintPriceEvent;
import com.dalvotix.android.ui.fragment.web.event.PrintPriceTagEvent;
import com.dalvotix.android.ui.fragment.web.event.ScanInventoryGoodsEvent;
import com.dalvotix.android.ui.fragment.web.event.ScanInventoryShelfEvent;
import com.dalvotix.android.ui.fragment.web.event.TestEvent;
import com.dalvotix.android.ui.fragment.web.event.WebViewLoadingEvent;
import com.dalvotix.android.utils.AliasHelper;
import com.dalvotix.android.utils.gtpush.DemoPushService;
import com.dalvotix.android.utils.gtpush.YHIntentService;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class MyApp extends BaseApplication {
    /**
     * Null until onCreate runs, so getInstance must not be relied on from code that runs earlier,
     * such as attachBaseContext.
     */
    private static MyApp sInstance;
    /**
     * Opened once in initGreenDao and shared by FuncDao and StoreDao through getInstance.
     */
    private DaoSession mDaoSession;

    static {//设置全局的Header构建器
        // Runs when the class loads, so every SmartRefreshLayout created later gets these defaults
        // without setting its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The primary colours are applied each time a header is made, so all layouts share
                // this colour pair.
                layout.setPrimaryColorsId(R.color.pl_colorPage, R.color.color63);//全局设置主题颜色
                return new ClassicsHeader(context);
            }
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Every default footer is a classic footer with its drawables sized to 20.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    public static MyApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init steps so anything they call can already reach the app through
        // getInstance.
        sInstance = this;
        initGeTui();
        initX5();
        initJsEvent();
        initBugly();
        initStetho();
        initOkGo();
        // The database opens last, so getDaoSession returns null to anything that asks during the
        // earlier steps.
        initGreenDao();

        Logutil.init(true);
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    private void initGreenDao() {
        // Opens or creates ministore.db; getWritableDatabase runs synchronously here, inside
        // onCreate.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "ministore.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        // One session is created and kept for the life of the process.
        mDaoSession = new DaoMaster(db).newSession();
    }

    private void initOkGo() {
        OkGo.getInstance().init(this);
        OkGo.getInstance().getOkHttpClient().newBuilder()
                .addNetworkInterceptor(new StethoInterceptor())
                .callTimeout(10, TimeUnit.SECONDS);
    }

    /**
     * Registers handlers on the EventManager singleton under string names; addEvent returns the
     * manager so the calls chain, and the names here are the keys the handlers are registered by.
     */
    private void initJsEvent() {
        EventManager.getInstance()
                .addEvent("test", new TestEvent())
                .addEvent("getUserInfo", new GetUserInfoEvent())
                .addEvent("pageBack", new PageBackEvent())
                .addEvent("logout", new LogoutEvent())
                .addEvent("logcat", new LogcatEvent())
                .addEvent("defaultPrint", new GetDefaultPrintEvent())
                .addEvent("printPrice", new PrintPriceEvent())
                .addEvent("printBill", new PrintBillEvent())
                .addEvent("printBillHp", new PrintBillHpEvent())
                .addEvent("printPageBack", new PrintPageBackEvent())
                .addEvent("printPriceTag", new PrintPriceTagEvent())
                .addEvent("scanInventoryShelf", new ScanInventoryShelfEvent())
                .addEvent("scanInventoryGoods", new ScanInventoryGoodsEvent())
                .addEvent("yhLoading", new WebViewLoadingEvent())
        ;
    }

    private void initBugly() {
        // 初始化Bugly
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
    }

    private void initX5() {
        // These settings are passed before initX5Environment below so they are in place when the
        // environment starts.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);

        // Allows the X5 core to download over mobile data, not only over Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        // Both callbacks only log the outcome; nothing in onCreate waits for them.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isok) {
                // x5内核初始化完成的回调
                LogUtils.warnInfo("onViewInitFinished is " + isok);
            }

            @Override
            public void onCoreInitFinished() {
                LogUtils.warnInfo("onCoreInitFinished--------");
            }
        };

        // Starts X5 setup with the application context; results arrive through cb.
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    private void initGeTui() {
        // Push is initialised and its intent service registered before AliasHelper.setAlias, which
        // runs last in this method.
        PushManager.getInstance().initialize(getApplicationContext(), DemoPushService.class);
        // 注册自定义的IntentService服务，接收透传消息等功能
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), YHIntentService.class);
        AliasHelper.setAlias(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    private void initStetho() {
    }

}
