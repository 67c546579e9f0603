/*
 * Shows the user's current stones and does not fetch them itself: it fills its list from
 * `MyYsRefreshEvent` objects posted on EventBus. The fragment registers with the bus in `onCreate`
 * and unregisters in `onDestroy`. `initViews` builds an adapter with no items and relays each
 * row's start-button click to a listener the host sets on the fragment. Only events tagged 1 with
 * a response are used. An empty list swaps the recycler view for the `cl_empty` layout.
 */
package cn.net.vellazo.world.module.mine.myys.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.eventbus.MyYsRefreshEvent;
import cn.net.vellazo.world.module.mine.myys.bean.MyYsResultBean;
import cn.net.vellazo.world.module.mine.myys.item.MyYsCurrentItemImpl;
import cn.net.vellazo.world.module.wallet.mvp.YuanLiRankingPresent;
import cn.net.vellazo.world.utils.Utils;

import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyYsCurrentFragment extends GfanBaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cl_empty)
    ConstraintLayout cl_empty;
    /**
     * Created in `initViews` with a null list. `setData` later swaps in each event's list through
     * `updateList`.
     */
    private JacenRecyclerViewAdapter<WalletsBean.UserStoneBean> mAdapter;

    @Override
    protected YuanLiRankingPresent initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ys_fragment_layout;
    }

    @Override
    protected void initViews() {
        MyYsCurrentItemImpl impl = new MyYsCurrentItemImpl();
        mAdapter = new JacenRecyclerViewAdapter<>(parentContext, null, impl);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(parentContext));
        mRecyclerView.setAdapter(mAdapter);
        // The row's click is forwarded to the fragment's own listener, so the host sets its
        // listener on the fragment, not on the item. The field is read at click time, so setting
        // it after `initViews` still takes effect.
        impl.setYsItemClickListener(new MyYsCurrentItemImpl.YsItemClickListener() {
            @Override
            public void onStartClick(WalletsBean.UserStoneBean data) {
                if (mYsItemClickListener != null) {
                    mYsItemClickListener.onStartClick(data);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the `unregister` in `onDestroy`, so the bus stops delivering to this
        // fragment once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery runs `setData` on the UI thread, which it needs because it changes view
     * visibility and adapter data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MyYsRefreshEvent event) {
        setData(event);
    }

    // Only events tagged 1 carry the current stone list
    private void setData(MyYsRefreshEvent event) {
        // Events tagged 2 are meant for the history fragment. Since both fragments subscribe to
        // the same event type, each one filters by tag.
        if (event == null || event.getTag() != 1) {
            return;
        }
        MyYsResultBean resp = event.getResp();
        if (resp == null) {
            return;
        }
        List<WalletsBean.UserStoneBean> list = resp.stoneList;
        // When `Utils.checkListNotNull` rejects the list, the adapter keeps its old items, but
        // they are hidden behind the empty layout.
        if (!Utils.checkListNotNull(list)) {
            mRecyclerView.setVisibility(View.GONE);
            cl_empty.setVisibility(View.VISIBLE);
        } else {
            // Both visibilities are set in each branch, so a non-empty event brings the list back
            // after an earlier empty one.
            mRecyclerView.setVisibility(View.VISIBLE);
            cl_empty.setVisibility(View.GONE);
            mAdapter.updateList(list);
        }
    }

    /**
     * May stay null. Both the relay in `initViews` and the caller check it before use.
     */
    private YsItemClickListener mYsItemClickListener;

    public interface YsItemClickListener {
        void onStartClick(WalletsBean.UserStoneBean data);
    }

    public void setYsItemClickListener(YsItemClickListener ysItemClickListener) {
        mYsItemClickListener = ysItemClickListener;
    }
}
