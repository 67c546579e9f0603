/*
 * Base for MVP support fragments that take a search keyword; subclasses implement initPresenter
 * and changeSearchKeyword. onViewCreated attaches the presenter, creates a statistics presenter
 * and binds ButterKnife, then calls initTitle, initLoadView, initViews and setCache in that order.
 * setUserVisibleHint and onViewCreated share visibility flags, so onFragmentFirstVisible runs once
 * per creation cycle and onFragmentVisibleChange fires on each show or hide edge. onResume and
 * onPause report the page to Umeng and the statistics presenter, onStop can send a duration record
 * armed by setTimeState, and onDestroyView unbinds views and detaches both presenters.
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

import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

@SuppressWarnings("rawtypes")
public abstract class GfanBaseSearchFragment<V extends BaseMvp.BaseView, P extends BaseMvp.RxPresenter> extends BaseFragment
        implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * Found by R.id.parents inside parentView after binding; null when the layout lacks that id.
     */
    public View mParents;
    public NetLoadView mLoadViewNl; //网络异常loading view
    private Unbinder bind;
    public P mPresenter;
    /**
     * Used for every EasyPermissions request made through requestPermission.
     */
    public static final int REQUEST_PERMISSION_CODE = 100;
    /**
     * Points at this instance between onViewCreated and onDestroyView, and is null otherwise.
     */
    public Fragment fragment;
    /**
     * Recreated by initStatistics on each onViewCreated and detached in onDestroyView.
     */
    public StatisticsPresenter mStaPresenter;
    protected NavView mNavView;

    private long mBeginTime;
    /**
     * Once set by setTimeState it is never cleared here, so every later onStop reports a duration.
     */
    private boolean mIsTimeState = false;
    private String mActType;
    /**
     * Caller-owned map held by reference; onStop adds duration and version to it.
     */
    private Map<String, String> params;

    private boolean isFirstVisible; //第一次可见(只执行一次)
    private boolean isFragmentVisible; //Fragment是否可见(多次执行)
    private boolean isReuseView; //是否重用View
    /**
     * Holds the first created view and doubles as the flag that the first-visible check in
     * onViewCreated has run; reset only by initVariable.
     */
    private View rootView;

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
            // The flag is updated after the callback, so isFragmentVisible() inside the callback
            // reports the old state.
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        // Here the flag is cleared before the callback runs, the reverse of the visible case.
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    //ui可见
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    //视图创建之后第一次可见
    protected void onFragmentFirstVisible() {

    }

    public void onRefreshError(String error) {

    }

    /**
     * Hook called by the load view's retry listener after it switches back to loading.
     */
    public void getData() {

    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts each creation with isFirstVisible true, no stored view and reuse enabled.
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
            // With reuse enabled, the stored first view replaces the incoming one before the
            // superclass receives it.
            rootView = this.rootView;
        }

        super.onViewCreated(rootView, savedInstanceState);

        this.fragment = this;
        initStatistics();
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        // The Unbinder is kept so onDestroyView can release the bindings.
        bind = ButterKnife.bind(this, parentView);
        this.mParents = parentView.findViewById(R.id.parents);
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
        // The retry listener puts the view back into loading and calls getData, so a subclass must
        // override getData for retry to reload anything.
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
            // loading() also makes the view visible again after showCompleted hid it.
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

    /**
     * Null or empty info shows the default text; the view's visibility is not touched here.
     */
    protected void showNoData(String info) {
        if (mLoadViewNl != null) {
            mLoadViewNl.nullResult(TextUtils.isEmpty(info) ? "没有数据～" : info);
        }
    }

    protected void showNoData(String info, int drawable) {
        if (mLoadViewNl != null) {
            mLoadViewNl.nullResult(TextUtils.isEmpty(info) ? "没有数据～" : info, drawable);
        }
    }

    /**
     * type 1 uses the search image, 2 the message image and 3 the content image; any other value,
     * such as 0, falls back to showNoData without an image.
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
     * Runs from onCreate and onDestroy, so a reused instance goes through first-visible handling
     * again.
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
     * Tracks the last show or hide edge handled, not the raw hint value.
     */
    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }


    protected abstract P initPresenter();

    /**
     * Each subclass must define how a new search keyword is applied to its content.
     */
    public abstract void changeSearchKeyword(String keyword);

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
        MobclickAgent.onPause(this.getActivity());
        // The page name is the runtime class name, paired with the page start sent in onResume.
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.mPresenter != null) {
            mPresenter.onResume();
        }
        if (mStaPresenter != null){
            mStaPresenter.onResume();
        }
        MobclickAgent.onResume(this.getActivity());
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    /**
     * 统计解绑 fragment置空 BUTTERKNIFE解绑 presenter解绑
     */
    @Override
    public void onDestroyView() {
        // The statistics presenter is detached before the superclass destroys the view;
        // ButterKnife is then unbound and the main presenter detached.
        if (mStaPresenter != null){
            mStaPresenter.detachView();
        }
        super.onDestroyView();
        fragment = null;
        if (bind != null) {
            bind.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the visibility flags and the stored view so a reused instance starts fresh.
        initVariable();
    }

    /**
     * 错误处理
     */
    public void onError(String errorMsg, boolean isShowNoData) {
        // The error state is always shown; isShowNoData only adds a toast with errorMsg.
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
        // info is the rationale text; outcomes reach the granted, denied and rationale callbacks
        // below via onRequestPermissionsResult.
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
        // Forwarding with this as receiver is how EasyPermissions reaches the callbacks this class
        // implements.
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
        // Timing is only armed here; the record is built and sent in onStop.
        this.mIsTimeState = true;
        this.mActType = type;
        this.params = params;
    }

    /**
     * 按钮点击统计
     */
    public void setOnClickState(String type, final Map<String, String> params) {

        // The record is sent immediately. The caller's map gains clickTime, formatted as
        // yyyy-MM-dd HH:mm:ss, and version, replacing any existing values for those keys.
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

            // Measures from the latest onStart to this stop, in the unit Utils.getTimeM returns.
            int time = Utils.getTimeM(mBeginTime, end);

            params.put("duration", String.valueOf(time));
            params.put("version", APKVersionCodeUtils.getVerName(mContext));
            dataStatistics.setParams(mActType, params);
        }
    }

    ////////////////////////////////////////////// 统计 ////////////////////////////////////////////

    public void setCurrentTab(boolean currentTab){

    }

    @Override
    public void setCache(){

    }
}
