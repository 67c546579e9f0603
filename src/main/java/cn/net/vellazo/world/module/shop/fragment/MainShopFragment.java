/*
 * Hosts the shop tabs: a tab strip over a ViewPager of child fragments, with search, tips, points,
 * scan and cart actions in the header. initViews installs two default tabs and the pager, then
 * asks MainShopPresenter for cached and live channel lists. onGetChannelSuccess may replace the
 * tabs with fragments resolved from channel URLs. EventBus events, registered between onCreate and
 * onDestroy, switch tabs or toggle the cart icon when login state changes. currentPosition, kept
 * by the tab listener, decides whether the publish/cart area is shown.
 */
package cn.net.vellazo.world.module.shop.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.HomeChannelBean;
import cn.net.vellazo.world.bean.RedPointMsgBean;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.MainShopTabSelectedEB;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.shop.mvp.MainShopContacts;
import cn.net.vellazo.world.module.shop.mvp.MainShopPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.widget.RefreshFragmentPagerAdapter;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainShopFragment extends GfanBaseFragment<MainShopContacts.IView, MainShopPresenter> implements
    MainShopContacts.IView{


    RelativeLayout llRoot;
    View rl_diamond;
    TextView mSearchTv;
    RelativeLayout rl_search;
    XTabLayout xtabRoot;
    RelativeLayout rlPublish;
    ImageView ivMainPublish;
    ImageView ivCartRedPoint;
    ViewPager vpMainShop;
    TextView tvPublish;

      /**
       * Shared with mainShopAdapter, and kept index-aligned with names: entry i is the page under
       * tab title names.get(i).
       */
      private List<GfanBaseFragment> fragments;

    /**
     * Index of the selected tab, updated only by the tab listener in initViewPager; it starts at 0
     * until a tab is selected.
     */
    private int currentPosition;


    RefreshFragmentPagerAdapter mainShopAdapter;
    MainShopTaobaoKeFragment mainShopTaobaoKeFragment;

    YouzanFragment mainYouzanFragment;
    // 名称
    List<String> names = new ArrayList<>();

    @Override
    protected MainShopPresenter initPresenter() {
        return new MainShopPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_shop;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // rl_diamond is hidden right after the header is initialised, so the points entry does not
        // show on this screen.
        initTopMenu(llRoot);
        rl_diamond.setVisibility(View.GONE);
        fragments = new ArrayList<>();
        mainYouzanFragment = new YouzanFragment();
        mainShopTaobaoKeFragment = new MainShopTaobaoKeFragment();
        // The order here fixes the tab order, and the titles added next must follow the same order
        // to stay paired with their pages.
        fragments.add(mainYouzanFragment);
        fragments.add(mainShopTaobaoKeFragment);
        names.add("机锋自营");
        names.add("推荐");
        mSearchTv.setText(R.string.input_tb_commodity_name);
        Util.modifyTabItem(xtabRoot);
        rlPublish.setVisibility(View.GONE);

        //增加间距
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) rl_search.getLayoutParams());
        layoutParams.leftMargin = ScreenTools.dip2px(getActivity(), 15);
        layoutParams.rightMargin = ScreenTools.dip2px(getActivity(), 15);
        rl_search.setLayoutParams(layoutParams);
        // The pager must exist before the presenter calls, because onGetChannelSuccess uses
        // mainShopAdapter.
        initViewPager();
        // The cached channel list is requested before the live one; each result goes through
        // onGetChannelSuccess.
        mPresenter.getCacheList();
        mPresenter.getChannelList();
    }

    /**
     * 搜索
     *
     */
    void clickSearch() {
        RouterUtils.getInstance().gotoShopSearch();
    }

    /**
     * 赚金钻教程
     *
     */
    void clickTips() {
        String url = "https://activity.example/course.html";
        RouterUtils.getInstance().intentPage(url);
    }

    /**
     * 购物车
     *
     */
    void clickPublish() {
        String url = "https://h5.youzan.com/wsctrade/cart?kdt_id=YOUR_KDT_ID";
        RouterUtils.getInstance().gotoYouzan(url);
    }

    /**
     * 积分中心
     *
     */
    void clickDiamond() {
        RouterUtils.getInstance().launchTaskCenter(0);
    }

    /**
     * 打开扫一扫
     */
    void clickScan() {
        RouterUtils.getInstance().launchQrCode(mContext);
    }

    /**
     * 登录状态变化
     *
     * @param buzEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent buzEvent) {
        if (buzEvent != null) {
            if (buzEvent.getLoginState() == LoginStateEvent.USER_STATE_LOGIN) {
                // On login, the publish/cart icon is shown only while the current page is a
                // YouzanFragment; logout hides it on every tab.
                if (mainShopAdapter.getItem(currentPosition) instanceof YouzanFragment) {
                    //支持发布
                    ivMainPublish.setVisibility(View.VISIBLE);
                }
            } else if (buzEvent.getLoginState() == LoginStateEvent.USER_STATE_LOGOUT) {
                ivMainPublish.setVisibility(View.GONE);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainShopTabSelectedEB mainShopTabSelectedEB) {
        // ViewPager limits the index to the valid page range, so an index past the last tab lands
        // on the last tab.
        vpMainShop.setCurrentItem(mainShopTabSelectedEB.index);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events can arrive for the fragment's
        // whole life, including while its view is not shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (currentPosition == 0) {
            UserInfoControl.isLogin();
        }
    }

    @Override
    public void onOkGetShoppingCartNum(RedPointMsgBean shoppingCartNum) {
        if (shoppingCartNum != null) {
            // The red point is only updated while it is already visible; a hidden red point stays
            // hidden here whatever the count.
            if (ivCartRedPoint.getVisibility() == View.VISIBLE){
                if (shoppingCartNum.getShoppingCartNum() > 0) {
                    ivCartRedPoint.setVisibility(View.VISIBLE);
                } else {
                    ivCartRedPoint.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onGetChannelFailure() {

    }

    @Override
    public void onGetChannelSuccess(List<HomeChannelBean> homeChannelBeen) {

        // An empty or missing channel list keeps the current tabs.
        if (homeChannelBeen == null || homeChannelBeen.size() <= 0) {
            return;
        }

        List<GfanBaseFragment> newFragments = new ArrayList<>();
        List<String> newNames = new ArrayList<>();
        for (HomeChannelBean homeChannelBean : homeChannelBeen) {
            // A channel whose URL resolves to no fragment is skipped together with its name.
            // Example: with three channels where one URL resolves to null, two tabs remain.
            GfanBaseFragment fragment = (GfanBaseFragment) RouterUtils.getInstance().getFragmentByUrl(homeChannelBean.getUrl(), null);
            if (fragment != null) {
                newFragments.add(fragment);
                newNames.add(homeChannelBean.getName());
            }
        }
        // If no URL resolved, the existing tabs are kept rather than leaving the pager empty.
        if (newFragments.isEmpty()) {
            return;
        }
        // The lists are refilled together so fragments and names stay the same length and in the
        // same order when handed to the adapter.
        fragments.clear();
        names.clear();
        fragments.addAll(newFragments);
        names.addAll(newNames);

        mainShopAdapter.setNewData(fragments, names);
        // Tab styling is applied again because the tab set has just changed.
        Util.modifyTabItem(xtabRoot);
    }


    @Override
    public void onRefreshFail(BaseResponse baseResponse) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    private void initViewPager() {
        mainShopAdapter = new RefreshFragmentPagerAdapter(getChildFragmentManager(), fragments, names);
        vpMainShop.setAdapter(mainShopAdapter);
        xtabRoot.setupWithViewPager(vpMainShop);
        // Tabs are created by setupWithViewPager before this listener is added, so the initial
        // tab-0 selection does not reach it; the select call at the end of this method does.
        xtabRoot.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                currentPosition = tab.getPosition();
                // The publish area with the cart icon appears only on a YouzanFragment page while
                // logged in; on every other page the area is hidden and the text label is shown.
                if (mainShopAdapter.getItem(currentPosition) instanceof YouzanFragment && UserInfoControl.isLogin()) {
                    rlPublish.setVisibility(View.VISIBLE);
                    tvPublish.setVisibility(View.GONE);
                    ivMainPublish.setImageResource(R.drawable.ic_shop_cart);
                    ivMainPublish.setVisibility(View.VISIBLE);
                } else {
                    rlPublish.setVisibility(View.GONE);
                    tvPublish.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild their fragments.
        vpMainShop.setOffscreenPageLimit(3);
        // Opens on the second tab; this needs at least two tabs, otherwise getTabAt returns null
        // and this line throws. It also fires the listener above, which sets currentPosition to 1.
        xtabRoot.getTabAt(1).select();
    }
}
