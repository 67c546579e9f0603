/*
 * Shows a circle's notice text, image and name, and lets permitted users open the editor.
 * initViews injects the intent extras, stores circleId under "circleNoticeId" in Cfsp and asks the
 * presenter for cached data. onResume then requests fresh data each time the screen returns to the
 * front. Cached and fresh results both pass through setCircleNotice. While the activity exists it
 * is registered on the default EventBus, so a posted NoticeEB updates the text at once.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CircleNoticeBean;
import cn.net.vellazo.world.eventbus.NoticeEB;
import cn.net.vellazo.world.module.circle.mvp.CircleNoticeContacts;
import cn.net.vellazo.world.module.circle.mvp.CircleNoticePresenter;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleNoticeActivity extends GfanBaseActivity<CircleNoticeContacts.IView, CircleNoticePresenter> implements CircleNoticeContacts.IView {

    ImageView mImg;

    TextView mTitle;

    TextView mText;

    TextView mTime;

    TextView mTvEdit;

    /**
     * Filled from the "circleId" extra; it is sent to the server as a string id and passed on to
     * the editor.
     */
    int circleId;

    /**
     * Only the exact string "0" enables editing; null or any other value hides the edit button and
     * makes gotoEdit show a toast instead.
     */
    String poweStatus;

    /**
     * Last notice text shown, kept so gotoEdit can prefill the editor; it is null until data
     * arrives.
     */
    private String notice;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Injection has to run before circleId is stored and data is requested; otherwise both
        // would use the default 0.
        ARouter.getInstance().inject(this);

        Cfsp.getInstance().putInt("circleNoticeId", circleId);
        enableSliding = true;

        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means returning from the editor also fetches the saved notice again.
        initData();
    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.setCache();
    }

    private void initData() {
        Map map = new HashMap<>();
        map.put("id", circleId + "");
        mPresenter.getNoticeData(map);

        if ("0".equals(poweStatus)) {
            mTvEdit.setVisibility(View.VISIBLE);
        } else {
            mTvEdit.setVisibility(View.GONE);
        }
    }

    void gotoEdit() {
        if ("0".equals(poweStatus)) {
            RouterUtils.getInstance().circleNoticeEdit(circleId, notice);
        } else {
            ToastUtil.showToast(this, "您没有权限修改");
        }
    }


    @Override
    protected CircleNoticePresenter initPresenter() {
        return new CircleNoticePresenter(this);
    }

    @Override
    public void setCache(CircleNoticeBean result) {
        showCompleted();
        initDatas(result);
    }

    private void initDatas(CircleNoticeBean result) {
        if (result != null)
            setCircleNotice(result);
    }

    @Override
    public void onSuccessNoticeData(BaseResponse<CircleNoticeBean> response) {
        CircleNoticeBean result = response.getResult();
        if (result != null) {
            setCircleNotice(result);
        }
        showCompleted();
    }

    private void setCircleNotice(CircleNoticeBean bean) {
        // Keeps the notice text for gotoEdit as well as displaying it.
        notice = bean.getNotice();
        mText.setText(notice);
        GlideUtils.loadCornerImageView(mContext, mImg, bean.getImgUrl(), 2);
        mTitle.setText(bean.getCircleName());
    }

    @Override
    public void onRefreshSuccess(BaseResponse<CircleNoticeBean> response) {


        showCompleted();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_notice;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoticeEB notice) {
        if (mText != null)
            if (notice != null) {
                mText.setText(notice.getNotice());
            }
    }

}
