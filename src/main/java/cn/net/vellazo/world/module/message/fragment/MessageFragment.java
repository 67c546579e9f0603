/*
 * Builds the message screen: a tab strip over a ViewPager that holds one NotificationFragment,
 * plus a prompt shown while system notifications are disabled. initViews asks the presenter for
 * message counts, records a timing state, runs ARouter injection, sets the prompt's visibility and
 * then builds the pager. onResume repeats the notification check, so the prompt reflects any
 * change made while the screen was away. Of the presenter callbacks, only the count success
 * callback does anything: it sums three counts into totalNoticeNum.
 */
package cn.net.vellazo.world.module.message.fragment;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.MsgCountBean;
import cn.net.vellazo.world.module.message.adapter.SimpleFragmentPagerAdapter;
import cn.net.vellazo.world.module.message.mvp.MsgContacs;
import cn.net.vellazo.world.module.message.mvp.MsgPresenter;
import cn.net.vellazo.world.utils.NotificationUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("ALL")
public class MessageFragment extends GfanBaseFragment<MsgContacs.IView,
        MsgPresenter> implements MsgContacs.IView {
    @BindView(R.id.msg_tabLayout)
    XTabLayout mXtabLayout;
    @BindView(R.id.msg_tv_push)
    TextView  mTvMsgPush;
    @BindView(R.id.msg_view_line)
    View mVMsgLine;
    @BindView(R.id.msg_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.root_ll)
    ConstraintLayout rootView;

    /**
     * Holds the sum of the comment, stored and notice counts from the latest successful count
     * response, and stays 0 until one arrives.
     */
    private int totalNoticeNum = 0;

    /**
     * This list and mFragmentDatas are parallel: the title at index i labels the fragment at index
     * i, so both must be added to together in the same order.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentDatas = new ArrayList<>();

    @NonNull
    @Override
    protected MsgPresenter initPresenter() {
        return new MsgPresenter(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTopMenu(rootView);
        // The count request is sent with an empty parameter map.
        HashMap<String,String> map = new HashMap<String,String>();
        mPresenter.getMessagesCount(map);
        setTimeState("duration_message",new HashMap<String,String>());

        ARouter.getInstance().inject(mContext);

        // Exactly one of the two views is visible: the push prompt when notifications are
        // disabled, the divider line otherwise.
        if(!NotificationUtil.areNotificationsEnabled(getContext())) {
            mTvMsgPush.setVisibility(View.VISIBLE);
            mVMsgLine.setVisibility(View.GONE);
        } else {
            mTvMsgPush.setVisibility(View.GONE);
            mVMsgLine.setVisibility(View.VISIBLE);
        }

        // The pager is built last, after the count request has gone out and the prompt's
        // visibility is set.
        initView();
    }


    private void initView() {

        // The title and the fragment are added as a pair so the adapter sees lists of equal
        // length; because the lists are fields and are never cleared, each extra call of initView
        // would add another pair.
        mTitleList.add("消息");
        mFragmentDatas.add(new NotificationFragment());

        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), mFragmentDatas, mTitleList);
        mViewPager.setAdapter(adapter);

        //初始化tabLayout
        mXtabLayout.setupWithViewPager(mViewPager);
        //设置viewpage监听事件
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mXtabLayout));
        // getTabAt(0) depends on setupWithViewPager having created a tab for the page added above.
        mViewPager.setCurrentItem(0);
        mXtabLayout.getTabAt(0).select();
        // Tab selection moves the pager, and the page-change listener above moves the tabs, so the
        // two stay in step in both directions.
        mXtabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                //这样就是当你选中「某一个条目」的时候会跳到与上tab对应的page上面
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same check as in initViews, repeated on every resume.
        if(!NotificationUtil.areNotificationsEnabled(getContext())) {
            mTvMsgPush.setVisibility(View.VISIBLE);
            mVMsgLine.setVisibility(View.GONE);
        } else {
            mTvMsgPush.setVisibility(View.GONE);
            mVMsgLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_fragment;
    }

    @Override
    public void onSuccessMessagesCount(BaseResponse<MsgCountBean> value) {
            // For example, 2 comments, 1 stored and 3 notices give 6; getResult() must be non-null
            // or this line throws.
            totalNoticeNum = value.getResult().getCommentCount() + value.getResult().getStoredCount() + value.getResult().getNoticeCount();
    }

    /**
     * A failed count leaves totalNoticeNum at its previous value.
     */
    @Override
    public void onFailMessagesCount(BaseResponse<MsgCountBean> value) {
    }

    /**
     * The remaining interface callbacks have no effect on this screen.
     */
    @Override
    public void onSuccessNIMLogin(BaseResponse value) {

    }

    @Override
    public void onFailNIMLogin(BaseResponse value) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse value) {

    }

    @Override
    public void onRefreshFail(BaseResponse value) {

    }

    @Override
    public void onLoadSuccess(BaseResponse value) {

    }

    @Override
    public void onLoadError(String value) {

    }

    @Override
    public void onSuccessReadAll(BaseResponse value) {

    }

    @Override
    public void onFailReadAll(BaseResponse value) {

    }
}
