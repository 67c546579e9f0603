/*
 * Shows a user's profile page, for another user or for the signed-in one, keyed by the uid read
 * from the launching Intent. initViews injects uid, builds a single-tab pager holding the user's
 * post list, then calls getData, which asks OtherPresenter for the profile. The presenter answers
 * through setCache or onRefreshSuccess, and both end in initData, which fills the header views and
 * sets flag and mSexString. Follow and unfollow go through LikeManager; its callbacks rewrite
 * flag, redraw the button and post an IsAttentionEventBus event carrying uid.
 */
package cn.net.vellazo.world.module.mine.otherCenter.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.OtherPeopleBean;
import cn.net.vellazo.world.bean.OtherSociatyBean;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.eventbus.IsAttentionEventBus;
import cn.net.vellazo.world.module.circle.fragment.OtherPepplePostFragment;
import cn.net.vellazo.world.module.circle.listener.OnCancelFollowListener;
import cn.net.vellazo.world.module.circle.listener.OnFollowListener;
import cn.net.vellazo.world.module.message.adapter.SimpleFragmentPagerAdapter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.otherCenter.fragment.OtherWordFragment;
import cn.net.vellazo.world.module.mine.otherCenter.mvp.OtherPeopleContracts;
import cn.net.vellazo.world.module.mine.otherCenter.mvp.OtherPresenter;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Strings;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;
import cn.net.vellazo.world.widget.textview.TextFlickerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 他人主页=自己主页也是走这里
 */
