/*
 * Shows the user's stone history in a list fed by `MyYsRefreshEvent` on EventBus. It follows the
 * same pattern as the current-stone fragment but accepts only tag 2 and uses
 * `MyYsHistoryItemImpl`, with no click relay. `initViews` makes the list visible and hides
 * `cl_empty`, and `setData` never changes visibility after that. So a null or rejected list leaves
 * the items shown from the previous event in place. The bus registration lives from `onCreate` to
 * `onDestroy`, and events arrive on the main thread.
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
import cn.net.vellazo.world.module.mine.myys.item.MyYsHistoryItemImpl;
import cn.net.vellazo.world.module.wallet.mvp.YuanLiRankingPresent;
import cn.net.vellazo.world.utils.Utils;

import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyYsHistoryFragment extends GfanBaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.cl_empty)
    ConstraintLayout cl_empty;
    /**
     * Package-private, unlike in the current-stone fragment. It starts with no items until a tag-2
     * event arrives.
     */
    JacenRecyclerViewAdapter<WalletsBean.UserStoneBean> mAdapter;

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
        // Visibility is fixed here once, because `setData` does not touch it.
        mRecyclerView.setVisibility(View.VISIBLE);
        cl_empty.setVisibility(View.GONE);
        mAdapter = new JacenRecyclerViewAdapter<>(parentContext, null, new
                MyYsHistoryItemImpl());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(parentContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MyYsRefreshEvent event) {
        setData(event);
    }

    // Only events tagged 2 carry the history stone list
    private void setData(MyYsRefreshEvent event) {
        // Tag-1 events belong to the current-stone fragment and are ignored here.
        if (event == null || event.getTag() != 2) {
            return;
        }
        MyYsResultBean resp = event.getResp();
        if (resp == null) {
            return;
        }
        List<WalletsBean.UserStoneBean> list = resp.stoneList;
        // Only a list accepted by `Utils.checkListNotNull` replaces the adapter's items. Otherwise
        // nothing changes on screen.
        if (Utils.checkListNotNull(list)) {
            mAdapter.updateList(list);
        }
    }
}
