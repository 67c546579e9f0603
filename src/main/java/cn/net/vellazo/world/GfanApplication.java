/*
 * Sets up process-wide state once, when the application starts. onCreate stores the instance for
 * getApp and records the screen size in static fields. It then initializes request domains,
 * routing, the database manager, emoji parsing, likes, activity tracking, push and crash
 * reporting, in that order. The lifecycle callbacks keep ActivityManager's list in step with
 * activities from creation to destruction. Push payloads go to UmengNotificationService, and
 * PermissionActivity clears the static flag.
 */
package cn.net.vellazo.world;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import cn.net.vellazo.world.dao.manager.DaoManager;
import cn.net.vellazo.world.face.SmileyParser;
import cn.net.vellazo.world.manager.ActivityManager;
import cn.net.vellazo.world.push.UmengNotificationService;
import cn.net.vellazo.world.retrofit.HttpDomains;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.LogUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * 应用入口：由 SophixStubApplication 的 @SophixEntry 拉起，初始化网络域名、路由、数据库和各 SDK
 */
public class GfanApplication extends Application {

    /**
     * Null until onCreate runs; getApp returns whatever was stored last.
     */
    private static GfanApplication app;

    /**
     * This class writes these only in onCreate, so they hold the pixel size seen at startup and
     * are not refreshed on rotation here.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * 登录来源标记，"three_login" 时登录完成后进入权限页
     */
    public static String flag;

    public static GfanApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any initializer below runs, so getApp already returns this instance during
        // those calls.
        app = this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // 域名须在第一次请求之前确定
        HttpDomains.initConfig();
        ARouter.init(this);
        // The returned instance is ignored here; only the call's effect with this context matters.
        DaoManager.getInstance(this);
        // 评论、帖子里的表情都从这里取 SmileyParser.getInstance()
        SmileyParser.init(this);
        LikeManager.initLikeManager();
        // Registered in Application.onCreate, which runs before any activity is created, so the
        // first screen is tracked too.
        registerActivityStack();
        initUmeng();
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * 页面栈由 ActivityManager 维护；回调注册在进程的 Application 上（外壳应用在时即外壳）
     */
    private void registerActivityStack() {
        ((Application) getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Paired with addActivity on creation, so an activity leaves the list only when it
                // is destroyed; the other callbacks do nothing.
                ActivityManager.getInstance().removeActivity(activity);
            }
        });
    }

    private void initUmeng() {
        // Configuration runs before the PushAgent is fetched and registered below.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "gfan", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PushAgent pushAgent = PushAgent.getInstance(this);
        // 推送消息交给 UmengNotificationService 转成通知
        pushAgent.setPushIntentServiceClass(UmengNotificationService.class);
        // Registration completes asynchronously; both outcomes are only logged, and the device
        // token is not stored here.
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtil.i("umeng", "deviceToken=" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtil.i("umeng", "register fail " + s + " " + s1);
            }
        });
    }
}
