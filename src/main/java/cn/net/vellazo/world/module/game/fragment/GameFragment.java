/*
 * Home screen for games. initViews places the title bar below the status bar, links
 * pull-to-refresh and load-more to presenter requests, and shows the avatar and VIP badge. It then
 * builds a multi-type adapter whose clicks open game details, and requests the first data.
 * Presenter callbacks stop the refresh indicators and replace or append rows, and parseGameData
 * flattens main-page blocks into rows. A scroll listener fades the title bar from transparent to
 * white. EventBus subscriptions run from onCreate to onDestroy and refresh the header on login
 * changes and message counts.
 */
package cn.net.vellazo.world.module.game.fragment;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.GameMainBean;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.OpenDrawerEvent;
import cn.net.vellazo.world.eventbus.UserRedPointEvent;
import cn.net.vellazo.world.module.game.adapter.item.GameCommendItemImpl;
import cn.net.vellazo.world.module.game.adapter.item.GameHorItemImpl;
import cn.net.vellazo.world.module.game.adapter.item.GameMineItemImpl;
import cn.net.vellazo.world.module.game.adapter.item.GameNewFirmItemImpl;
import cn.net.vellazo.world.module.game.adapter.item.GameNewFpsItemImpl;
import cn.net.vellazo.world.module.game.adapter.item.GameRecommendItemImpl;
import cn.net.vellazo.world.module.game.adapter.item.GameTagItemImpl;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.module.game.mvp.GameContacts;
import cn.net.vellazo.world.module.game.mvp.GamePresent;
import cn.net.vellazo.world.module.main.circle.utils.TypeUtils;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameFragment extends GfanBaseFragment<GameContacts.IView, GamePresent> implements GameContacts.IView {

    ImageView ivHead;
    ImageView mVipIv;
    RecyclerView mRecyclerView;
    View mRootView;
    SmartRefreshLayout mSmartRefreshLayout;
    ImageView iv_red_point;
    LinearLayout linear;

    /**
     * Each row's getType value selects its renderer. The adapter receives the types 0 to 6
     * alongside seven renderers listed in the same order.
     */
    JacenRecyclerViewAdapter<GameDetailBean> mAdapter;

    @Override
    protected GamePresent initPresenter() {
        return new GamePresent(getContext());
    }

    @Override
    protected void initViews() {
        /**
         * 获取状态栏高度
         * 使用标题栏包含状态栏高度
         */
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,ScreenTools.dip2px(parentContext, 44F) + getStatusBarHeight());
        //标题栏添加高度，防止状态栏遮住标题
        linear.setPadding(0, getStatusBarHeight(), 0, 0);
        // The bar is pinned to the parent's top and its height includes the status bar. At density
        // 3 with a 24px status bar, the height is 132+24=156px, and the 24px top padding leaves
        // 132px for the content.
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        linear.setLayoutParams(params);

        //下拉刷新监听
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
        });

        // Load-more sends an empty parameter map, so no page or offset is passed from here.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getLoadMore());

        GlideUtils.loadCircleImageView(mContext, ivHead, UserInfoControl.getPortrait(), 1);
        // A VIP value of "1" shows the badge and any other non-empty value hides it. An empty or
        // null value leaves the visibility set by the layout.
        if (!TextUtils.isEmpty(UserInfoControl.getUserVip())) {
            if ("1".equals(UserInfoControl.getUserVip())) {
                mVipIv.setVisibility(View.VISIBLE);
            } else {
                mVipIv.setVisibility(View.INVISIBLE);
            }
        }

        // The adapter starts with no data, and rows arrive later through updateList or addData.
        mAdapter = new JacenRecyclerViewAdapter<>(getActivity(), null, new int[]{
                0, 1, 2,3, 4, 5, 6},
                new GameMineItemImpl(), //我的游戏
                new GameCommendItemImpl(),
                new GameRecommendItemImpl(),
                new GameTagItemImpl(),//标签
                new GameHorItemImpl(),
                new GameNewFpsItemImpl(),//FPS游戏
                new GameNewFirmItemImpl()
        );
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setClickListener((view,position)->{
            // Types 0, 1 and 2 open the game detail for that row's id. Block rows of types 3 to 6
            // have no click action here.
            switch (mAdapter.getData(position).getType()){
                case 0:
                    RouterUtils.getInstance().launchGameDetail(mAdapter.getData(position).getId(),0);
                    break;
                case 1:
                case 2:
                    RouterUtils.getInstance().launchGameDetail(mAdapter.getData(position).getId(),0);
                    break;
            }
        });

        //RecyclerView滚动事件，改变toolbar背景色
        setHomeHeader(mContext,mRecyclerView,linear);

        // The first load runs here, once the adapter exists, because the callbacks write into
        // mAdapter.
        getData();

    }

    /**
     * 通过监听滚动的Y轴距离改变顶部背景色
     */
    public void setHomeHeader(Context mContext, RecyclerView recyclerView, View view) {
        //超出多高
        final float height = ScreenTools.dip2px(mContext,(float)120.0);
        // Single-element arrays let the anonymous listener below overwrite these values, which it
        // could not do with captured plain locals.
        final int argb[] = {0};
        //当前滚动了多少
        final int tempY[] = {0};
        //颜色转换计算器
        final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        //初始颜色 - 透明
        final int startColor = ContextCompat.getColor(mContext, R.color.color_transparent);
        //最终颜色 - 白色
        final int endColor = ContextCompat.getColor(mContext, R.color.white);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Passing the fade height means that once the first row has scrolled out of view,
                // the distance reads as the full height and the bar stays white.
                tempY[0] = getScollYDistance((int)height);
                if(Math.abs(tempY[0]) <= 0){
                    //初始颜色 - 透明
                    argb[0] = startColor;
                }else if(Math.abs(tempY[0]) >= height){
                    //最终颜色 - 白色
                    argb[0] = endColor;
                }else{
                    // The fraction is the distance over the height. With a 360px height (120dp at
                    // density 3) and 90px scrolled, 0.25 gives a colour a quarter of the way from
                    // transparent to white.
                    argb[0] = (Integer) argbEvaluator.evaluate(Math.abs(tempY[0]) / height,startColor,endColor);
                }
                view.setBackgroundColor(argb[0]);
            }
        });
    }

    /**
     * 获取RecycleView当前移动的距离，通过第一个可见项的getTop()实时获取滚动距离；
     * 第一个可见项不是首项时返回offset。
     */
    public int getScollYDistance(int offset) {
        // Any other layout manager reports 0, which keeps the bar transparent.
        if (mRecyclerView.getLayoutManager() == null ||!(mRecyclerView.getLayoutManager() instanceof LinearLayoutManager)){
            return 0;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        // findViewByPosition returns null when nothing is laid out (position -1), so an empty list
        // reports 0.
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        if (firstVisiableChildView == null) {
            return 0;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        // Since position is 0, the product is zero and the result is minus the first row's top. A
        // top of -50 gives 50 scrolled pixels.
        if(position == 0)
            return (position) * itemHeight - firstVisiableChildView.getTop();
        else
            return offset;
    }

    private void getLoadMore(){
        HashMap<String,Object> map = new HashMap<>();
        // Load-more asks the presenter for the next part of the game list.
        mPresenter.getMoreGameList(map);
    }

    void onSearch(){
        // Bound as a click on the search icon by GameFragment_ViewBinding.
        RouterUtils.getInstance().launchSearch(2);
    }


    @Override
    public void getData() {
        super.getData();
        // The cache is requested first, but onCacheGameList is empty, so cached rows are never
        // shown. The main-page request then fills the list.
        mPresenter.getCacheGameList();
        HashMap<String,Object> map = new HashMap<>();
        mPresenter.getGameMain(map);
    }

    void clickMenu(){
        // Logged-in users get the drawer through an EventBus post. Others go to account login,
        // which is a different route from the one clickMsg uses.
        if (UserInfoControl.isLogin()){
            EventBus.getDefault().post(new OpenDrawerEvent());
        }else{
            RouterUtils.getInstance().launchAccountLogin();
        }
    }

    void clickMsg(){
        if (UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchMsgLikeCollection();
        } else {
            RouterUtils.getInstance().launchLogin();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the subscribers below
        // active for the fragment's whole life, across view rebuilds.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_new_fragment;
    }

    @Override
    public void onCacheGameList(List<GameDetailBean> list) {
    }

    @Override
    public void onSuccessGetGameList(List<GameDetailBean> list) {
        // Both indicators are finished because this result can follow either a refresh or a
        // load-more.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        showCompleted();
        if (Utils.checkListNotNull(list)){
            // Only the first row carries the section title, and every row is forced to type 1
            // before the list replaces the adapter's rows.
            list.get(0).setGameType("推荐游戏");
            for (GameDetailBean bean:list){
                bean.setType(1);
            }
            mAdapter.updateList(list);
        }else{
            showNoData("暂无数据~");
        }
    }

    @Override
    public void onFaliGetGameList(String msg) {
        // Only the refresh indicator is stopped here before the message is shown as a toast.
        showCompleted();
        mSmartRefreshLayout.finishRefresh();
        ToastUtil.showToast(getContext(),msg);
    }

    @Override
    public void onSuccessGetGameMain(GameMainBean gameMainBean) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        showCompleted();
        List<GameDetailBean> list = new ArrayList<>();
        // An empty content list shows the no-data state and leaves the current rows in place.
        if (Utils.checkListNotNull(gameMainBean.getContent_list())){
            parseGameData(gameMainBean, list);
            mAdapter.updateList(list);
        }else{
            showNoData("暂无数据~");
        }
    }

    @Override
    public void onSuccessGetGameMainMore(GameMainBean gameMainBean) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        showCompleted();
        List<GameDetailBean> list = new ArrayList<>();
        if (Utils.checkListNotNull(gameMainBean.getContent_list())){
            parseGameData(gameMainBean, list);
            // Rows are appended at the current item count, which is the end of the list.
            mAdapter.addData(list,mAdapter.getItemCount());
        }else{
            ToastUtil.showToast(getContext(),"没有更多数据了~");
        }
    }

    /**
     * Flattens main-page blocks into adapter rows. A block of type 1 with three games adds three
     * rows typed 1, and the first carries the title. A block of type 4 adds one synthetic row that
     * holds the block's games and tags.
     */
    private void parseGameData(GameMainBean gameMainBean, List<GameDetailBean> list) {
        for(int i= 0;i<gameMainBean.getContent_list().size();i++){
            GameMainBean.ContentListBean contentBean = gameMainBean.getContent_list().get(i);
            // The block's view mode is mapped to one of the adapter's row types.
            int viewMode = TypeUtils.parseViewModelToTypeGame(contentBean.getView_mode());
            // Types 3-6 show the whole block as one item; others list the games individually
            if (viewMode == 3 || viewMode == 4 || viewMode == 5 || viewMode == 6){
                GameDetailBean gameDetailBean = new GameDetailBean();
                gameDetailBean.setGameType(contentBean.getTitle());
                gameDetailBean.setType(viewMode);
                gameDetailBean.setShow_count(contentBean.getShow_count());
                gameDetailBean.setTotal_count(contentBean.getTotal_count());
                gameDetailBean.setGame_list(contentBean.getGame_list());
                gameDetailBean.setTag_list(contentBean.getTag_list());
                list.add(gameDetailBean);
            }else{
                setSingleModel(viewMode, list, contentBean);
            }
        }
    }

    private void setSingleModel(int viewMode, List<GameDetailBean> list, GameMainBean.ContentListBean contentBean) {
        if (Utils.checkListNotNull(contentBean.getGame_list())){
            // The block title is stored on its first game, so the title travels with the first row
            // of that block.
            contentBean.getGame_list().get(0).setGameType(contentBean.getTitle());
        }
        // A block whose game list is null adds no rows.
        if (contentBean.getGame_list() == null) {
            return;
        }
        // The response's game beans are retyped in place and then added directly as rows.
        setType(viewMode, contentBean.getGame_list());
        list.addAll(contentBean.getGame_list());
    }

    private void setType(int viewMode, List<GameDetailBean> list) {
        for (GameDetailBean bean:list){
            bean.setType(viewMode);
        }

    }

    @Override
    public void onSuccessGetMoreGameList(List<GameDetailBean> list){
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // Appended rows are all forced to type 1, the same as in onSuccessGetGameList.
        if (Utils.checkListNotNull(list)){
            for (GameDetailBean bean:list){
                bean.setType(1);
            }
            mAdapter.addData(list,mAdapter.getItemCount());
        }else{
            ToastUtil.showToast(getContext(),"没有更多数据了~");
        }
    }

    @Override
    public void onFaliGetMoreGameList(String msg) {
        // A failed load-more only stops the indicators and shows no message.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadSuccess(BaseResponse response) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event){
        // On login, the data reloads and the avatar and badge are refreshed. On logout, the
        // default head is shown and the badge is hidden.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserRedPointEvent event){
        // A count above zero shows the dot, and zero or less hides it with GONE, so it takes no
        // layout space.
        if (event.getCount() > 0){
            iv_red_point.setVisibility(View.VISIBLE);
        }else {
            iv_red_point.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume before initViews has created the adapter. The full redraw
        // makes rows pick up changes made while the screen was away.
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }

    }
}
