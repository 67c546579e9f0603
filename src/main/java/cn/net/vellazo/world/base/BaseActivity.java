/*
 * Abstract base for the app's activities. onCreate runs a fixed sequence: the orientation
 * workaround, push start-up, layout, statistics presenter, immersion bar, then the init and
 * initViews hooks. The resume and pause callbacks forward to the statistics presenter, and destroy
 * releases the immersion bar. From Android O on, it uses reflection on framework internals so that
 * translucent or floating activities start with no fixed orientation; on O itself it converts the
 * window from and back to translucent around orientation changes. It also keeps one PictureDialog
 * at a time for loading messages, provides a two-press back exit for screens that supply a
 * warning, and pins the font scale to the default through getResources.
 */
package cn.net.vellazo.world.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import cn.google.zxing.common.Constant;
import cn.net.vellazo.world.module.statistics.mvp.StatisticsPresenter;
import cn.net.vellazo.world.utils.LogUtil;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.loading.PictureDialog;

import com.gyf.barlibrary.ImmersionBar;
import com.taobao.sophix.SophixManager;
import com.umeng.message.PushAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The activity itself, assigned in onCreate just before initStatistics reads it; null until
     * then.
     */
    protected Activity mContext;
    /**
     * Set only by initFragmentTransaction, which replaces it with a new transaction on every call;
     * the caller must commit it.
     */
    protected FragmentTransaction mFragmentTransaction;
    public StatisticsPresenter mStaPresenter;
    /**
     * The single loading dialog: getDialog replaces it, dismissDialog clears it to null, and
     * hideDialog keeps the reference.
     */
    protected PictureDialog mDialog;
    /**
     * Time in milliseconds of the last back press that showed the warning; starting at 0 means the
     * first press always shows the toast.
     */
    private long exitTime = 0;

    /**
     * 判断是否设置了透明度
     **/
    private boolean isTranslucentOrFloating() {
        // Defaults to false, so any reflection failure below treats the activity as opaque and the
        // orientation fix is skipped.
        boolean result = false;
        TypedArray ta = null;
        try {
            // Reads the framework's internal Window styleable array by reflection and resolves it
            // against this activity's theme. It then calls the static
            // ActivityInfo.isTranslucentOrFloating on the result; the finally block recycles the
            // TypedArray even if the invoke throws.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField
                    ("Window").get(null);
            ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ta != null)
                ta.recycle();
        }

        return result;
    }

    private boolean fixOrientation(Activity activity) {
        try {


            // Writes UNSPECIFIED straight into the activity's private mActivityInfo, so the
            // activity starts with no fixed orientation; returns false if the field cannot be
            // reached.
            Field field = Activity.class.getDeclaredField("mActivityInfo");

            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(activity);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        try {

            // On API 26 only, the window is first converted from translucent so the orientation
            // request applies to an opaque window; any exception, including one from super, is
            // printed and dropped.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                convertActivityFromTranslucent(this);
            }
            super.setRequestedOrientation(requestedOrientation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void convertActivityToTranslucent(Activity activity) {
        try {
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            // Finds the listener type by simple name among Activity's nested classes; if several
            // match, the last one wins, and it becomes the parameter type for the lookups below.
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            // Before Lollipop, convertToTranslucent takes only the listener; later it also takes
            // ActivityOptions, so the two branches look up different signatures.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Method method = Activity.class.getDeclaredMethod("convertToTranslucent",
                        translucentConversionListenerClazz);
                method.setAccessible(true);
                // Wrapping null in an array passes one null argument; a bare null would be read as
                // an empty argument list.
                method.invoke(activity, new Object[]{null});
            } else {
                Method method = Activity.class.getDeclaredMethod("convertToTranslucent",
                        translucentConversionListenerClazz,
                        ActivityOptions.class);
                method.setAccessible(true);
                method.invoke(activity, null, null);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void convertActivityFromTranslucent(Activity activity) {
        try {
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Applied before super.onCreate, so the UNSPECIFIED orientation is already in place when
        // the superclass setup runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                fixOrientation(this);
            }
        }


        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        // A layout id of 0 skips setContentView, for subclasses that build their content
        // themselves.
        if (getLayoutId() != 0)
            setContentView(getLayoutId());
        mContext = this;
        // initStatistics may be overridden but must leave mStaPresenter non-null, because the next
        // line calls onCreate on it without a check.
        initStatistics();
        mStaPresenter.onCreate();
        initImerBar();
        // init runs before initViews, and both run after the layout and status bar are set, so
        // both hooks can look up views.
        init();
        initViews(savedInstanceState);
        Log.e("wjh", "className :->>>>>>>>>>>" + getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mStaPresenter != null)
            mStaPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending toasts are cancelled only when isAppOnForeground reports that the app's process
        // is no longer foreground.
        if (!isAppOnForeground()) {
            ToastUtil.cancelToase();
        }
        if (mStaPresenter != null)
            mStaPresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        // The immersion bar is destroyed before super.onDestroy, pairing with initImerBar in
        // onCreate.
        destoryImerBar();
        super.onDestroy();
    }

    protected void initStatistics() {
        mStaPresenter = new StatisticsPresenter(mContext);
    }

    protected void init() {
    }


    protected void gone(View... vs) {
        // Null arrays, empty arrays and null entries are skipped, so callers can pass views that
        // may not exist.
        if (vs != null && vs.length > 0)
            for (View v : vs)
                if (v != null)
                    v.setVisibility(View.GONE);
    }

    protected void visible(View... vs) {
        if (vs != null && vs.length > 0)
            for (View v : vs)
                if (v != null)
                    v.setVisibility(View.VISIBLE);
    }

    protected void initFragmentTransaction() {
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
    }

    protected boolean isVisible(View v) {
        // Only VISIBLE counts; INVISIBLE and GONE both return false.
        return v.getVisibility() == View.VISIBLE ? true : false;
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void getData() {
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void handleEvents() {
    }

    /**
     * Return null or an empty string to keep the normal back behaviour; any other text turns on
     * the two-press exit and is shown as the warning toast.
     */
    protected abstract String getCloseWarning();

    /**
     * 初始化下弹窗
     */
    public PictureDialog getDialog() {
        // Each call dismisses a showing dialog and builds a new PictureDialog stored in mDialog;
        // while the activity is finishing it returns null and leaves mDialog unchanged.
        if (!isFinishing()) {
            dismissDialogOne();
            mDialog = new PictureDialog(this);
            return mDialog;
        }
        return null;
    }

    protected void dismissDialogOne() {
        try {
            // Only a showing dialog is dismissed, and not while finishing; an exception from
            // dismiss is printed and ignored.
            if (!isFinishing() && mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideDialog() {
        if (mDialog != null)
            mDialog.dismiss();
    }

    public void showDialog() {
        // getDialog runs twice here: the first instance, never shown, is replaced by the second,
        // which is the one shown and kept in mDialog.
        if (getDialog() != null) getDialog().show();
    }

    public void setDialogMsg(String msg) {
        // The update is dropped unless a dialog exists and is currently showing.
        if (mDialog != null && mDialog.isShowing())
            mDialog.setMsg(msg);
    }

    public void setDialogMsg(int msg) {
        if (mDialog != null && mDialog.isShowing())
            mDialog.setMsg(msg);
    }

    public void showDialogInt(int msg) {
        if (getDialog() != null) {
            mDialog.show();
            mDialog.setMsg(msg);
        }
    }

    public void dismissDialog() {
        // Unlike hideDialog, this also clears the reference, so setDialogMsg does nothing until a
        // new dialog is made.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home item closes this screen and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }


    /**
     * 点击两次退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 只有提供了退出提示的界面才需要点击两次退出
        final String warning = getCloseWarning();
        // Only a back key-down on a screen with a warning is consumed; other keys, and screens
        // with no warning, fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!TextUtils.isEmpty(warning)) {
                setTwoTimeFinsh(warning);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void initImerBar() {
        ImmersionBar.with(this).init();
    }

    protected void destoryImerBar() {
        ImmersionBar.with(this).destroy();
    }

    protected void fullScreen() {
        ImmersionBar.with(this).fullScreen(true).init();
    }

    protected void setStatusColor(int color) {
        ImmersionBar.with(this).statusBarColor(color).init();
    }

    public void setTwoTimeFinsh(final String warning) {
        // First press at 10,000 ms: 10,000 − 0 > 2000, so the time is stored and the warning
        // shown. A second press at 11,500 ms gives 1,500, which falls through to exit; a press
        // more than 2 s later starts over.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            exitTime = System.currentTimeMillis();
            ToastUtil.showToast(mContext, warning);
            return;
        }
        // The task goes to the background before either the process is killed or the activity is
        // finished.
        moveTaskToBack(false);
        ToastUtil.cancelToase();
        //收到热更新时杀死进程
        if (Constant.sophixCode == 12 || Constant.sophixCode == 18) {
            SophixManager.getInstance().killProcessSafely();
            // Setting the shared code to 6 means a later exit takes the finish branch unless the
            // code is set to 12 or 18 again.
            Constant.sophixCode = 6;
            LogUtil.i("MZWMZW-----", "baseactivity-code=6");
        } else
            finish();
    }


    /**
     * 1.系统在切换横竖屏的时候会回调Activity的
     * onConfigurationChanged方法  2.只要设置了
     * configChanges="orientation|keyboardHidden"
     * 这个属性后，此时就会将该消息派送到此方法。
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called only for its side effect of resetting the font scale; its return
        // value is discarded.
        if (newConfig.fontScale != 1)
            getResources();
        //getResources中恢复到100%
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // On API 26 only, returning to portrait converts the window back to translucent,
            // undoing the conversion done in setRequestedOrientation.
            Configuration configuration = newConfig;
            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                convertActivityToTranslucent(this);
            }
        }
        super.onConfigurationChanged(newConfig);

    }

    //还原系统字体大小
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any font scale other than 1 is replaced with a default configuration, so text ignores
        // the system font size; because the shared Resources are updated, later calls see scale 1
        // and skip this.
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }


    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // A null process list is treated as not in the foreground.
        if (appProcesses == null)
            return false;

        // Only a process named exactly after the package with IMPORTANCE_FOREGROUND counts.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    ) {
                return true;
            }
        }
        return false;
    }
}
