/*
 * Shows the guild index screen: getData sends the stored area code to the presenter, and its
 * success callback fills the adapter and the scrolling notice banner, while the index and paging
 * callbacks stop the refresh indicators. Item taps come back through onLeaveListener, which either
 * sends a join application or asks the presenter to leave a guild, and the leave callback edits
 * the adapter's list in place before reloading. Choosing a city returns through onActivityResult,
 * fetches one guild for that area and swaps it into the matching cards. EventBus events for login
 * state, joined guilds and unread counts update the header and trigger reloads.
 */
package cn.net.vellazo.world.module.union.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.eventbus.AddUnionEvent;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.OpenDrawerEvent;
import cn.net.vellazo.world.eventbus.UserRedPointEvent;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.post.pop.GB2DiamondPopupWindow;
import cn.net.vellazo.world.module.union.adapter.item.UnionAllItemImpl;
import cn.net.vellazo.world.module.union.adapter.item.UnionMyItemImpl;
import cn.net.vellazo.world.module.union.bean.UnionAllBean;
import cn.net.vellazo.world.module.union.impl.ItemLeaveListener;
import cn.net.vellazo.world.module.union.mvp.UnionContacts;
import cn.net.vellazo.world.module.union.mvp.UnionPresent;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.UPMarqueeView;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnionFragment extends GfanBaseFragment<UnionContacts.IView, UnionPresent> implements UnionContacts.IView, ItemLeaveListener {
    RecyclerView mRecyclerView;
    View mRootView;
    JacenRecyclerViewAdapter<UnionAllBean.ContentListBean> mAdapter;
    SmartRefreshLayout mSmartRefreshLayout;
    ImageView ivHead;
    View include;
    UPMarqueeView mUPMarqueeView;
    TextView tvTitle;
    ImageView mVipIv;
    ImageView iv_red_point;
    /**
     * Set only by a successful city-select result; while area is empty onResume keeps reloading
     * the index, and both values feed the city request and its hint popup.
     */
    String area_code, area;

    @Override
    protected UnionPresent initPresenter() {
        return new UnionPresent(mContext);
    }

    @Override
    protected void initViews() {
        initTopMenu(mRootView);
        tvTitle.setText("全部公会");
        GlideUtils.loadCircleImageView(mContext, ivHead, UserInfoControl.getPortrait(), 1);
        // VIP badge rule: visible only for the value "1", invisible for any other non-empty value,
        // and left as the layout set it when the value is empty.
        if (!TextUtils.isEmpty(UserInfoControl.getUserVip())) {
            if ("1".equals(UserInfoControl.getUserVip())) {
                mVipIv.setVisibility(View.VISIBLE);
            } else {
                mVipIv.setVisibility(View.INVISIBLE);
            }
        }

        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 30);
        UnionAllItemImpl unionAllItem = new UnionAllItemImpl();
        unionAllItem.setFragment(this);
        UnionMyItemImpl unionMyItem = new UnionMyItemImpl();
        unionMyItem.setItemLeaveListener(this);
        unionAllItem.setItemLeaveListener(this);
        // The adapter starts with no list; content arrives later through updateList in
        // onSuccessGetSociatyIndex, and both item implementations report join and leave taps back
        // through onLeaveListener.
        mAdapter = new JacenRecyclerViewAdapter<>(getActivity(), null, new int[]{1, 4}, unionAllItem, unionMyItem);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        // Pull-to-refresh waits 2000 ms on a main-thread Handler, then starts a new request and
        // ends the spinner at once; the request's callbacks call finishRefresh again when it
        // returns.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            new Handler().postDelayed(() -> {
                getData();
                mSmartRefreshLayout.finishRefresh();
            }, 2000);
        });

        // Load-more is switched off, so the refresh layout never starts the paged append path.
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    private void getMoreData() {
        mPresenter.getMoreSociatyIndex(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.union_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume only for a logged-in user who has not picked a city here; after a
        // pick, area is non-empty and returning to the screen keeps the city-swapped cards.
        if (UserInfoControl.isLogin() && TextUtils.isEmpty(area)) {
            getData();
        }
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> map = new HashMap<>();
        // The area code comes from the preference that onSuccessCityUnion writes, so a city
        // confirmed earlier carries into each full reload.
        map.put("area_code", Utils.isEmptyStr(Cfsp.getInstance().getString(CfSpUtils.SP_UNION_AREA_CODE)));
        mPresenter.getSociatyIndex(map);
    }

    void clickSearch() {
        RouterUtils.getInstance().launchSearch(4);
    }

    void clickMsg() {
        if (UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchMsgLikeCollection();
        } else {
            RouterUtils.getInstance().launchLogin();
        }
    }

    void clickMenu() {
        if (UserInfoControl.isLogin()) {
            EventBus.getDefault().post(new OpenDrawerEvent());
        } else {
            RouterUtils.getInstance().launchAccountLogin();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so the @Subscribe handlers below stay active for
        // the whole life of the fragment object.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        // On login it reloads, shows the portrait and applies the same VIP rule as initViews; on
        // logout it shows the default head and hides the badge.
        if (UserInfoControl.isLogin()) {
            getData();
            GlideUtils.loadCircleImageView(mContext, ivHead, UserInfoControl.getPortrait(), 1);
            if (!TextUtils.isEmpty(UserInfoControl.getUserVip())) {
                if ("1".equals(UserInfoControl.getUserVip())) {
                    mVipIv.setVisibility(View.VISIBLE);
                } else {
                    mVipIv.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            GlideUtils.loadCircleImage(mContext, R.drawable.uc_default_head, ivHead, false);
            mVipIv.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * This also fires for the fragment's own post in onSuccessLeaveUnion, so a leave leads to a
     * reload from here as well as the direct getData there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageAddUnionEvent(AddUnionEvent event) {
        getData();
    }

    @Override
    public void onCacheSociatyIndex(UnionAllBean bean) {

    }

    @Override
    public void onSuccessGetSociatyIndex(UnionAllBean bean) {
        // Both indicators are ended on every outcome; the notice banner is updated before the
        // list, and a null bean or an empty content list shows the no-data state without touching
        // the adapter.
        showCompleted();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (bean != null) {
            setTopNotice(bean.getNotice_list());
            if (Utils.checkListNotNull(bean.getContent_list())) {
                mAdapter.updateList(bean.getContent_list());
            } else {
                showNoData("暂无数据");
            }
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onFaliGetSociatyIndex(String msg) {
        showCompleted();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        showError();
    }

    @Override
    public void onSuccessGetMoreSociatyIndex(UnionAllBean bean) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        if (bean != null) {
            if (Utils.checkListNotNull(bean.getContent_list())) {
                // Appends after the last item, using the current item count as the insert
                // position; an empty page only shows a toast.
                mAdapter.addData(bean.getContent_list(), mAdapter.getItemCount());
            } else {
                ToastUtil.showToast(mContext, "没有更多数据了~");
            }
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    @Override
    public void onFaliGetMoreSociatyIndex(String msg) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onSuccessTransUnion(int contentPos, int piosition) {

    }

    @Override
    public void onSuccessLeaveUnion(int contentPos, int piosition) {
        dismissDialog();
        // Resets the stored "socailtyId" to 0 and broadcasts AddUnionEvent so other subscribers
        // refresh their guild state.
        Cfsp.getInstance().putInt("socailtyId", 0);
        EventBus.getDefault().post(new AddUnionEvent());
        // contentPos and piosition are the indices sent with the leave request and must still
        // point at the same card and guild when this runs. Example: a card at contentPos 2 holding
        // one guild loses index 0, its list becomes empty, so the card at 2 is removed too.
        List<UnionAllBean.ContentListBean> mData = mAdapter.getList();
        List<UnionAllBean.ContentListBean.SociatyListBean> sociatyListBeans = mData.get(contentPos).getSociaty_list();
        sociatyListBeans.remove(piosition);
        if (sociatyListBeans.size() <= 0) {//如果当前card中加入的公会列表为空，就删除 当前位置
            mData.remove(contentPos);
        }
        // A full notify is used because a whole card may have vanished, shifting every later
        // position; the list is then reloaded from the server.
        mAdapter.notifyDataSetChanged();
        getData();
    }

    @Override
    public void onFailTransUnion(String msg) {
        dismissDialog();
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onFailLeaveUnion(String msg) {
        dismissDialog();
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onLeaveListener(int contentPos, int piosition, UnionAllBean.ContentListBean.SociatyListBean sociatyListBean) {
        // Op "1" sends a join application through LikeManager with a message built from a fixed
        // prefix and the guild name; the next branch starts a leave request behind a progress
        // dialog that onSuccessLeaveUnion or onFailLeaveUnion dismisses.
        if ("1".equals(sociatyListBean.getOp())) {
            String content = "申请加入" + sociatyListBean.getSociaty_name();
            LikeManager.getInstance().getAttentionUnion(sociatyListBean.getId(), content);
        } else if ("2".endsWith(sociatyListBean.getOp())) {
            showDialog();
            Map<String, Object> map = new HashMap<>();
            //退出公会请求参数：id、leaguerStatus(4)、userId
            map.put("id", String.valueOf(sociatyListBean.getId()));
            map.put("leaguerStatus", "4");
            map.put("userId", String.valueOf(UserInfoControl.getUserId()));
            mPresenter.leaveUnion(map, contentPos, piosition);
        } else if ("3".endsWith(sociatyListBean.getOp())) {

        }
    }

    private void setTopNotice(List<UnionAllBean.NoticeListBean> noticeList) {
        if (Utils.checkListNotNull(noticeList)) {
            // With notices present the banner is still hidden when Utils.show(parentContext) is
            // true; an empty or null list always hides it.
            if (Utils.show(parentContext))
                include.setVisibility(View.GONE);
            else
                include.setVisibility(View.VISIBLE);
            // One inflated row per notice, holding its avatar and message, is collected and handed
            // to the marquee as a new set.
            List<View> views = new ArrayList<>();
            for (UnionAllBean.NoticeListBean item : noticeList) {
                //设置滚动的单个布局
                View moreView = LayoutInflater.from(mContext).inflate(R.layout.wallet_include_notice, null);
                //初始化布局的控件
                ImageView mIvNoticeIcon = (ImageView) moreView.findViewById(R.id.mIvNoticeIcon);
                //进行对控件赋值
                GlideUtils.loadCircleImage(mContext, item.getAvatar(), mIvNoticeIcon, false);
                TextView mIvNoticeName = (TextView) moreView.findViewById(R.id.mIvNoticeName);
                mIvNoticeName.setText(item.getMessage());
                //添加到循环滚动数组里面
                views.add(moreView);
            }
            mUPMarqueeView.setViews(views);
        } else {
            include.setVisibility(View.GONE);
        }
    }

    /**
     * 消息通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserRedPointEvent event) {
        // Any positive count shows the dot; zero or a negative count hides it.
        if (event.getCount() > 0) {
            iv_red_point.setVisibility(View.VISIBLE);
        } else {
            iv_red_point.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccessCityUnion(List<UnionAllBean.ContentListBean.SociatyListBean> citySociatyList) {
        dismissDialog();
        // Only a non-empty result is applied: the area code is saved first so later full reloads
        // keep this city, then each card with view mode "SIC02" takes the new area code and name
        // and has its first guild swapped for the first result. Example: a card listing [A, B, C]
        // becomes [city result, B, C]; a card with an empty list only gets the new area fields.
        if (Utils.checkListNotNull(citySociatyList)) {
            List<UnionAllBean.ContentListBean> mData = mAdapter.getList();
            Cfsp.getInstance().putString(CfSpUtils.SP_UNION_AREA_CODE, area_code);
            for (UnionAllBean.ContentListBean item : mData) {
                if (item.getView_mode().equals("SIC02")) {
                    item.setArea_code(area_code);
                    item.setArea_name(area);
                    List<UnionAllBean.ContentListBean.SociatyListBean> sociatyList = item.getSociaty_list();
                    if (Utils.checkListNotNull(sociatyList)) {
                        sociatyList.remove(0);
                        sociatyList.add(0, citySociatyList.get(0));
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty result is handled like a failed request and shows the city hint popup.
            showErrorCity();
        }
    }

    @Override
    public void onFailCityUnion(String msg) {
        dismissDialog();
        showErrorCity();
    }

    private GB2DiamondPopupWindow draftPop;

    /**
     * The popup is built lazily; either button closes it and drops the reference, so the next call
     * builds a fresh one, and a call while it is already showing closes it instead of showing it
     * again.
     */
    private void showErrorCity() {
        if (draftPop == null) {
            draftPop = new GB2DiamondPopupWindow(mContext);
        }
        if (!draftPop.isShowing()) {
            draftPop.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
            // The text is the union_city_hint format string filled with the chosen area name.
            draftPop.setOneContent(String.format(mContext.getString(R.string.union_city_hint), area));
            draftPop.setmTitleTv("提示");
            draftPop.setSure("我知道了");
            draftPop.setClickListener(new BasePopWindow.ClickListener() {
                @Override
                public void cancle() {
                    Utils.closeDialog(draftPop);
                    draftPop = null;
                }

                @Override
                public void sure() {
                    Utils.closeDialog(draftPop);
                    draftPop = null;
                }
            });
        } else {
            Utils.closeDialog(draftPop);
        }
    }

    @Override
    public void onDestroyView() {
        // Closes the popup before the view hierarchy it is anchored to is torn down.
        Utils.closeDialog(draftPop);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the city-select request with a non-null Intent is used; its extras
        // replace the area fields and trigger the single-guild city lookup.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RouterUtils.REQUEST_SELECT_CITY) {
                if (data != null) {
                    area_code = data.getStringExtra("area_code");
                    area = data.getStringExtra("area");
                    getUnionForCity();
                }
            }
        }
    }

    private void getUnionForCity() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        // Asks for page 1 with a page size of 1, matching onSuccessCityUnion, which reads only the
        // first returned guild.
        map.put("area_code", area_code);
        map.put("order_by", "0");
        map.put("page_no", "1");
        map.put("page_size", "1");
        mPresenter.getSelectUnionForCity(map);
    }

    @Override
    public void onLoadSuccess(BaseResponse data) {
    }

    @Override
    public void onLoadError(String msg) {
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {
    }

    @Override
    public void onRefreshFail(BaseResponse msg) {
    }

}
