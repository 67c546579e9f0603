/*
 * Base for MVP screens built as support fragments. onViewCreated wires a presenter, a statistics
 * presenter, ButterKnife bindings, a title bar and a NetLoadView in a fixed order, then hands
 * control to the subclass hooks initViews and setCache. setUserVisibleHint and view creation share
 * flags so that onFragmentFirstVisible runs once per creation cycle and onFragmentVisibleChange
 * fires on each real show or hide edge. Lifecycle methods feed Umeng page tracking, the statistics
 * presenter and an optional duration record sent in onStop. addObserver collects RxJava
 * disposables that onDestroy disposes, and permission requests go through EasyPermissions with
 * this fragment as the callback target.
 */
package cn.net.vellazo.world.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.statistics.DataStatistics;
import cn.net.vellazo.world.module.statistics.mvp.StatisticsPresenter;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.APKVersionCodeUtils;
import cn.net.vellazo.world.utils.DateUtil;
import cn.net.vellazo.world.utils.LogUtil;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.header.NavView;
import cn.net.vellazo.world.widget.netempty.NetLoadView;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 业务类基类
 */
@SuppressWarnings("rawtypes")
public abstract class GfanBaseFragment<V extends BaseMvp.BaseView, P extends BaseMvp.RxPresenter> extends BaseFragment
        implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * Looked up by R.id.parents inside parentView after binding; it is null if the layout has no
     * such view.
     */
    public View mParents;
    public NetLoadView mLoadViewNl; //网络异常loading view
    protected CompositeDisposable mCompositeDisposable;
    private Unbinder bind;
    public P mPresenter;
    /**
     * requestPermission passes this code to EasyPermissions for every request from this base, so
     * callbacks cannot tell separate requests apart by code alone.
     */
    public static final int REQUEST_PERMISSION_CODE = 100;
    /**
     * Self reference set in onViewCreated and cleared in onDestroyView, so it is non-null only
     * while the view exists.
     */
    public Fragment fragment;
    protected NavView mNavView;

    /**
     * Wall-clock start time, stamped in onStart and read in onStop when timing is enabled.
     */
    private long mBeginTime;
    /**
     * Stays true once setTimeState is called; only then does onStop send a duration record.
     */
    private boolean mIsTimeState = false;
    private String mActType;
    /**
     * The caller's own map, kept by reference; onStop writes duration and version into it.
     */
    private Map<String, String> params;

    private boolean isFirstVisible; //第一次可见(只执行一次)
    private boolean isFragmentVisible; //Fragment是否可见(多次执行)
    private boolean isReuseView; //是否重用View
    /**
     * First view seen by onViewCreated. It also marks that the first-visible check has already
     * run, and only initVariable clears it.
     */
    private View rootView;

    public StatisticsPresenter mStaPresenter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) {
            return;
        }
        //可见，并且没有加载过
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }
        //可见
        if (isVisibleToUser) {
            // The callback runs before the flag is set, so isFragmentVisible() inside it still
            // returns the previous state.
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }


    /**
     * Hook for loading data; the NetLoadView retry listener calls it after switching back to the
     * loading state.
     */
    public void getData() {

    }


    //ui可见
    protected void onFragmentVisibleChange(boolean isVisible) {

    }


    public void onRefreshError(String error) {

    }

    //视图创建之后第一次可见
    protected void onFragmentFirstVisible() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the visibility bookkeeping so each creation starts with isFirstVisible true and
        // no stored view.
        initVariable();
    }


    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        //用来判断是否走过
        if (this.rootView == null) {
            this.rootView = rootView;
            if (getUserVisibleHint()) {
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }
        //重用View
        if (isReuseView && this.rootView != null) {
            // With reuse on, which is the default, any later view argument is swapped for the
            // stored first view before it reaches the superclass.
            rootView = this.rootView;
        }

        super.onViewCreated(rootView, savedInstanceState);

        this.fragment = this;
        initStatistics();
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        // Binds against parentView, not the rootView argument.
        bind = ButterKnife.bind(this, parentView);
        mParents = parentView.findViewById(R.id.parents);
        mStaPresenter.onCreate();
        initTitle();
        initLoadView();
        initViews();
        setCache();
    }



    //init StatisticsPresenter
    protected void initStatistics(){
        mStaPresenter = new StatisticsPresenter(mContext);
    }

    //init title
    protected void initTitle() {
        mNavView = (NavView) parentView.findViewById(R.id.nav_title);
    }

    //初始化initLoadView
    protected void initLoadView() {
        mLoadViewNl = (NetLoadView) parentView.findViewById(R.id.fl_loading);
        if (mLoadViewNl != null) {
            mLoadViewNl.setListener(new NetLoadView.Listener() {
                @Override
                public void retry() {
                    mLoadViewNl.loading();
                    getData();
                }
            });
        }
    }

    protected void showLoading() {
        if (mLoadViewNl != null) {
            mLoadViewNl.setVisibility(View.VISIBLE);
            mLoadViewNl.loading();
        }
    }

    protected void showCompleted() {
        if (mLoadViewNl != null) {
            mLoadViewNl.success();
        }
    }

    protected void showError() {
        if (mLoadViewNl != null) {
            mLoadViewNl.setVisibility(View.VISIBLE);
            mLoadViewNl.error();
        }
    }

    protected void showNoData(String info) {
        if (mLoadViewNl != null) {
            // TextUtils.isEmpty makes null or empty info fall back to the default text; visibility
            // is left unchanged.
            mLoadViewNl.nullResult(TextUtils.isEmpty(info) ? "没有数据～" : info);
        }
    }

    protected void showNoData(String info, int drawable) {
        if (mLoadViewNl != null) {
            mLoadViewNl.nullResult(TextUtils.isEmpty(info) ? "没有数据～" : info, drawable);
        }
    }

    /**
     * Maps type to an empty-page image: 1 is search, 2 is message and 3 is content. Any other
     * value, such as 0, uses the one-argument showNoData with no image.
     */
    protected void showNoDataType(String info, int type) {
        if (type == 1) {
            showNoData(info, R.drawable.ic_empty_page_search);
        } else if (type == 2) {
            showNoData(info, R.drawable.ic_empty_page_msg);
        } else if (type == 3) {
            showNoData(info, R.drawable.ic_empty_page_content);
        } else {
            showNoData(info);
        }
    }

    /**
     * Called from onCreate and onDestroy, so a reused instance repeats the first-visible handling;
     * view reuse defaults to on.
     */
    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView = true;
    }

    /**
     * 设置是否使用 reuseView 功能
     */
    protected void reuseView(boolean isReuse) {
        isReuseView = isReuse;
    }

    /**
     * Reflects the last edge handled by setUserVisibleHint or onViewCreated, not the raw hint.
     */
    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }


    protected abstract P initPresenter();

    @Override
    protected void initViews() {
        //给view设置数据
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mStaPresenter != null){
            mStaPresenter.onPause();
        }
        // Page end is keyed by the runtime class name, so each subclass is tracked as its own
        // page, matching the start sent in onResume.
        MobclickAgent.onPause(this.getActivity());
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.mPresenter != null) {
            mPresenter.onResume();
        }
        if (this.mStaPresenter != null) {
            mStaPresenter.onResume();
        }
        MobclickAgent.onResume(this.getActivity());
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    /**
     * 统计解绑 fragment置空 presenter解绑
     */
    @Override
    public void onDestroyView() {
        // The statistics presenter is detached before the superclass tears down the view; the main
        // presenter is detached after.
        if (mStaPresenter != null){
            mStaPresenter.detachView();
        }
        super.onDestroyView();
        fragment = null;
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after disposing so that a later addObserver builds a fresh container instead of
        // adding to a disposed one.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        initVariable();
    }

    /**
     * 错误处理
     */
    public void onError(String errorMsg, boolean isShowNoData) {
        // The load view always switches to the error state; isShowNoData only decides whether
        // errorMsg is also shown as a toast.
        dismissDialog();
        showError();
        if (isShowNoData) {
            ToastUtil.showToast(getContext(), errorMsg);
        }
    }

    /**
     * 检测权限
     */
    public boolean checkPermissions(String[] permissions) {
        return EasyPermissions.hasPermissions(mContext, permissions);
    }

    /**
     * 请求权限
     *
     * @param permissions permission
     * @param info        Rationale
     */
    public void requestPermission(String[] permissions, String info) {
        // info is the rationale text. Results return through onRequestPermissionsResult, which
        // hands them to EasyPermissions to drive the granted, denied and rationale callbacks
        // below.
        EasyPermissions.requestPermissions(this, info, REQUEST_PERMISSION_CODE, permissions);
    }

    ////////////////////////////////////////////// 权限回调 ////////////////////////////////////////////
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtil.i("MZWMZW-----", "onPermissionsGranted");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        LogUtil.i("MZWMZW-----", "onRationaleAccepted");
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        LogUtil.i("MZWMZW-----", "onRationaleDenied");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        LogUtil.i("MZWMZW-----", "onRequestPermissionsResult");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    ////////////////////////////////////////////// 权限回调 ////////////////////////////////////////////

    ////////////////////////////////////////////// 统计 ////////////////////////////////////////////

    @Override
    public void onStart() {
        super.onStart();

        mBeginTime = System.currentTimeMillis();
    }

    /**
     * 页面时间统计，在onStop()中判断是否已经设置得进行统计。
     */
    public void setTimeState(String type, Map<String, String> params) {
        this.mIsTimeState = true;
        this.mActType = type;
        this.params = params;
    }

    /**
     * 按钮点击统计
     */
    public void setOnClickState(String type, final Map<String, String> params) {

        // Sent immediately rather than in onStop. The passed map is modified in place: clickTime,
        // formatted as yyyy-MM-dd HH:mm:ss, and version are added before DataStatistics receives
        // it, overwriting any keys of the same name.
        final long time = System.currentTimeMillis();
        DataStatistics dataStatistics = DataStatistics.getInstance();
        dataStatistics.foundPresenter(mContext);

        params.put("clickTime", DateUtil.dateToStr(time, "yyyy-MM-dd HH:mm:ss"));
        params.put("version", APKVersionCodeUtils.getVerName(mContext));
        dataStatistics.setParams(type, params);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mIsTimeState) {
            long end = System.currentTimeMillis();
            DataStatistics dataStatistics = DataStatistics.getInstance();
            dataStatistics.foundPresenter(mContext);

            // Covers the span since the latest onStart, in whatever unit Utils.getTimeM returns.
            int time = Utils.getTimeM(mBeginTime, end);

            params.put("duration", String.valueOf(time));
            params.put("version", APKVersionCodeUtils.getVerName(mContext));
            dataStatistics.setParams(mActType, params);
        }
    }

    ////////////////////////////////////////////// 统计 ////////////////////////////////////////////
    //////////////////////////////////////////// 观察者管理 ///////////////////////////////////////////
    protected void addObserver(Disposable disposable) {
        // Created lazily, so a screen that never subscribes never allocates one.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void setCurrentTab(boolean currentTab){

    }

    @Override
    public void setCache(){

    }
}
