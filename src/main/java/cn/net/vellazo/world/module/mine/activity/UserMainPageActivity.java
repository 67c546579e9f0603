/*
 * Shows another user's profile page. initViews injects uid, lets a uid query parameter in the
 * launch Uri override it, stores the result, and calls getData. getData applies the cached profile
 * through setCache, then requests the network profile, which onSuccessPersonalCenter applies.
 * setOtherPeopleData fills the header and follow button and, on the first network result, builds
 * the single posts tab. The follow state lives in flag: isFailed reads it to choose follow or
 * unfollow through LikeManager, and the success callbacks negate it and post IsAttentionEventBus.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.bean.OtherPeopleBean;
import cn.net.vellazo.world.eventbus.IsAttentionEventBus;
import cn.net.vellazo.world.module.circle.fragment.OtherPepplePostFragment;
import cn.net.vellazo.world.module.circle.listener.OnCancelFollowListener;
import cn.net.vellazo.world.module.circle.listener.OnFollowListener;
import cn.net.vellazo.world.module.circle.mvp.CircleOtherPeppleContracts;
import cn.net.vellazo.world.module.circle.mvp.CircleOtherPepplePresenter;
import cn.net.vellazo.world.module.message.adapter.SimpleFragmentPagerAdapter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.share.GfanShareUtils;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Strings;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserMainPageActivity extends GfanBaseActivity<CircleOtherPeppleContracts.IView, CircleOtherPepplePresenter>
        implements CircleOtherPeppleContracts.IView,
        OnFollowListener,
        OnCancelFollowListener {

    /**
     * Package-private so the ARouter injector class can assign it.
     */
    int uid;

    /**
     * Set from getIsMutualFollow, where 0, 1 and 2 choose the button image. It is negated after
     * each follow or unfollow success. A positive value makes isFailed unfollow; zero or negative
     * makes it follow.
     */
    private int flag;
    /**
     * Assigned only inside the one-time tab setup, so it keeps the value from the first network
     * profile.
     */
    private boolean mIsSendMessage;


    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentDatas = new ArrayList<>();
    ViewPager mViewPager;

    XTabLayout mTabLayout;

    AppBarLayout mAppBarLayout;

    //昵称
    TextView mUserName;
    //顶部昵称
    TextView mTvTopName;

    //签名
    TextView mSingle;

    //关注数
    TextView mGbNum;

    //粉丝数
    TextView mBeanVermicelliView;

    //私信
    TextView mPrivateLetter;

    //头像
    ImageView mUserHeadImg;

    //顶部头像
    ImageView mIvTopIcon;

    View mRootView;

    ImageView unAttention;

    LinearLayout llOtherPeopleUserLabel;

    TextView tvUserLabel;

    ImageView ivSex;

    private long userId;
    /**
     * Id of the profile being shown: the injected uid, unless the launch Uri supplies a parseable
     * one.
     */
    private int mUid;
    private OtherPeopleBean mOtherPeopleBean;
    /**
     * Null until a profile has been applied, so gotoAttention and gotoBeanVermicelli do nothing
     * before data arrives.
     */
    private String mSexString;

    //关注标签
    void gotoAttention() {
        // Passes 1 as the last argument here and 2 in gotoBeanVermicelli; both return early
        // without a profile or a positive id.
        if (null == mSexString || mUid <= 0) {
            return;
        }
        RouterUtils.getInstance().gotoOtherPeopleConcernOrFans(mUid, mSexString, 1);
    }

    //粉丝标签
    void gotoBeanVermicelli() {
        if (null == mSexString || mUid <= 0) {
            return;
        }
        RouterUtils.getInstance().gotoOtherPeopleConcernOrFans(mUid, mSexString, 2);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_other_pepple;
    }


    @Override
    protected void initViews() {
        super.initViews();
        // Has to run before mUid = uid below, otherwise uid would still hold its default of 0.
        ARouter.getInstance().inject(this);

        enableSliding = true;

        initShareResult();

        ImmersionBar.with(mContext).statusBarDarkFont(true).init();

        initTopMenu(mRootView);

        mUid = uid;

        Uri uri = getIntent().getData();
        // Example: a Uri ending in ?uid=42 sets mUid to 42. A missing or non-numeric value makes
        // parseInt throw, which is caught, and the injected uid is kept.
        if (uri != null) {
            String uids = uri.getQueryParameter("uid");
            try {
                mUid = Integer.parseInt(uids);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Cfsp.getInstance().putInt("othersUserId", mUid);

        getData();

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses. At -150 the magnitude is over 100, so the compact top name and icon
                // appear.
                if (Math.abs(verticalOffset) > 100) {
                    mTvTopName.setVisibility(View.VISIBLE);
                    mIvTopIcon.setVisibility(View.VISIBLE);
                } else {
                    mTvTopName.setVisibility(View.INVISIBLE);
                    mIvTopIcon.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Requests the profile for mUid, then hides the private-message and follow buttons when mUid
     * equals the logged-in user's id.
     */
    private void initData() {
        userId = UserInfoControl.getUserId();

        Map<String, String> params = new HashMap<>();
        params.put("seeUid", String.valueOf(mUid));
        mPresenter.getOtherPersonalCenter(params);

        if (mPrivateLetter == null || unAttention == null) {
            return;
        }

        if (mUid == userId) {
            mPrivateLetter.setVisibility(View.GONE);
            unAttention.setVisibility(View.GONE);
        } else {
            mPrivateLetter.setVisibility(View.VISIBLE);
            unAttention.setVisibility(View.VISIBLE);
        }

    }

    //返回标签
    void goBack() {
        finish();
    }


    //关注标签
    void isFailed() {
        // Logged-out users are sent to login. Otherwise flag 1 or 2 (already following) cancels
        // the follow, and any other value follows.
        if (!UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        if (flag > 0) {
            LikeManager.getInstance().cancelFollow(mUid, cancelFollowWeakReference);
        } else {
            LikeManager.getInstance().follow(mUid, followWeakReference);
        }
    }

    //更多按钮
    public void toMore() {
        if (!isFinishing()) {
            GfanShareUtils.showShareDialog(mOtherPeopleBean);
        }
    }


    //私信按钮
    void getPrivateLetter() {
        if (Strings.isBlank(UserInfoControl.getUserToken())) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        // The toast is shown only when the loaded profile disallows messages.
        if (!mIsSendMessage) {
            ToastUtil.showToast(this, "由于对方隐私设置无法私信~");
        }

    }

    @Override
    protected CircleOtherPepplePresenter initPresenter() {
        return new CircleOtherPepplePresenter(this);
    }

    @Override
    public void getData() {
        super.getData();
        // Cache first so the header fills at once, then the network request refreshes it.
        mPresenter.setCache();
        initData();
    }

    @Override
    public void setCache(OtherPeopleBean otherPeopleBean, List<CircleOtherPeopleCircleDataBean> otherPeopleCircleBeans) {
        showCompleted();
        if (otherPeopleBean != null) {
            setOtherPeopleData(otherPeopleBean, true);
        }
    }

    @Override
    public void onSuccessAttention(BaseResponse datas) {

    }

    @Override
    public void onSuccessUnAttention(BaseResponse datas) {

    }

    @Override
    public void onSuccessPersonalCenter(BaseResponse<OtherPeopleBean> data) {
        OtherPeopleBean otherPeopleBean = data.getResult();
        if (otherPeopleBean != null) {
            setOtherPeopleData(otherPeopleBean, false);
        }
        showCompleted();
    }

    @Override
    public void onFaultPersonalCenter(String message) {
        // A failed profile request reports the message and closes the page.
        onError(message, true);
        finish();
    }

    private void setOtherPeopleData(OtherPeopleBean otherPeopleBean, boolean isCache) {
        String username = otherPeopleBean.getNickName();
        mOtherPeopleBean = otherPeopleBean;
        if (!Strings.isBlank(username)) {
            mUserName.setText(username);
            mTvTopName.setText(username);
        } else {
            // With a blank nickname only the main name gets the fallback text; the top name is
            // left as it was.
            mUserName.setText("机锋世界欢迎您");
        }

        GlideUtils.loadCircleImage(mContext, otherPeopleBean.getPortrait(), mUserHeadImg, false);
        GlideUtils.loadCircleImage(mContext, otherPeopleBean.getPortrait(), mIvTopIcon, false);
        mGbNum.setText(String.valueOf(otherPeopleBean.getFollowCount()));
        mBeanVermicelliView.setText(String.valueOf(otherPeopleBean.getFansCount()));

        int sex = otherPeopleBean.getSex();
        // Sex 1 or 2 picks a pronoun and icon for the follow and fan lists; any other value uses
        // the combined pronoun and hides the icon.
        if (sex == 1) {
            mSexString = "他";
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.drawable.ic_his_center_man);
        } else if (sex == 2) {
            mSexString = "她";
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.drawable.ic_his_center_woman);
        } else {
            mSexString = "他(她)";
            ivSex.setVisibility(View.GONE);
        }


        String label = otherPeopleBean.getLabel();
        if (TextUtils.isEmpty(label)) {
            llOtherPeopleUserLabel.setVisibility(View.GONE);
        } else {
            llOtherPeopleUserLabel.setVisibility(View.VISIBLE);
            tvUserLabel.setText(label);
        }

        //设置签名
        String autograph = otherPeopleBean.getAutograph();
        if (Strings.isBlank(autograph)) {
            mSingle.setText("签名: 保持低调,还没有写个性签名~");
        } else {
            mSingle.setText(autograph);
        }

        flag = otherPeopleBean.getIsMutualFollow();

        // A value outside 0 to 2 leaves the button image unchanged.
        switch (flag) {
            case 0:
                unAttention.setBackgroundResource(R.drawable.btn_not_concern);
                break;
            case 1:
                unAttention.setBackgroundResource(R.drawable.btn_concerned);
                break;
            case 2:
                unAttention.setBackgroundResource(R.drawable.btn_interconcern);
                break;
        }

        if (!isCache) {
            // The empty-list check builds the fragment and tab only once, even when the profile
            // reloads after a follow. Example: a dynamic count of 12 gives the tab title "全部 12".
            if (mTitleList.isEmpty()) {

                OtherPepplePostFragment mOtherPepplePostFragment = new OtherPepplePostFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("otherId", mUid);
                mOtherPepplePostFragment.setArguments(bundle);

                mFragmentDatas.add(mOtherPepplePostFragment);

                mTitleList.add("全部 " + otherPeopleBean.getDynamicCount());

                SimpleFragmentPagerAdapter mAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragmentDatas, mTitleList);
                mViewPager.setAdapter(mAdapter);
                mTabLayout.setupWithViewPager(mViewPager);
                mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mTabLayout));

                mViewPager.setCurrentItem(0);
                mTabLayout.getTabAt(0).select();

                mIsSendMessage = otherPeopleBean.isSendMessage();
            }
        }


    }

    @Override
    public void onRefreshSuccess(BaseResponse<OtherPeopleBean> data) {
        showCompleted();
    }

    /**
     * LikeManager receives weak references, so it does not keep the activity itself reachable.
     */
    private WeakReference<OnFollowListener> followWeakReference = new WeakReference<>(this);

    /**
     * flag 0 reloads the profile through getData. A negative flag is a state left by an earlier
     * unfollow: -1 restores the followed image and -2 the mutual image. Example: flag 2, unfollow
     * gives -2, follow again shows the mutual button and sets flag back to 2.
     */
    @Override
    public void onFollowSuccess() {
        showCompleted();
        if (flag == 0) {
            getData();
        } else if (flag == -1) {
            unAttention.setBackgroundResource(R.drawable.btn_concerned);
        } else if (flag == -2) {
            unAttention.setBackgroundResource(R.drawable.btn_interconcern);
        }
        //当前点击值变为相反值
        flag = -flag;
        // Tells other screens that mUid is now followed.
        EventBus.getDefault().post(new IsAttentionEventBus(true, mUid));
    }

    @Override
    public void onFollowFailure(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    private WeakReference<OnCancelFollowListener> cancelFollowWeakReference = new WeakReference<>(this);

    @Override
    public void onCancelFollowSuccess() {
        // Negating keeps the old state as a negative number, so a later follow can restore the
        // matching image.
        unAttention.setBackgroundResource(R.drawable.btn_not_concern);
        flag = -flag;
        EventBus.getDefault().post(new IsAttentionEventBus(false, mUid));
        showCompleted();
    }

    @Override
    public void onCancelFollowFailure(String msg) {
        ToastUtil.showToast(mContext, msg);
    }
}
