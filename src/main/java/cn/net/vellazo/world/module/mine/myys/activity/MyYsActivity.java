/*
 * Shows the user's raw-stone screen as one pull-to-refresh list and lets the user start a stone.
 * Each resume shows loading and asks MyYsPresenter for data, and the presenter answers through
 * onRefreshSuccess. That method turns the result into rows and hands them to YsAdapter: a summary
 * of the stone in use, a header, then either the available stones or an empty row. A start tap
 * goes through onStartClick, which may ask for confirmation in a popup before calling the
 * presenter. On success, onSuccessStart sets isStart and refetches, so the next refresh shows a
 * toast and scrolls to the top.
 */
package cn.net.vellazo.world.module.mine.myys.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.module.mine.myys.adapter.YsAdapter;
import cn.net.vellazo.world.module.mine.myys.bean.MyYsBean;
import cn.net.vellazo.world.module.mine.myys.bean.MyYsResultBean;
import cn.net.vellazo.world.module.mine.myys.impl.YsItemClickListener;
import cn.net.vellazo.world.module.mine.myys.mvp.MyYsContacts;
import cn.net.vellazo.world.module.mine.myys.mvp.MyYsPresenter;
import cn.net.vellazo.world.module.post.pop.GB2DiamondPopupWindow;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyYsActivity extends BaseRecycleViewActivity<MyYsContacts.IView, MyYsPresenter, YsAdapter, MyYsBean>
        implements MyYsContacts.IView, YsItemClickListener {

    /**
     * Set by onSuccessStart and read by the next onRefreshSuccess, which shows the toast, scrolls
     * to the top and clears it, so only the refresh after a start reacts.
     */
    boolean isStart;

    /**
     * Row list filled by onRefreshSuccess and passed to the adapter through setNewData.
     */
    List<MyYsBean> data = new ArrayList<>();

    /**
     * Stone in use from the latest result; when it is null, onStartClick sends the start request
     * without asking for confirmation.
     */
    WalletsBean.UserStoneBean userStone;

    /**
     * Confirmation popup, created on the first start tap that needs it and reused until the user
     * cancels it; closed in onDestroy.
     */
    GB2DiamondPopupWindow draftPop;

    @Override
    protected MyYsPresenter initPresenter() {
        return new MyYsPresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        viewLineParent.setVisibility(View.GONE);
        mNavView.setVisibility(View.VISIBLE);
        setTitle(R.string.title_my_ys);
        enableSliding = true;

        // Loading more is off, so each refresh rebuilds the rows from a single getMyYs result.
        mRefreshLayout.setEnableLoadMore(false);

        // The adapter starts with no rows, which arrive in onRefreshSuccess. Registering this
        // activity as the listener routes start taps to onStartClick.
        mAdapter = new YsAdapter(null);
        mAdapter.setYsItemClickListener(this);
        init(mAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume reloads the list whenever the screen comes back into view.
        showLoading();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.getMyYs();
    }

    /**
     * Builds the rows from the presenter's result. With a stone in use, the summary shows its name
     * and its per-day value followed by the period in days: per-day 5 and period 30 give "5(30天)".
     * With no stone in use, or no stone detail, it shows "无" and "0 (0天)". A header row follows,
     * then one content row wrapping the whole stone list, or an empty-content row when the list is
     * null or empty.
     */
    @Override
    public void onRefreshSuccess(BaseResponse<MyYsResultBean> response) {
        refreshCompleted();
        mAdapter.clean();
        MyYsResultBean result = response.getResult();
        if (result != null) {
            userStone = result.usingStone;

            if (userStone != null) {
                WalletsBean.UserStoneBean.StoneBean stone = userStone.getStone();
                if (stone != null) {
                    data.add(new MyYsBean(MyYsBean.TYPE_YS, stone.getName(), stone.getCp_perday() + "(" + stone.getCp_period() + "天)"));
                } else {
                    data.add(new MyYsBean(MyYsBean.TYPE_YS, "无", "0 (0天)"));
                }
            } else {
                data.add(new MyYsBean(MyYsBean.TYPE_YS, "无", "0 (0天)"));
            }
            data.add(new MyYsBean(MyYsBean.TYPE_HEADER, "当前可用原石"));
            List<WalletsBean.UserStoneBean> stoneList = response.getResult().stoneList;
            MyYsBean bean = data.get(data.size() - 1);
            if (Utils.checkListNotNull(stoneList)) {
                if (bean.itemType == MyYsBean.TYPE_CONTENT_EMPTY) {
                    data.remove(data.size() - 1);
                }
                data.add(new MyYsBean(MyYsBean.TYPE_CONTENT, stoneList));
            } else {
                if (bean.itemType == MyYsBean.TYPE_CONTENT) {
                    data.remove(data.size() - 1);
                }
                data.add(new MyYsBean(MyYsBean.TYPE_CONTENT_EMPTY));
            }
        } else {
            // With no result at all, the summary value is just "0", without the day part.
            data.add(new MyYsBean(MyYsBean.TYPE_YS, "无", "0"));
            data.add(new MyYsBean(MyYsBean.TYPE_HEADER, "当前可用原石"));
            data.add(new MyYsBean(MyYsBean.TYPE_CONTENT_EMPTY));
        }


        mAdapter.setNewData(data);
        //刷新的时候判断是不是启动原石
        if (isStart) {
            // Runs only on the refresh that follows a successful start: confirms it and jumps back
            // to the summary row at position 0.
            ToastUtil.showToast(mContext, "启用成功");
            mRecyclerView.scrollToPosition(0);
            isStart = false;
        }
    }

    @Override
    public void onSuccessStart(BaseResponse response, WalletsBean.UserStoneBean bean) {
        bean.setIs_used(1);
        mAdapter.notifyDataSetChanged();
        isStart = true;
        mPresenter.getMyYs();
    }


    @Override
    public void onFailStart(String msg) {
        dismissDialog();
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onYsHistorySuccess(BaseResponse<MyYsResultBean> response) {

    }

    @Override
    public void onYsHistoryFail(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the popup so it does not stay open past the activity.
        Utils.closeDialog(draftPop);
    }

    /**
     * A tap asks for confirmation only when a stone is already in use; otherwise the start request
     * goes out at once. The request carries the stone's id as stone_list_id and passes the same
     * bean along, so onSuccessStart can mark it used.
     */
    @Override
    public void onStartClick(final int groupPosition, final int childPosition, final WalletsBean.UserStoneBean childData) {
        //启动
        if (userStone != null) {
            if (draftPop == null) {
                draftPop = new GB2DiamondPopupWindow(this);
            }
            // A tap while the popup is open closes it instead of showing it again.
            if (draftPop.isShowing()) {
                Utils.closeDialog(draftPop);
                return;
            }
            draftPop.showAtLocation(mParents, Gravity.CENTER, 0, 0);
            draftPop.showCancel();
            draftPop.setOneContent("是否启用此原石");
            draftPop.setmTitleTv("");
            draftPop.setClickListener(new BasePopWindow.ClickListener() {
                @Override
                public void cancle() {
                    Utils.closeDialog(draftPop);
                    // Dropping the instance makes the next start tap build a fresh popup;
                    // confirming keeps it.
                    draftPop = null;
                }

                @Override
                public void sure() {
                    Utils.closeDialog(draftPop);
                    // The progress dialog shown here is dismissed by onFailStart when the start
                    // fails.
                    showDialog();
                    Map<String, String> params = new HashMap<>(2);
                    params.put("stone_list_id", String.valueOf(childData.getId()));
                    mPresenter.startStone(params, childData);
                }
            });
        } else {
            showDialog();
            Map<String, String> params = new HashMap<>(2);
            params.put("stone_list_id", String.valueOf(childData.getId()));
            mPresenter.startStone(params, childData);
        }

    }
}
