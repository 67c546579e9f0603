/*
 * Shows the user's followed circles as one list whose row 0 is a header bean, followed by the
 * circle rows. The header carries login state, recommendations, visit records and a count tip.
 * MainCirclePresenter delivers data through the MainCircleContacts.IView callbacks: loadData
 * restarts at page 1 and scrolling near the end asks for the next page. page advances only in
 * onLoadSuccess, and isCanLoadMore is set back only when a load succeeds or fails. A long press
 * opens a BottomDialog and sends the choice to the presenter. EventBus events about login,
 * pinning, added or deleted circles and visit records refresh the matching part.
 */
package cn.net.vellazo.world.module.playphone.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.JoinRecordBean;
import cn.net.vellazo.world.bean.MainCircleBean;
import cn.net.vellazo.world.bean.MainCircleRecordBean;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.eventbus.DeleteCircleEB;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.MainCircleRecordEB;
import cn.net.vellazo.world.eventbus.OnAddCircleSuccessEvent;
import cn.net.vellazo.world.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.playphone.adapter.impl.MainCircleAttentionImpl;
import cn.net.vellazo.world.module.playphone.adapter.impl.MainCircleTitleImpl;
import cn.net.vellazo.world.module.playphone.dialog.BottomDialog;
import cn.net.vellazo.world.module.playphone.dialog.DialogItem;
import cn.net.vellazo.world.module.playphone.mvp.MainCircleContacts;
import cn.net.vellazo.world.module.playphone.mvp.MainCirclePresenter;
import cn.net.vellazo.world.module.statistics.DataStatisticsManager;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.iswsc.jacenrecyclerviewadapter.OnItemClickListener;
import com.iswsc.jacenrecyclerviewadapter.OnItemLongClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainCircleFragment extends GfanBaseFragment<MainCircleContacts.IView, MainCirclePresenter> implements MainCircleContacts.IView {

    /**
     * page is the next page to request: every reload resets it to 1, and it is incremented only
     * after a page arrives.
     */
    int page = 1;
    int pageSize = 10;


    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mAttentionCircleRecyclerView;

    JacenRecyclerViewAdapter<MainCircleBean.CircleBean> mAttentionCircleAdapter;

    /**
     * These are refreshed on each scroll event; only totalItemCount and lastVisibleItem drive the
     * load-more check.
     */
    int totalItemCount;
    int firstVisibleItem;
    int lastVisibleItem;
    MainCircleTitleImpl mainCircleTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_circle;
    }

    @Override
    protected MainCirclePresenter initPresenter() {
        return new MainCirclePresenter(mContext);
    }

    /**
     * Prevents overlapping page requests: the scroll listener and loadData clear it before they
     * request a page, and onLoadSuccess or onLoadError restore it.
     */
    private boolean isCanLoadMore = true;

    @Override
    protected void initViews() {
        super.initViews();
        // Registering here is paired with unregistering in onDestroyView, so each created view
        // subscribes once.
        EventBus.getDefault().register(this);
        // The header bean has item type 1 and stays at adapter position 0. The click handlers skip
        // position 0, and the presenter callbacks write header data into getData(0).
        MainCircleBean.CircleBean circleBean = new MainCircleBean.CircleBean();
        circleBean.setItemType(1);
        circleBean.setLogin(UserInfoControl.isLogin());
        List<MainCircleBean.CircleBean> list = new ArrayList<>();
        list.add(circleBean);


        mainCircleTitle = new MainCircleTitleImpl();
        mainCircleTitle.setCallBack(new MainCircleTitleImpl.CallBack() {
            @Override
            public void onBannerClick() {
                if (!UserInfoControl.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                } else {
                    RouterUtils.getInstance().circleCreate();
                }
            }
        });

        // The adapter receives view types 0 and 1 together with the circle row and header item
        // views; the list starts with only the header.
        mAttentionCircleAdapter = new JacenRecyclerViewAdapter<>(getActivity(), list, new int[]{0, 1}, new MainCircleAttentionImpl(),
                mainCircleTitle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mAttentionCircleRecyclerView.setLayoutManager(linearLayoutManager);
        mAttentionCircleRecyclerView.setAdapter(mAttentionCircleAdapter);
        mAttentionCircleRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = recyclerView.getAdapter().getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Fires when the last visible row is within five of the end. For example, 12 items
                // with last visible position 7 gives 5, so the next page is requested once. Later
                // scroll events are then ignored until the flag is restored.
                if (totalItemCount - lastVisibleItem <= 5) {
                    if (isCanLoadMore) {
                        isCanLoadMore = false;
                        mPresenter.getCircleIndex(page, pageSize);
                    }
                }

            }
        });
        mAttentionCircleAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // Position 0 is the header row, not a circle, and fast repeat taps are dropped.
                if (JacenUtils.isFastClick() || position == 0) {
                    return;
                }

                RouterUtils.getInstance().circleMain(mAttentionCircleAdapter.getData(position).getId());
                // The click is also reported for statistics, with the circle id, its name and a
                // fixed source label.
                Map<String, String> countMap = new HashMap<>();
                MainCircleBean.CircleBean circle = mAttentionCircleAdapter.getData(position);
                if (circle != null) {
                    countMap.put("circleId", String.valueOf(circle.getId()));
                    countMap.put("circleName", circle.getCircleName());
                    countMap.put("clickSource", "进圈模块圈子点击");
                    DataStatisticsManager.clickTimeStatustucs(mContext, "chick_circle_detail", countMap);
                }
            }
        });
        mAttentionCircleAdapter.setLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, int position) {
                // The header row and logged-out users get no dialog.
                if (position == 0) {
                    return;
                }
                if (!UserInfoControl.isLogin()) {
                    return;
                }
                // The id is captured now, so the dialog's choice acts on this circle even if the
                // list changes before the user chooses. A leaguerTop of "0" marks a pinned circle,
                // the same value setLeaguerTopSuccess writes, so the dialog offers unpinning;
                // otherwise it offers pinning. For example, a pinned circle whose first role does
                // not match the owner literal gets unpin, unfollow, delete and cancel.
                int circleId = mAttentionCircleAdapter.getData(position).getId();
                // the circle owner only gets the pin toggle, without unfollow and delete
                DialogItem[] dialogItems = "0".equals(mAttentionCircleAdapter.getData(position).getLeaguerTop()) ?
                        (mAttentionCircleAdapter.getData(position).getRoles() != null && !mAttentionCircleAdapter.getData(position).getRoles().isEmpty() && "圈主".equals(mAttentionCircleAdapter.getData(position).getRoles().get(0).getRoleName()) ?
                                new DialogItem[]{DialogItem.TOP_CANCEL, DialogItem.CANCEL} :
                                new DialogItem[]{DialogItem.TOP_CANCEL, DialogItem.ATTENTION_CANCEL, DialogItem.DELETE, DialogItem.CANCEL}) :

                        (mAttentionCircleAdapter.getData(position).getRoles() != null && !mAttentionCircleAdapter.getData(position).getRoles().isEmpty() && "圈主".equals(mAttentionCircleAdapter.getData(position).getRoles().get(0).getRoleName()) ?
                                new DialogItem[]{DialogItem.TOP, DialogItem.CANCEL} :
                                new DialogItem[]{DialogItem.TOP, DialogItem.ATTENTION_CANCEL, DialogItem.DELETE, DialogItem.CANCEL});
                new BottomDialog(getActivity(), new BottomDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogItem dialogItem) {
                        // CANCEL has no case, so choosing it only closes the dialog.
                        switch (dialogItem) {
                            case TOP:
                                mPresenter.setLeaguerTop(circleId);
                                break;
                            case DELETE:
                                mPresenter.delCircle(circleId);
                                break;
                            case TOP_CANCEL:
                                mPresenter.setLeaguerTopOut(circleId);
                                break;
                            case ATTENTION_CANCEL:
                                // The unfollow request sends the circle id under the key "id".
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", circleId);
                                mPresenter.deleteCircleUser(map, circleId);
                                break;

                        }
                    }
                }, dialogItems).show();
            }
        });
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(getContext()));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-to-refresh reloads everything from page 1.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        // Cached data is requested before loadData sends the fresh requests.
        mPresenter.getCache();
        loadData();
    }

    private void loadData() {
        mPresenter.getCircleRecordList();
        // Resetting page and clearing isCanLoadMore before the request stops the scroll listener
        // from asking for another page while page 1 is loading.
        page = 1;
        isCanLoadMore = false;
        mPresenter.getCircleIndex(page, pageSize);
        mPresenter.getRed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnChangeCircleTopInfoEvent event) {
        // These reloads reset page but leave isCanLoadMore unchanged.
        page = 1;
        mPresenter.getCircleIndex(page, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnAddCircleSuccessEvent event) {
        page = 1;
        mPresenter.getCircleIndex(page, pageSize);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainCircleRecordEB mainCircleRecordEB) {
        mPresenter.getCircleRecordList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent loginStateEvent) {
        // The header row carries the login state, so it is updated and redrawn before the data
        // reload.
        mAttentionCircleAdapter.getData(0).setLogin(UserInfoControl.isLogin());
        mAttentionCircleAdapter.notifyDataSetChanged();
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteCircleEB deleteCircleEB) {
        try {

            // The first row whose id matches is removed; the loop also checks the header at
            // position 0.
            for (int i = 0; i < mAttentionCircleAdapter.getItemCount(); i++) {
                if (mAttentionCircleAdapter.getData(i).getId() == deleteCircleEB.getCircleId()) {
                    mAttentionCircleAdapter.removeData(i);
                    break;
                }
            }
            // If the same circle has a visit record in the header's list, that record is deleted
            // from local storage through the record manager and removed from the list, and the
            // list is redrawn. Only the first match is removed.
            if (mAttentionCircleAdapter.getData(0).getMainCircleRecordBeanList() != null) {
                for (int i = 0; i < mAttentionCircleAdapter.getData(0).getMainCircleRecordBeanList().size(); i++) {
                    if (mAttentionCircleAdapter.getData(0).getMainCircleRecordBeanList().get(i).getCircleId() == deleteCircleEB.getCircleId()) {
                        ManagerFactory.getInstance().getMainCircleRecordManager().delete(mAttentionCircleAdapter.getData(0).getMainCircleRecordBeanList().get(i));
                        mAttentionCircleAdapter.getData(0).getMainCircleRecordBeanList().remove(i);
                        mAttentionCircleAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so a removal that fails leaves the list as
            // it was at that point.
            e.printStackTrace();
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<JoinRecordBean>> response) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {
        // This only stops the refresh animation; isCanLoadMore is not touched here.
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadSuccess(BaseResponse<List<JoinRecordBean>> response) {
        // After page 1 loads, page becomes 2, so the next request triggered by scrolling asks for
        // page 2.
        page++;
        mSmartRefreshLayout.finishRefresh();
        isCanLoadMore = true;
    }

    @Override
    public void onLoadError(String s) {
        mSmartRefreshLayout.finishRefresh();
        // Restoring the flag lets scrolling retry the same page, since page was not advanced.
        isCanLoadMore = true;
    }

    @Override
    public void showRecommendList(List<MainCircleBean.ImgListBean.IconsBean> mainRecommendBeanList, String image) {

        mAttentionCircleAdapter.getData(0).setMainRecommendBeanList(mainRecommendBeanList);
        mAttentionCircleAdapter.getData(0).setImage(image);
        // updateData at index 0 rebinds the header row with the new recommendation list and image.
        mAttentionCircleAdapter.updateData(mAttentionCircleAdapter.getData(0), 0);

    }

    @Override
    public void showCircleRecordList(List<MainCircleRecordBean> circleRecordBeans) {

        mAttentionCircleAdapter.getData(0).setMainCircleRecordBeanList(circleRecordBeans);
        mAttentionCircleAdapter.updateData(mAttentionCircleAdapter.getData(0), 0);
    }

    @Override
    public void showAttentionCircleList(List<MainCircleBean.CircleBean> mainCircleBeans, boolean isLoadMore) {
        // A first page (not load-more) replaces the whole list; a load-more page is appended after
        // the last row.
        if (!isLoadMore) {
            if (mainCircleBeans != null && !mainCircleBeans.isEmpty()) {
                mSmartRefreshLayout.setNoMoreData(false);
                // The count tip comes from the name field of the first returned circle. The
                // existing header bean is inserted at index 0 of the returned list, so that list
                // is modified and then used as the adapter's data.
                mAttentionCircleAdapter.getData(0).setCircleCountTips(mainCircleBeans.get(0).getName());
                mainCircleBeans.add(0, mAttentionCircleAdapter.getData(0));
                mAttentionCircleAdapter.updateList(mainCircleBeans);
            } else {
                // An empty first page marks no more data and leaves only the header row.
                mSmartRefreshLayout.setNoMoreData(true);
                List<MainCircleBean.CircleBean> headerOnly = new ArrayList<>();
                headerOnly.add(mAttentionCircleAdapter.getData(0));
                mAttentionCircleAdapter.updateList(headerOnly);
            }
        } else {
            if (mainCircleBeans != null && !mainCircleBeans.isEmpty()) {
                mSmartRefreshLayout.setNoMoreData(false);
                mAttentionCircleAdapter.addData(mainCircleBeans, mAttentionCircleAdapter.getItemCount());
            } else {
                // An empty or null load-more page marks no more data and keeps the rows already
                // shown.
                mSmartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void deleteCircleUserFailure(int circleId, String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }

    @Override
    public void deleteCircleUserSuccess(int circleId, String msg) {
        // Removes the first row with the unfollowed circle's id; the toast shows only if such a
        // row is found.
        for (int position = 0; position < mAttentionCircleAdapter.getItemCount(); position++) {
            if (mAttentionCircleAdapter.getData(position).getId() == circleId) {
                mAttentionCircleAdapter.removeData(position);
                ToastUtil.showToast(getActivity(), msg);
                return;
            }
        }
    }

    @Override
    public void setLeaguerTopSuccess(int circleId) {
        for (int position = 0; position < mAttentionCircleAdapter.getItemCount(); position++) {
            if (mAttentionCircleAdapter.getData(position).getId() == circleId) {
                MainCircleBean.CircleBean circleBean = mAttentionCircleAdapter.getData(position);
                // Setting "0" marks the circle as pinned, the value the long-press dialog reads to
                // offer unpinning. The row then moves to position 1, directly under the header.
                circleBean.setLeaguerTop("0");
                mAttentionCircleAdapter.removeData(position);
                mAttentionCircleAdapter.addData(circleBean, 1);
                return;
            }
        }

    }

    @Override
    public void setLeaguerTopOutSuccess(int circleId) {
        // Unpinning reloads from page 1 instead of moving the row locally.
        loadData();
    }

    @Override
    public void setLeaguerTopFailure(int circleId) {
        ToastUtil.showToast(getActivity(), "置顶失败");
    }

    @Override
    public void setLeaguerTopOutFailure(int circleId) {
        ToastUtil.showToast(getActivity(), "取消置顶失败");
    }

    /**
     * Called through the view bindings for three views. mCircleArrowIB has no case, so for that
     * view only the fast-click check runs.
     */
    public void onViewClicked(View view) {
        if (JacenUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.mBannerIV:
                if (!UserInfoControl.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                } else {
                    RouterUtils.getInstance().circleCreate();
                }
                break;
            case R.id.mCircleLoginTV:
                RouterUtils.getInstance().launchLogin();
                break;
        }
    }

}
