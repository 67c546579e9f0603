/*
 * Abstract base screen that wires an MVP presenter, view binding, a shared header bar and a
 * load-state cover into the activity lifecycle, and adds analytics, permission and share-result
 * handling. init() creates and attaches the presenter, binds views, looks up the header and cover,
 * then runs the initViews and back-button hooks that subclasses override. onDestroy reverses this:
 * it unbinds views, disposes subscriptions collected by addObserver and detaches the presenter.
 * Stay-time statistics depend on onStart recording a start time and onStop reporting the elapsed
 * time once setTimeState has armed it. Share results reach the callbacks at the bottom only after
 * initShareResult has created the handlers.
 */
package cn.net.vellazo.world.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.statistics.DataStatistics;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.APKVersionCodeUtils;
import cn.net.vellazo.world.utils.DateUtil;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.header.NavView;
import cn.net.vellazo.world.widget.netempty.NetLoadView;
import cn.net.vellazo.world.widget.slideing.SlidingLayout;
import cn.net.vellazo.world.widget.timer.FloatViewManager;

import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * init casts this activity to V when attaching the presenter, so a subclass is expected to
 * implement the view interface its presenter works with.
 */
public abstract class GfanBaseActivity<V extends BaseMvp.BaseView, P extends BaseMvp.RxPresenter<V>>
        extends BaseActivity implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks,
        pub.devrel.easypermissions.EasyPermissions.RationaleCallbacks, IUiListener, WbShareCallback {

    /**
     * Looked up by id in init; stays null when the layout has no such view.
     */
    protected View mParents;
    protected NavView mNavView;
    /**
     * Every show* method checks this for null, so layouts without the cover simply skip load-state
     * changes.
     */
    public NetLoadView mLoadViewNl;
    public P mPresenter;
    private Unbinder mBinder;

    /**
     * Created lazily by addObserver and disposed in onDestroy.
     */
    protected CompositeDisposable mCompositeDisposable;


    public static final int REQUEST_PERMISSION_CODE = 100;

    /**
     * Read once inside init, so a subclass must set it before init runs, for example in a field
     * initializer.
     */
    protected boolean enableSliding = false;
    //处理浮层
    protected FloatViewManager mFloatViewManager;
    //阅读计时
    private Disposable mTimeDisposable;

    @Override
    protected void init() {
        super.init();
        PushAgent.getInstance(this.getApplicationContext()).onAppStart();
        mContext = this;
        mPresenter = initPresenter();
        if (mPresenter != null) {
            // Attached before initViews runs, so subclass view setup can already call into a
            // presenter that has its view.
            mPresenter.attachView((V) this);
        }
        mBinder = ButterKnife.bind(this);
        mParents = findViewById(R.id.parents);
        mFloatViewManager = FloatViewManager.getInstance();
        // Order matters: initLeftBack reads mNavView set by initTitle, and the cover is found
        // before initViews so subclasses can call showLoading there.
        initTitle();
        initLoadView();
        initViews();
        initLeftBack();
        if (enableSliding) {
            mSlidingLayout = new SlidingLayout(this);
            mSlidingLayout.bindActivity(this);
        }

    }

    private WbShareHandler mWbShareHandler;
    private Tencent tencent;

    /**
     * Until this runs, tencent and mWbShareHandler stay null and onActivityResult and onNewIntent
     * skip share-result dispatch.
     */
    public void initShareResult() {
        mWbShareHandler = new WbShareHandler(this);
        mWbShareHandler.registerApp();
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
    }

    /**
     * 初始化presenter
     *
     * @return
     */
    protected abstract P initPresenter();


    /**
     * 初始化数据（异步数据在此添加）
     */
    @Override
    public void getData() {

    }

    /**
     * Empty hook; subclasses put their view setup here and it runs during init.
     */
    @Override
    @Subscribe
    protected void initViews() {

    }

    SlidingLayout mSlidingLayout;

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only on API level 26 exactly: landscape turns swipe-to-finish off and portrait turns it
        // back on, while other versions leave the sliding layout unchanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
                if (mSlidingLayout != null) {
                    mSlidingLayout.setCanScrollFinish(false);
                }
            } else {
                if (mSlidingLayout != null) {
                    mSlidingLayout.setCanScrollFinish(true);
                }
            }
        }
    }

    @Override
    protected String getCloseWarning() {
        // Returning null means this base class supplies no close warning text; subclasses may
        // override.
        return null;
    }

    /**
     * 开启计时  -10秒 不退出 就执行阅读帖子
     *
     * @param tid
     */
    public void startTimeout(Object tid) {
        final Map<String, Object> map = new HashMap<>();
        map.put("tid", tid);
        // The report fires only if the activity stays 10 seconds after this call; closeTimeout
        // cancels it. Calling this again cancels any earlier timer before starting a new one.
        closeTimeout();
        // The disposable is kept in mTimeDisposable so closeTimeout can cancel the pending report;
        // the report call itself runs on the main thread.
        mTimeDisposable = Observable.just(1)
                .delay(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        LikeManager.getInstance().taskReport("reading", map);
                    }
                });
    }

    /**
     * 关闭计时器
     */
    public void closeTimeout() {
        // Disposing a timer that has already fired or been cancelled has no effect, so this can be
        // called at any time, including before any timer exists.
        if (mTimeDisposable != null) {
            mTimeDisposable.dispose();
        }
    }

    protected void initTitle() {
        mNavView = findViewById(R.id.nav_title);
    }

    @Override
    public void setTitle(int titleId) {
        if (null != mNavView) {
            mNavView.setVisibility(View.VISIBLE);
            // The header may be hidden in the layout, so it is made visible before the text is
            // set; without a header both setTitle overloads do nothing.
            mNavView.getTitleTV().setText(titleId);
        }
    }

    public void setTitle(String title) {
        if (null != mNavView) {
            mNavView.setVisibility(View.VISIBLE);
            mNavView.getTitleTV().setText(title);
        }
    }


    /**
     * The back arrow calls finishPage rather than finish, so a subclass that overrides finishPage
     * also changes what the arrow does.
     */
    protected void initLeftBack() {
        if (null != mNavView) {
            mNavView.getLeftIV().setImageResource(R.drawable.ic_black_back);
            mNavView.getLeftIV().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishPage();
                }
            });
        }
    }

    protected void finishPage() {
        finish();
    }

    /**
     * 初始化加载载入管理，如果需要，在onCreate中调用即可
     */
    protected void initLoadView() {
        mLoadViewNl = findViewById(R.id.low_cover);
        if (null != mLoadViewNl) {
            mLoadViewNl.setListener(new NetLoadView.Listener() {
                @Override
                public void retry() {
                    // Retry switches the cover back to loading and calls getData again, so getData
                    // is expected to run more than once.
                    mLoadViewNl.loading();
                    getData();
                }
            });
        }
    }

    protected void showLoading() {
        if (null != mLoadViewNl) {
            mLoadViewNl.loading();
        }
    }

    protected void showCompleted() {
        if (null != mLoadViewNl) {
            mLoadViewNl.success();
        }
    }

    protected void showError() {
        if (null != mLoadViewNl) {
            // Only this overload forces the cover visible before showing the error; the message
            // overload leaves visibility to NetLoadView.
            mLoadViewNl.setVisibility(View.VISIBLE);
            mLoadViewNl.error();
        }
    }

    protected void showError(String errorMsg) {
        if (null != mLoadViewNl) {
            mLoadViewNl.error(errorMsg);
        }
    }

    protected void showNoData(String toast) {
        if (null != mLoadViewNl) {
            // A null or empty toast falls back to the default empty-data text; the drawable
            // overload below does the same.
            mLoadViewNl.nullResult(TextUtils.isEmpty(toast) ? "没有数据～" : toast);
        }
    }

    /**
     * 处理缺省数据 分类
     *
     * @param toast
     * @param drawableId
     */
    protected void showNoData(String toast, int drawableId) {
        if (null != mLoadViewNl) {
            mLoadViewNl.nullResult(TextUtils.isEmpty(toast) ? "没有数据～" : toast, drawableId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any toast shown through ToastUtil is cancelled when the screen pauses.
        ToastUtil.cancelToase();
        if (null != mFloatViewManager) {
            mFloatViewManager.onPause();
        }
        MobclickAgent.onPause(this);
    }

    /**
     * Set by setTimeState and read in onStop to build the stay-time report.
     */
    private String mActType;
    private long mBeginTime;
    private boolean mIsTimeState = false;
    private Map<String, String> params;

    @Override
    protected void onStart() {
        super.onStart();
        // Reset on every onStart, so the reported duration covers only the latest visible stretch:
        // start at 1000 ms and stop at 31000 ms passes a 30000 ms span to Utils.getTimeM.
        mBeginTime = System.currentTimeMillis();
    }

    /**
     * Nothing here clears mIsTimeState, so once armed, every later onStop reports again,
     * overwriting the same keys in the caller's map.
     */
    public void setTimeState(String actType, Map<String, String> map) {
        mIsTimeState = true;
        mActType = actType;
        params = map;

    }

    /**
     * Reports a click at once, adding clickTime and version to the caller's map; with a null map
     * the presenter is still set up but nothing is reported.
     */
    public void setOnClickState(String actType, Map<String, String> map) {
        long mTime = System.currentTimeMillis();
        DataStatistics dataStatistics = DataStatistics.getInstance();
        dataStatistics.foundPresenter(mContext);
        if (null != map) {
            map.put("clickTime", DateUtil.dateToStr(mTime, "yyyy-MM-dd HH:mm:ss"));
            map.put("version", APKVersionCodeUtils.getVerName(mContext.getApplicationContext()));
            dataStatistics.setParams(actType, map);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any exception while building or sending the report is swallowed, so onStop always
        // returns normally.
        try {
            if (mIsTimeState) {//只有埋点事件才进行统计
                long mEndTime = System.currentTimeMillis();
                DataStatistics dataStatistics = DataStatistics.getInstance();
                dataStatistics.foundPresenter(mContext);
                int m = Utils.getTimeM(mBeginTime, mEndTime);
                if (null != params) {
                    params.put("duration", String.valueOf(m));
                    params.put("version", APKVersionCodeUtils.getVerName(mContext.getApplicationContext()));
                    dataStatistics.setParams(mActType, params);
                }
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (null != mPresenter) {
            mPresenter.onResume();
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBinder != null) {
            mBinder.unbind();
        }
        // The check keeps dispose to a single call even if onDestroy runs on an already-disposed
        // container.
        if (null != mCompositeDisposable) {
            if (!mCompositeDisposable.isDisposed()) {
                mCompositeDisposable.dispose();
            }

        }
        if (mPresenter != null) {
            // Runs after subscriptions are disposed, so pending Rx callbacks are stopped before
            // the presenter loses its view.
            mPresenter.detachView();
        }

        if (null != mFloatViewManager) {
            mFloatViewManager.destory();
        }

    }

    /**
     * 添加订阅
     *
     * @param disposable Disposable
     */
    protected void addObserver(Disposable disposable) {
        // Lazily created; once onDestroy has disposed it, a disposable added later is disposed
        // right away by CompositeDisposable.
        if (mCompositeDisposable == null)
            mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(disposable);
    }


    /**
     * 刷新失败
     */
    public void onRefreshFail(BaseResponse response) {
        dismissDialog();
        // response is dereferenced without a check, so callers must pass a non-null response.
        ToastUtil.showToast(this, response.getErrorMsg());

    }

    public void onError(String message, boolean showToast) {
        dismissDialog();
        // The error cover is shown whether or not the toast is requested.
        showError();
        if (showToast) {
            ToastUtil.showToast(this, message);
        }
    }

    /**
     * 检测权限
     *
     * @param permissions
     * @return
     */
    public boolean checkPermissions(String[] permissions) {
        return EasyPermissions.hasPermissions(getApplicationContext(), permissions);
    }

    /**
     * 动态申请权限
     *
     * @param permissions 申请的权限
     * @param content     申请权限描述
     */
    public void requestPermission(String[] permissions, String content) {
        // Every request uses REQUEST_PERMISSION_CODE, so the result callbacks below cannot tell
        // separate requests apart by code.
        pub.devrel.easypermissions.EasyPermissions.requestPermissions(this, content,
                REQUEST_PERMISSION_CODE, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied on
            // this activity; any exception is printed, not rethrown.
            pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * 处理无数据，类型（不同页面-不同图片）
     *
     * @param toast
     * @param type
     */

    protected void showNoDataType(String toast, int type) {
        // Types 1, 2 and 3 choose the search, message and content empty images; any other value
        // shows the default empty view.
        if (type == 1) {
            showNoData(toast, R.drawable.ic_empty_page_search);
        } else if (type == 2) {
            showNoData(toast, R.drawable.ic_empty_page_msg);
        } else if (type == 3) {
            showNoData(toast, R.drawable.ic_empty_page_content);
        } else {
            showNoData(toast);
        }
    }

    protected void initTopMenu(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Pads the view's top by the status bar height so its content starts below the status
            // bar; older versions get no padding.
            view.setPadding(0, getStatusBarHeight(), 0, 0);
        }
    }

    protected static int getStatusBarHeight() {
        int result = 0;
        try {
            // Looks up the platform's own dimension; when it is missing the id is 0 and the method
            // returns 0.
            int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = Resources.getSystem().getDimensionPixelSize(resourceId);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the Tencent SDK only after initShareResult has run and only for
        // this one request code.
        if (tencent != null && requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
    }


    // 以下为分享的回调
    @Override
    public void onComplete(Object response) {
        ToastUtil.showToast(this, "分享成功");
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtil.showToast(this, "分享失败");
    }

    @Override
    public void onCancel() {
        ToastUtil.showToast(this, "取消分享");
    }

    @Override
    public void onWbShareSuccess() {
        // Weibo share callbacks use the platform Toast directly with a long duration rather than
        // ToastUtil.
        Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onWbShareCancel() {
        Toast.makeText(this, "分享取消", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onWbShareFail() {
        Toast.makeText(this, "分享失败", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Weibo share results arrive as a new intent and are passed to the handler only if
        // initShareResult created it.
        if (mWbShareHandler != null) {
            mWbShareHandler.doResultIntent(intent, this);
        }
    }
}
