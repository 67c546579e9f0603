/*
 * Shows the notification list with pull-to-refresh and load-more, filtered by a category picked
 * from a dropdown popup. mainType and subType make up the request map for both first-page loads
 * (getData) and next-page loads (getLoadMore); picking a category changes subType and reloads.
 * onResume reloads when a user token exists and otherwise swaps the list for a login prompt.
 * Presenter callbacks stop the refresh or load animation, then replace or append adapter data; an
 * empty first page shows the no-data view, and an empty next page shows a toast.
 */
package cn.net.vellazo.world.module.message.fragment;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.LikeAndCollectionBean;
import cn.net.vellazo.world.module.message.adapter.NotificationAdapter;
import cn.net.vellazo.world.module.message.mvp.LikeAndCollectionContacts;
import cn.net.vellazo.world.module.message.mvp.LikeAndCollectionPresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.TextSpanUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.netempty.NetLoadView;
import cn.net.vellazo.world.widget.popwindow.SpinerPopWindow;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public class NotificationFragment extends GfanBaseFragment<LikeAndCollectionContacts.IView,
        LikeAndCollectionPresenter> implements LikeAndCollectionContacts.IView {
    @BindView(R.id.notification_tv_all_drop_down)
    TextView mTvNotificationAllDropDown;
    @BindView(R.id.msg_notification_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.msg_no_login)
    TextView mTvNOLogin;
    @BindView(R.id.fl)
    RelativeLayout mRl;
    @BindView(R.id.msg_like_load_view)
    NetLoadView mLoadView;


    /**
     * Starts with null data and is filled by setNewData and addData in the callbacks.
     */
    NotificationAdapter mAdapter;
    /**
     * Built in initView from mListDatas, so the position passed to itemClickListener indexes that
     * list.
     */
    private SpinerPopWindow<String> mSpinerPopWindow;
    private List<String> mListDatas;

    @NonNull
    @Override
    protected LikeAndCollectionPresenter initPresenter() {
        return new LikeAndCollectionPresenter(getContext());
    }

    //分类
    private String subType = "";
    //主分类
    private int mainType = 0;


    @Override
    protected void initViews() {
        super.initViews();
        // ImmersionBar switches the status bar to dark icons and text for this screen.
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // Pulling down reloads the first page through getData; pulling up fetches the next page
        // through getLoadMore.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        // The loading state lasts until a callback calls showCompleted or showError.
        showLoading();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new NotificationAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        initView();
    }

    /**
     * Builds the same map as getData but calls getMoreDataList, whose result arrives in
     * onSuccessGetMoreData or onFailGetMoreData.
     */
    private void getLoadMore() {
        Map<String, String> map = new HashMap<>();
        map.put("mainType", String.valueOf(mainType));
        map.put("subType", subType);
        mPresenter.getMoreDataList(map);
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = new HashMap<>();
        map.put("mainType", String.valueOf(mainType));
        map.put("subType", subType);
        mPresenter.getDataList(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msg_fragment_notification;
    }

    @Override
    public void onSuccessGetData(List<LikeAndCollectionBean> values) {
        showCompleted();
        // The binding nulls this field on unbind, so a callback arriving after that skips the
        // animation call instead of throwing.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // getListSize decides the branch: a page with items replaces the whole list, and any other
        // result shows the no-data view.
        if (Utils.getListSize(values) > 0) {
            mAdapter.setNewData(values);
        } else {
            //以下用于没数据展示
            showNoDataType(getString(R.string.load_no_data), 2);
            // Returning true consumes every touch on the no-data view, so touches don't pass
            // through to views beneath it.
            mLoadView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    @Override
    public void initCacheView(List<LikeAndCollectionBean> value) {

    }

    @Override
    public void onFailGetData(String value) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        showError();
    }

    /**
     * This result comes from the pull-up path, so it ends the load-more animation rather than the
     * refresh.
     */
    @Override
    public void onSuccessGetMoreData(List<LikeAndCollectionBean> values) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.getListSize(values) > 0) {
            // New items are appended; an empty page keeps the current items and only shows a
            // toast.
            mAdapter.addData(values);
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    @Override
    public void onFailGetMoreData(String value) {
        // On failure only the animation stops, and the list is left as it was.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<LikeAndCollectionBean>> value) {
        showCompleted();

    }

    @Override
    public void onRefreshFail(BaseResponse value) {
        showCompleted();

    }

    @Override
    public void onLoadSuccess(BaseResponse<List<LikeAndCollectionBean>> value) {
        showCompleted();

    }

    @Override
    public void onLoadError(String value) {
        showCompleted();
        // The error view replaces the list only when nothing is shown, so a failed load doesn't
        // hide items already displayed.
        if (mAdapter == null || !Utils.checkListNotNull(mAdapter.getData())) {
            showError();
        }
    }

    @Override
    public void onSuccessAllRead(BaseResponse<List<LikeAndCollectionBean>> value) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // A non-empty read-all result replaces the list; an empty one keeps the current list and
        // shows a toast.
        if (Utils.getListSize(value.getResult()) > 0) {
            mAdapter.setNewData(value.getResult());
        } else {
            ToastUtil.showToast(mContext, "暂无未读消息");
        }
    }

    @Override
    public void onFailAllRead(BaseResponse<List<LikeAndCollectionBean>> value) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * goToLogin, getAllRead and getShowPopwindow are called from the click listeners set up in the
     * view binding.
     */
    void goToLogin() {
        RouterUtils.getInstance().launchLogin();
    }

    /**
     * The map holds Object values so mainType goes out as the integer 0, whichever category is
     * currently selected.
     */
    void getAllRead() {
        Map<String, Object> map = new HashMap<>();
        map.put("mainType", 0);
        mPresenter.readAll(map);
    }

    /**
     * Shows the popup below the dropdown label and flips its arrow up; dismissListener flips it
     * back down.
     */
    void getShowPopwindow() {
        mSpinerPopWindow.showAsDropDown(mTvNotificationAllDropDown);
        setTextImage(R.drawable.msg_pull_up);
    }

    private void initView() {
        // initData must run first, because the popup is built from mListDatas.
        initData();
        mSpinerPopWindow = new SpinerPopWindow<>(getContext(), mListDatas, itemClickListener);

        mSpinerPopWindow.setOnDismissListener(dismissListener);
    }

    private void initData() {
        // Six entries whose positions 0–5 match the cases in itemClickListener's switch.
        mListDatas = new ArrayList<>();
        mListDatas.add("全部分类");
        mListDatas.add("入圈审核");
        mListDatas.add("活动");
        mListDatas.add("圈子");
        mListDatas.add("通知");
        mListDatas.add("资讯");
    }

    /**
     * Runs whenever the popup closes, including after an item click, so the arrow is reset to its
     * down form.
     */
    private PopupWindow.OnDismissListener dismissListener = () -> setTextImage(R.drawable.msg_drop_down);

    private void setTextImage(int img) {
        // setCompoundDrawables draws the drawable at its own bounds, so they are set to its
        // minimum size first; the icon goes in the right-hand slot.
        Drawable nav_up = getResources().getDrawable(img);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        mTvNotificationAllDropDown.setCompoundDrawables(null, null, nav_up, null);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Dismissing first triggers dismissListener, which resets the arrow before the reload
            // starts.
            mSpinerPopWindow.dismiss();
            mSpinerPopWindow.setSelectItem(position);
            // Maps the clicked position to the subType code sent to the server; the codes don't
            // follow position order (position 4 gives "14", position 5 gives "13"), and the
            // default case leaves subType unchanged.
            switch (position) {
                case 0:
                    subType = "";
                    break;
                case 1: //入圈审核
                    subType = "10";
                    break;
                case 2: //活动
                    subType = "11";
                    break;
                case 3: //圈子
                    subType = "12";
                    break;
                case 4://通知
                    subType = "14";
                    break;
                case 5://资讯
                    subType = "13";
                    break;
                default:
                    break;
            }
            // Reloads the first page with the new filter, then sets the label to the chosen entry.
            getData();
            mTvNotificationAllDropDown.setText(mListDatas.get(position));
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty token loads data and shows the list container; otherwise the container is
        // hidden and the login prompt takes its place.
        if (!TextUtils.isEmpty(UserInfoControl.getUserToken())) {
            getData();
            mTvNOLogin.setVisibility(View.GONE);
            mRl.setVisibility(View.VISIBLE);
        } else {
            showCompleted();
            mRl.setVisibility(View.GONE);
            mTvNOLogin.setVisibility(View.VISIBLE);
            // The two-colour prompt text is clickable; the binding routes its clicks to goToLogin.
            mTvNOLogin.setText(TextSpanUtils.getTextTwoColor("您还没有 ", R.color.black, " 登录>", R.color.gfan_color_00B4B4));
        }
    }

    /**
     * The reply callbacks have no effect on this screen.
     */
    @Override
    public void onReplySuccess() {

    }

    @Override
    public void onReplyFailure(String msg) {

    }
}
