/*
 * Lists another user's circles, with paging run by BaseRecycleViewActivity. getData asks for the
 * first page and getLoadMore for the next, both with only the uid as parameter. Answers come back
 * through onSuccessCircleData and onSuccessCircleDataMore, which call setData with false and true
 * as the first argument. The two failure callbacks go to the base refresh-failure and
 * load-more-error handling. The cached first page is requested before the first network call and
 * shown only when it is non-empty; the rest of the contract callbacks are empty.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.bean.SettingCircleNoticeBean;
import cn.net.vellazo.world.module.mine.adapter.IIssueAdapterListener;
import cn.net.vellazo.world.module.mine.adapter.MineUserInfoCircleAdapter;
import cn.net.vellazo.world.module.mine.mvp.MineUserCircleContacts;
import cn.net.vellazo.world.module.mine.mvp.OtherMineCircleMorePresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All circles of another user (uid), titled as the caller asks; the cached first page of that user
 * shows first, a row opens its circle.
 */
public class OtherMineCircleMoreActivity extends BaseRecycleViewActivity<MineUserCircleContacts.IView, OtherMineCircleMorePresenter,
        MineUserInfoCircleAdapter, CircleOtherPeopleCircleDataBean> implements MineUserCircleContacts.IView {
    @Autowired
    int uid;
    @Autowired
    String title;

    @Override
    protected OtherMineCircleMorePresenter initPresenter() {
        return new OtherMineCircleMorePresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Injection comes before setTitle and before any request, because title and uid are read
        // right after it.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        setTitle(title);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MineUserInfoCircleAdapter(R.layout.mine_user_info_circle_list_item);
        mAdapter.setmIIssueAdapterListener(new IIssueAdapterListener() {
            @Override
            public void onClickListener(View view, int position, int circleId) {
                // Only a row click does anything here: it opens the circle whose id the adapter
                // reports. The settings, id and visibility hooks are left empty.
                RouterUtils.getInstance().circleMain(circleId);
            }

            @Override
            public void onClickIssueSettingListener(View view, int position) {

            }

            @Override
            public void onCircleId(int id) {

            }

            @Override
            public void isPubOrPri(int id, TextView tvYS) {

            }
        });
        // The listener is set before init hands the adapter to the base class.
        init(mAdapter);
        // Order: loader, then the cache request, then the network request, so cached rows can
        // replace the loader while the first page is still pending.
        showLoading();
        mPresenter.setCacheOtherCircleData();
        getData();
    }

    /**
     * A new map on each call; the uid goes out as decimal text, so 1024 is sent as "1024".
     */
    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(uid));
        return map;
    }

    @Override
    public void getData() {
        mPresenter.getUserInfoCircle(params());
    }

    @Override
    public void getLoadMore() {
        mPresenter.getUserInfoCircleMore(params());
    }

    @Override
    public void onSuccessCircleData(BaseResponse<List<CircleOtherPeopleCircleDataBean>> circleData) {
        setData(false, false, circleData);
    }

    @Override
    public void onSuccessCircleDataMore(BaseResponse<List<CircleOtherPeopleCircleDataBean>> circleData) {
        setData(true, false, circleData);
    }

    @Override
    public void onFailCircleData(BaseResponse<List<CircleOtherPeopleCircleDataBean>> circleData) {
        onRefreshFail(circleData);
    }

    @Override
    public void onFailCircleDataMore(BaseResponse<List<CircleOtherPeopleCircleDataBean>> circleData) {
        // A failed next page ends the load-more state and shows the server's message; rows already
        // loaded stay.
        loadMoreError();
        ToastUtil.showToast(this, circleData.getErrorMsg());
    }

    @Override
    public void setCacheOtherCircleData(List<CircleOtherPeopleCircleDataBean> bean) {
        // An empty or null cache changes nothing, so the loader stays until the network answers.
        if (Utils.checkListNotNull(bean)) {
            showCompleted();
            mAdapter.setNewData(bean);
        }
    }

    @Override
    public void onLoadError(String errMsg) {
        // Routed to the general error handling with a toast.
        onError(errMsg, true);
    }

    @Override
    public void setCacheMyCircleData(List<CircleOtherPeopleCircleDataBean> bean) {

    }

    @Override
    public void setCache(CircleOtherPeopleCircleDataBean bean) {

    }

    @Override
    public void onSuccessCircleSort(BaseResponse baseResponse) {

    }

    @Override
    public void onSuccessCircleNotice(BaseResponse<List<SettingCircleNoticeBean>> baseResponse) {

    }

    @Override
    public void onSuccessCircleNoticeChange(BaseResponse baseResponse) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {

    }

    @Override
    public void onLoadSuccess(BaseResponse data) {

    }
}
