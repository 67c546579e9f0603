/*
 * Lets the user reorder home channels in a four-column grid. getData asks the presenter for the
 * cache and then for the channel list; onSuccessGetChannelOrderList fills the adapter and only
 * then attaches an ItemTouchHelper over that same list. A drag swaps list entries step by step
 * while the first two slots stay fixed. On release, clearView sends the item's 1-based position to
 * the presenter and posts the whole list in an UpdateChannelEvent. Tapping a channel instead posts
 * a GetChannelIdEvent and closes the screen.
 */
package cn.net.vellazo.world.module.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.HomeChannelBean;
import cn.net.vellazo.world.bean.UpdateChannelEvent;
import cn.net.vellazo.world.eventbus.GetChannelIdEvent;
import cn.net.vellazo.world.module.home.adapter.ChangeChannelOrderAdapter;
import cn.net.vellazo.world.module.home.mvp.ChangeChannelOrderContacts;
import cn.net.vellazo.world.module.home.mvp.ChangeChannelOrderPresenter;
import cn.net.vellazo.world.utils.Utils;

import com.gyf.barlibrary.ImmersionBar;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 改变频道顺序的界面
 */
public class ChangeChannelOrderActivity extends GfanBaseActivity<ChangeChannelOrderContacts.IView, ChangeChannelOrderPresenter> implements ChangeChannelOrderContacts.IView {

    @BindView(R.id.rv_channel)
    RecyclerView mRecyclerView;

    private ChangeChannelOrderAdapter mAdapter;
    /**
     * Stays null until a non-empty list has loaded, so nothing can be dragged before then.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * Set to true once the presenter reports a successful position update.
     */
    private boolean isUpdate = false;
    private int currentPagePosition = -1;
    /**
     * The adapter index where the last drag ended, written in clearView and used as the index for
     * the update request.
     */
    private int currentPageNewPosition = -1;
    private boolean newOrder = false;

