/*
 * Lists the joined circles, each with a push switch, and sends each flip to the presenter as
 * circleId plus allowPush. A flip goes through the adapter listener to change, which records the
 * row and the asked value in mChangePosition and mChangeValue, shows a dialog and sends the
 * request. onSuccessCircleNoticeChange writes the value into the row only on success, while
 * onError only redraws. Redrawing makes convert reset the switch from the stored allowPush, so a
 * refused or failed change shows the old state again. One change is tracked at a time, and -1
 * means none is pending.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.Switch;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.bean.SettingCircleNoticeBean;
import cn.net.vellazo.world.module.mine.adapter.ISettingUserCircle;
import cn.net.vellazo.world.module.mine.mvp.MineUserCircleContacts;
import cn.net.vellazo.world.module.mine.mvp.MineUserCirclePresenter;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Circle message settings: each joined circle with a switch for its push messages (allowPush "1"
 * on, "0" off). A refused change puts the switch back.
 */
public class SettingUserCircleActivity extends BaseRecycleViewActivity<MineUserCircleContacts.IView, MineUserCirclePresenter,
        SettingUserCircleActivity.CircleNoticeAdapter, SettingCircleNoticeBean> implements MineUserCircleContacts.IView, ISettingUserCircle {

    /**
     * Row whose change is on its way, with the value it asked for.
     */
    private int mChangePosition = -1;
    /**
     * Holds "1" or "0" as passed to change, and is read only when a successful reply arrives.
     */
    private String mChangeValue;

    @Override
    protected MineUserCirclePresenter initPresenter() {
        return new MineUserCirclePresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        setTitle("圈子消息设置");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CircleNoticeAdapter(this);
        init(mAdapter);
        // The circle list arrives in one request, so loading more is turned off.
        mRefreshLayout.setEnableLoadMore(false);
        showLoading();
        getData();
    }

    @Override
    public void getData() {
        // The request carries no parameters, and its reply comes back through
        // onSuccessCircleNotice.
        mPresenter.setCircleNoticeData(new HashMap<>());
    }

    @Override
    public void setCircleStatusTrueListener(int position, int fid, String name) {
        // The circle name the adapter passes is not part of the request.
        change(position, fid, "1");
    }

    @Override
    public void setCircleStatusFalseListener(int position, int fid, String name) {
        change(position, fid, "0");
    }

    /**
     * A second flip before the first reply overwrites the tracked row and value, so a reply is
     * applied to the latest row.
     */
    private void change(int position, int circleId, String allowPush) {
        mChangePosition = position;
        mChangeValue = allowPush;
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("circleId", String.valueOf(circleId));
        map.put("allowPush", allowPush);
        mPresenter.setCircleNoticeDataChange(map);
    }

    @Override
    public void onSuccessCircleNotice(BaseResponse<List<SettingCircleNoticeBean>> baseResponse) {
        if (baseResponse.isSuccess()) {
            // A successful reply fills the list; any other reply goes to the refresh-failure
            // handling.
            setData(false, false, baseResponse);
        } else {
            onRefreshFail(baseResponse);
        }
    }

    @Override
    public void onSuccessCircleNoticeChange(BaseResponse baseResponse) {
        dismissDialog();
        // The dialog is closed first, then the reply is dropped when no change is pending or the
        // row is gone, e.g. position 4 pending after a refresh left 3 rows.
        if (mChangePosition < 0 || mChangePosition >= mAdapter.getData().size()) {
            return;
        }
        if (baseResponse.isSuccess()) {
            // Only a success commits the new value to the row's bean.
            mAdapter.getData().get(mChangePosition).setAllowPush(mChangeValue);
        } else {
            ToastUtil.showToast(this, baseResponse.getErrorMsg());
        }
        // Redraws for both outcomes: convert sets the switch from allowPush, so after a refusal
        // the switch returns to its earlier state.
        mAdapter.notifyItemChanged(mChangePosition);
        // Back to no pending change, so a later stray reply is ignored.
        mChangePosition = -1;
    }

    @Override
    public void onError(String msg, boolean isHttpRequest) {
        super.onError(msg, isHttpRequest);
        // A failed request changed no data; redrawing the pending row puts its switch back to the
        // stored value.
        if (mChangePosition >= 0 && mChangePosition < mAdapter.getData().size()) {
            mAdapter.notifyItemChanged(mChangePosition);
        }
        mChangePosition = -1;
    }

    static class CircleNoticeAdapter extends BaseQuickAdapter<SettingCircleNoticeBean, BaseViewHolder> {
        private final ISettingUserCircle listener;

        CircleNoticeAdapter(ISettingUserCircle listener) {
            super(R.layout.setting_user_circle_item);
            this.listener = listener;
        }

        @Override
        protected void convert(BaseViewHolder helper, SettingCircleNoticeBean item) {
            helper.setText(R.id.setting_circle_tv_name, item.getCircleName());
            ImageView logo = helper.getView(R.id.setting_circle_iv_logo);
            GlideUtils.loadCornerImageView(mContext, logo, item.getCircleLogo(), GlideUtils.TYPE_CIRCLE_OR_TOPIC_LOGO);
            Switch push = helper.getView(R.id.setting_circle_switch_push);
            // The listener is cleared before setChecked, so showing the bound value on a reused
            // view does not fire a change request; it is attached again right after.
            push.setOnCheckedChangeListener(null);
            // Anything but the exact string "1", null included, shows as off.
            push.setChecked("1".equals(item.getAllowPush()));
            push.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    // The position is read at tap time, not bind time, so it still points at the
                    // right row after rows move.
                    listener.setCircleStatusTrueListener(helper.getAdapterPosition(), item.getCircleId(), item.getCircleName());
                } else {
                    listener.setCircleStatusFalseListener(helper.getAdapterPosition(), item.getCircleId(), item.getCircleName());
                }
            });
        }
    }

    @Override
    public void onLoadError(String errMsg) {
        // Load errors take the same path as request errors, so a pending row is redrawn here too.
        onError(errMsg, true);
    }

    @Override
    public void setCacheMyCircleData(List<CircleOtherPeopleCircleDataBean> bean) {

    }

    @Override
    public void setCache(CircleOtherPeopleCircleDataBean bean) {

    }

    @Override
    public void setCacheOtherCircleData(List<CircleOtherPeopleCircleDataBean> bean) {

    }

    @Override
    public void onSuccessCircleDataMore(BaseResponse<List<CircleOtherPeopleCircleDataBean>> circleData) {

    }

    @Override
    public void onSuccessCircleData(BaseResponse<List<CircleOtherPeopleCircleDataBean>> circleData) {

    }

    @Override
    public void onFailCircleData(BaseResponse<List<CircleOtherPeopleCircleDataBean>> circleData) {

    }

    @Override
    public void onFailCircleDataMore(BaseResponse<List<CircleOtherPeopleCircleDataBean>> circleData) {

    }

    @Override
    public void onSuccessCircleSort(BaseResponse baseResponse) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {

    }

    @Override
    public void onLoadSuccess(BaseResponse data) {

    }
}