public class OtherCenterActvity extends GfanBaseActivity<OtherPeopleContracts.IView, OtherPresenter>
        implements OtherPeopleContracts.IView, OnFollowListener, OnCancelFollowListener {

    AppBarLayout appbarLayout;
    ImageView iconTopIv;
    TextView nameTv;
    ImageView laborIv;
    TextView descTv;

    RelativeLayout topInfoRl;

    ImageView iconVIv;
    ImageView mVipIv;

    TextView hasAuthTv;
    //职业
    ImageView occupationIv;
    TextView occupationTv;
    TextView laborTv;

    ImageView headIv;

    TextView tvTopName;
    /**
     * Filled by ARouter injection from the "uid" extra; stays 0 if the extra is absent.
     */
    int uid;
    //关注
    TextView attentionValueTv;
    //粉丝
    TextView fansValueTv;
    TextView collectionValueTv;

    TextView privateLetterTv;
    TextView attentionTv;
    TextFlickerView idTv;
    XTabLayout tabLayout;

    ViewPager viewPager;

    private String[] titles = new String[] { "动态" };
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Real-name status codes that initData compares against getRealname_auth_status.
     */
    private final int REALNAME_AUTH_STATUS_NO = 0;
    //认证中
    private final int REALNAME_AUTH_STATUS_UNDER_REVIEW = 1;
    //认证成功
    private final int REALNAME_AUTH_STATUS_OK = 2;
    //认证失败
    private final int REALNAME_AUTH_STATUS_NOT_PASS = 3;
    //实名成功
    private final int REALNAME_AUTH_STATUS_SUCCESS = 4;
    OtherWordFragment otherWordFragment;

    @Override
    protected OtherPresenter initPresenter() {
        return new OtherPresenter(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection must run before uid is read below, because the stored value, the fragment
        // arguments and the getData request all use it.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        enableSliding = true;
        Cfsp.getInstance().putInt("othersUserId", uid);
        // The offset is 0 when the bar is fully expanded and grows negative as it collapses; an
        // offset of -150 passes the 100-pixel threshold and shows the compact top bar, while -50
        // hides it again, with INVISIBLE keeping its layout space.
        appbarLayout.addOnOffsetChangedListener((appBarLayout, i) -> {
            if (Math.abs(i) > 100) {
                topInfoRl.setVisibility(View.VISIBLE);
            } else {
                topInfoRl.setVisibility(View.INVISIBLE);
            }
        });
        otherWordFragment = new OtherWordFragment();
        OtherPepplePostFragment otherPepplePostFragment = new OtherPepplePostFragment();
        // The post fragment receives the viewed uid as its "otherId" argument.
        Bundle bundle = new Bundle();
        bundle.putInt("otherId", uid);
        otherPepplePostFragment.setArguments(bundle);
        fragments.add(otherPepplePostFragment);
        // titles and fragments each hold one entry, so the pager shows a single tab.
        SimpleFragmentPagerAdapter adapter =
                new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        // uid is an int and userId a long; the comparison widens uid, so equal ids match.
        long userId = UserInfoControl.getUserId();
        Map<String, String> params = new HashMap<>();
        params.put("seeUid", uid + "");
        mPresenter.getOtherPersonalCenter(params);
        // The follow button shows only when viewing someone else; the private-letter button is set
        // to GONE either way.
        if (uid == userId) {
            //不能看自己的私信
            privateLetterTv.setVisibility(View.GONE);
            attentionTv.setVisibility(View.GONE);
        } else {
            privateLetterTv.setVisibility(View.GONE);
            attentionTv.setVisibility(View.VISIBLE);
        }
    }

    private void initData(OtherPeopleBean otherPeopleEntity) {
        // A null profile leaves every view as it was.
        if (otherPeopleEntity == null) {
            return;
        }
        String nickName = otherPeopleEntity.getNickName();
        nameTv.setText(otherPeopleEntity.getNickName());
        // For a blank nickname only nameTv gets the placeholder; tvTopName keeps its previous
        // text.
        if (!Strings.isBlank(nickName)) {
            nameTv.setText(nickName);
            tvTopName.setText(nickName);
        } else {
            nameTv.setText("机锋世界欢迎您");
        }
        GlideUtils.loadCircleImageView(mContext, iconTopIv, otherPeopleEntity.getPortrait(), 1);
        GlideUtils.loadCircleImage(mContext, otherPeopleEntity.getPortrait(), headIv, true);
        /***
         * 实名认证状态[0未认证 1认证中2 认证通过 3认证失败]
         */
        if (otherPeopleEntity.getRealname_auth_status() == REALNAME_AUTH_STATUS_NO) {
            // Statuses 0, 1 and 2 all show this same text and 4 shows the success text; any other
            // value, 3 included, leaves hasAuthTv unchanged.
            hasAuthTv.setText("未完成实名");
        } else if (otherPeopleEntity.getRealname_auth_status() == REALNAME_AUTH_STATUS_UNDER_REVIEW) {
            hasAuthTv.setText("未完成实名");
        } else if (otherPeopleEntity.getRealname_auth_status() == REALNAME_AUTH_STATUS_OK) {
            hasAuthTv.setText("未完成实名");
        } else if (otherPeopleEntity.getRealname_auth_status() == REALNAME_AUTH_STATUS_SUCCESS) {
            hasAuthTv.setText("实名成功");
        }
        List<OtherSociatyBean> result = otherPeopleEntity.getMy_sociaty_list();
        // Only the first entry of the list is shown; a list that fails the check leaves laborIv
        // and laborTv untouched.
        if (Utils.checkListNotNull(result)) {
            OtherSociatyBean sociatyBean = result.get(0);
            GlideUtils.loadImage(mContext, sociatyBean.icon, laborIv);
            laborTv.setText(String.valueOf(sociatyBean.sociaty_name));
        }
        if (otherPeopleEntity.getWallets() != null) {
            WalletsBean wallets = otherPeopleEntity.getWallets();
            idTv.setText(wallets.getUid_code());
            // A value of 1 starts the flicker effect on the id text, which onDestroy stops.
            if (wallets.getIs_spec_code() == 1) {
                idTv.startFilcker();
            }
            if (wallets.getUserLevel() != null) {
                WalletsBean.UserLevelBean userLevel = wallets.getUserLevel();
                // The level name is shown with " >" appended; the icon view is hidden when the
                // icon string is empty or null.
                occupationTv.setText(userLevel.getName() + " >");
                GlideUtils.loadImage(mContext, userLevel.getIcon(), occupationIv);
                if (TextUtils.isEmpty(userLevel.getIcon())) {
                    occupationIv.setVisibility(View.GONE);
                } else {
                    occupationIv.setVisibility(View.VISIBLE);
                }
            }
            //vip等级
            if (!TextUtils.isEmpty(wallets.getIs_vip())) {
                // Reached only for a non-empty is_vip; any value other than "1" hides both marks
                // with INVISIBLE, keeping their space, while an empty value leaves them as they
                // were.
                if ("1".equals(wallets.getIs_vip())) {//vip用户显示V标志
                    iconVIv.setVisibility(View.VISIBLE);
                    mVipIv.setVisibility(View.VISIBLE);
                } else {
                    iconVIv.setVisibility(View.INVISIBLE);
                    mVipIv.setVisibility(View.INVISIBLE);
                }
            }
        }
        //1：男，2：女
        int sex = otherPeopleEntity.getSex();
        // Sex codes 1 and 2 choose the pronoun later passed to the follow and fan lists, plus a
        // matching icon after the name; any other code uses the combined pronoun and clears the
        // icon.
        if (sex == 1) {
            mSexString = "他";
            final Drawable bb = getResources().getDrawable(R.drawable.icon_menu_boy);
            nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, bb, null);
        } else if (sex == 2) {
            mSexString = "她";
            final Drawable bb = getResources().getDrawable(R.drawable.icon_menu_girl);
            nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, bb, null);
        } else {
            mSexString = "他(她)";
            nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // flag drives both the button look set here and the follow or unfollow choice in
        // onAttention.
        flag = otherPeopleEntity.getIsMutualFollow();
        setAttention();
        descTv.setText(TextUtils.isEmpty(otherPeopleEntity.getAutograph()) ? "签名: 保持低调,还没有写个性签名~" : otherPeopleEntity.getAutograph());
        attentionValueTv.setText(String.valueOf(otherPeopleEntity.getFollowCount()));
        fansValueTv.setText(String.valueOf(otherPeopleEntity.getFansCount()));
        collectionValueTv.setText(String.valueOf(otherPeopleEntity.getCollect_count()));
    }

    /**
     * Null until a profile has loaded, so attention and fans pass null if tapped earlier.
     */
    private String mSexString;

    private void setAttention() {
        // Only 0 and 1 change the button; any other flag value leaves its current look.
        switch (flag) {
            case 0:
                attentionTv.setText(R.string.other_center_attention);
                attentionTv.setBackgroundResource(R.drawable.shape_game_down_bg);
                attentionTv.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                attentionTv.setText(R.string.other_center_has_attention);
                attentionTv.setBackgroundResource(R.drawable.shape_game_circle_bg);
                attentionTv.setTextColor(getResources().getColor(R.color.color_999));
                break;
        }
    }

    private boolean mIsSendMessage;

    //获取私信权限
    void getPrivateLetter() {
        // Without a token the login screen opens instead; otherwise, unless mIsSendMessage is set,
        // a toast says messaging is blocked by the other user's privacy setting.
        if (Strings.isBlank(UserInfoControl.getUserToken())) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        if (mIsSendMessage) {
            return;
        }
        ToastUtil.showToast(this, "由于对方隐私设置无法私信~");
    }

    void onBack() {
        finish();
    }

    void onAttention() {
        if (!UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        // Any positive flag counts as following and triggers an unfollow, while 0 or a negative
        // value triggers a follow; the result arrives later through the listener callbacks below.
        if (flag > 0) { //关注
            LikeManager.getInstance().cancelFollow(uid, cancelFollowWeakReference);
        } else {
            LikeManager.getInstance().follow(uid, followWeakReference);
        }
    }

    /**
     * The listeners are passed inside weak references, so a holder of them does not by itself keep
     * this activity reachable after it is destroyed.
     */
    private WeakReference<OnFollowListener> followWeakReference = new WeakReference<>(this);
    private WeakReference<OnCancelFollowListener> cancelFollowWeakReference = new WeakReference<>(this);

    void attention() {
        // Own profile opens the signed-in user's concern list; another user's opens the shared
        // list screen with type 1, where fans passes 2.
        if (uid == UserInfoControl.getUserId()) {
            RouterUtils.getInstance().gotoMyAllConcerns();
        } else {
            RouterUtils.getInstance().gotoOtherPeopleConcernOrFans(uid, mSexString, 1);
        }
    }

    void fans() {
        if (uid == UserInfoControl.getUserId()) {
            RouterUtils.getInstance().gotoMyFans();
        } else {
            RouterUtils.getInstance().gotoOtherPeopleConcernOrFans(uid, mSexString, 2);
        }
    }

    void collection() {
        // Own profile opens the issue screen with argument 2; another user's opens the collection
        // screen for uid.
        if (uid == UserInfoControl.getUserId()) {
            RouterUtils.getInstance().goMineIssueActivity(2);
        } else {
            RouterUtils.getInstance().goOtherCollectActivity(uid);
        }
    }

    //私信
    void onLetter() {
    }

    private int flag;

    /**
     * 他人个人主页
     */
    @Override
    public void setCache(OtherPeopleBean otherPepeolEntity) {
        // A cached profile takes the same path as a fresh one.
        initData(otherPepeolEntity);
    }

    @Override
    public void onRefreshSuccess(BaseResponse<OtherPeopleBean> otherPeopleEntity) {
        // showCompleted runs before the null check, so the loading state ends even when the
        // response has no result.
        showCompleted();
        if (otherPeopleEntity.getResult() == null) {
            return;
        }
        initData(otherPeopleEntity.getResult());
    }

    @Override
    public void onCancelFollowSuccess() {
        // Resetting flag to 0 makes the next onAttention call follow again; the event tells other
        // screens that uid is no longer followed.
        flag = 0;
        setAttention();
        EventBus.getDefault().post(new IsAttentionEventBus(false, uid));
        showCompleted();
    }

    @Override
    public void onCancelFollowFailure(String msg) {
        // A failure only shows the message; flag and the button stay unchanged.
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onFollowSuccess() {
        showCompleted();
        // Setting flag to 1 makes the next onAttention call unfollow; the event carries true and
        // uid.
        flag = 1;
        setAttention();
        EventBus.getDefault().post(new IsAttentionEventBus(true, uid));
    }

    @Override
    public void onFollowFailure(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    protected void onDestroy() {
        // Stops the id flicker before the base class tears the activity down.
        idTv.stop();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.other_center_actvity;
    }
}