    @Override
    protected ChangeChannelOrderPresenter initPresenter() {
        return new ChangeChannelOrderPresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        enableSliding = true;
        mAdapter = new ChangeChannelOrderAdapter(R.layout.change_channel_order_item_layout);
        // mAdapter already exists at this point, so a callback that fills it works whether it
        // arrives before or after setAdapter.
        getData();
        mRecyclerView.setAdapter(mAdapter);
        // Because this is a GridLayoutManager, getMovementFlags allows dragging in all four
        // directions.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setItemAdapterListener(new ChangeChannelOrderAdapter.ItemAdapterListener() {
            @Override
            public void onClickListener(View view, int viewType, int position, String channelnmae) {
                // The channel name and its grid index, sent as a string, go out on the default
                // EventBus before this screen closes.
                EventBus.getDefault().post(new GetChannelIdEvent(channelnmae, String.valueOf(position)));
                finish();
            }
        });
    }

    /**
     * channelOrderBeans is the list handed to setNewData, and every swap made during a drag is
     * applied to it.
     */
    private void initItemTouchHelper(final List<HomeChannelBean> channelOrderBeans) {
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int pos = viewHolder.getAdapterPosition();
                // With no movement flags, the items at positions 0 and 1 can't be picked up at
                // all.
                if (pos == 0 || pos == 1) {// 该tab栏固定
                    return makeMovementFlags(0, 0);
                } else {
                    int dragFlags = 0;
                    // Only a grid gets sideways directions; any other layout manager allows
                    // vertical dragging only.
                    if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                        dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    } else {
                        dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    }
                    // No swipe direction is set, so items can't be swiped even though
                    // isItemViewSwipeEnabled returns true.
                    int swipeFlags = 0;
                    Log.w("lscxd", "{getMovementFlags}dragFlags=" + dragFlags + ";swipeFlags=" + swipeFlags);

                    return makeMovementFlags(dragFlags, swipeFlags);
                }
            }

            @SuppressLint("LongLogTag")
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition(); //得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition(); //得到目标ViewHolder的position
                Log.w("lscxd", "{onMove}fromPosition=" + fromPosition + ";toPosition=" + toPosition);
                // Returning true reports the move as handled without changing the list, so nothing
                // can enter the first two slots when dragged over them.
                if (fromPosition == 0 || fromPosition == 1 || toPosition == 0 || toPosition == 1) {// 该tab栏固定
                    return true;
                }

                // Adjacent swaps carry the dragged item into place. A move from 5 to 2 swaps
                // (5,4), (4,3) and (3,2), so the items that were at 2 to 4 each move one index
                // later. A move from 2 to 4 swaps (2,3) and then (3,4).
                if (fromPosition < toPosition) {
                    //分别把中间所有的item的position重新设置
                    //fromPosition和toPosition直接的任何item都换一下
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(channelOrderBeans, i, i + 1); //交换list中两个position的数据
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(channelOrderBeans, i, i - 1);
                    }
                }
                // The list already reflects the move here, so the adapter only animates that one
                // change.
                mAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                Log.w("lscxd", "{onSelectedChanged}actionState=" + actionState);
                // Only when a drag starts: the device vibrates for 70 ms, the item is marked
                // pressed and the name view gets the drag background.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    //拖拽震动
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(70);
                    //设置状态，按下效果
                    viewHolder.itemView.setPressed(true);
                    View conentView = viewHolder.itemView.findViewById(R.id.tv_channel_name);
                    conentView.setBackgroundResource(R.drawable.bg_channel_down);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @SuppressLint("LongLogTag")
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // This runs whenever a drag ends, even one released where it began, so the update
                // request below is sent after every drag.
                super.clearView(recyclerView, viewHolder);
                Log.w("lscxd", "{clearView}viewHolder.getAdapterPosition=" + viewHolder.getAdapterPosition());
                //恢复效果
                viewHolder.itemView.setPressed(false);
                currentPageNewPosition = viewHolder.getAdapterPosition();
                Log.w("lscxd", "{clearView}currentPagePosition=" + currentPagePosition);
                Log.w("lscxd", "{clearView}currentPageNewPosition=" + currentPageNewPosition);
                if (currentPagePosition != currentPageNewPosition) {
                    newOrder = true;
                }
                View conentView = viewHolder.itemView.findViewById(R.id.tv_channel_name);
                // The item and its name view both get the same background, which replaces the one
                // set when the drag started.
                viewHolder.itemView.setBackgroundResource(R.drawable.bg_circle_detail_reply);
                conentView.setBackgroundResource(R.drawable.bg_circle_detail_reply);
                // Redraws every item so the restored backgrounds and the new order both show.
                mAdapter.notifyDataSetChanged();
                //更新接口
                Map<String, Object> map = new HashMap<>();
                // The request carries the tab id and a 1-based position, so an item released at
                // index 3 is sent as position 4.
                HomeChannelBean homeChannelBean = mAdapter.getData().get(currentPageNewPosition);
                map.put("tab_id", homeChannelBean.getId());
                map.put("position", currentPageNewPosition + 1);
                mPresenter.updateIndexChannel(map);
                // Listeners receive the full reordered list, not just the moved item.
                EventBus.getDefault().post(new UpdateChannelEvent(mAdapter.getData()));
            }
        };
        //用Callback构造ItemTouchHelper
        itemTouchHelper = new ItemTouchHelper(callback);
        //调用ItemTouchHelper的attachToRecyclerView方法建立联系
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_channel_order;
    }


    @Override
    public void onLoadSuccess(BaseResponse reponse) {

    }

    @Override
    public void onLoadError(String message) {

    }

    @Override
    public void getData() {
        super.getData();
        // The cache is requested before the loading state and the network list. onGetCache only
        // ends the loading state, so the grid is filled from the network result alone.
        mPresenter.getCache();
        showLoading();
        mPresenter.getChannelOrderList();
    }

    @Override
    public void onSuccessGetChannelOrderList(List<HomeChannelBean> data) {
        showCompleted();
        // A missing or empty list shows the no-data state, and no drag helper is attached.
        if (Utils.checkListNotNull(data)) {
            mAdapter.setNewData(data);
            initItemTouchHelper(data);
        } else {
            //没数据
            showNoData(null);
        }
    }

    @Override
    public void onFailGetChannelOrderList(String mag) {
        // A failed load only clears the loading state, and the grid keeps whatever it already
        // showed.
        showCompleted();
    }

    @Override
    public void onSuccessupdateIndexChannel(List<HomeChannelBean> data) {
        // The list returned with the update is not applied; the screen only closes the dialog and
        // records the success.
        dismissDialog();
        isUpdate = true;
    }

    @Override
    public void onFailupdateIndexChannel(String mag) {
        dismissDialog();
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
        showCompleted();
    }

    @Override
    public void onRefreshError(String message) {

    }

    @Override
    public void onGetCache(List<HomeChannelBean> entityCache) {
        showCompleted();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
