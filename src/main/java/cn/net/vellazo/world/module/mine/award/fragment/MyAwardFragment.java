/*
 * Shows a vertical list of MyAwardBean rows built locally, with no network call. The presenter is
 * created, but this fragment never calls its request methods. newInstance stores type in the
 * arguments bundle, and initViews reads it back and hands it to MyAwardAdapter before loading the
 * first batch. Refresh and load more first close the base class's pending states and then call
 * initData, which replaces or appends nine beans.
 */
package cn.net.vellazo.world.module.mine.award.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.mine.award.adapter.MyAwardAdapter;
import cn.net.vellazo.world.module.mine.award.bean.MyAwardBean;
import cn.net.vellazo.world.module.mine.award.mvp.MyAwardContacts;
import cn.net.vellazo.world.module.mine.award.mvp.MyAwardPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyAwardFragment
        extends BaseRecycleViewFragment<MyAwardContacts.IView, MyAwardPresenter, MyAwardAdapter, MyAwardBean>
        implements MyAwardContacts.IView {
    /**
     * Read from the "type" argument; it stays 0 when no arguments bundle was set.
     */
    int type;
    /**
     * Replaced by a new list on every initData call, so the adapter never shares a list that is
     * later modified here.
     */
    List<MyAwardBean> data = new ArrayList<>();

    @Override
    protected MyAwardPresenter initPresenter() {
        return new MyAwardPresenter(mContext);
    }

    /**
     * Passes type through the arguments bundle, which Android keeps when it re-creates the
     * fragment; a plain field would be lost then.
     */
    public static MyAwardFragment newInstance(int type) {
        MyAwardFragment fragment = new MyAwardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        mNavView.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        // type is read before this line so the adapter gets the value from the arguments.
        mAdapter = new MyAwardAdapter(R.layout.award_item_layout, type);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        getData();
    }

    @Override
    public void getData() {
        // Ends the refresh and loading states first, since no asynchronous reply will arrive to
        // end them.
        refreshCompleted();
        showCompleted();
        initData(false);
    }

    @Override
    public void getLoadMore() {
        // Ends the load-more state; each call then appends nine more beans, so the list always
        // grows by nine.
        loadCompleted();
        initData(true);
    }

    /**
     * Every call fills a fresh list with nine beans; on refresh the adapter gets them as its new
     * data, on load more they are appended.
     */
    public void initData(boolean isLoadMore) {
        data = new ArrayList<>();
        data.add(new MyAwardBean());
        data.add(new MyAwardBean());
        data.add(new MyAwardBean());
        data.add(new MyAwardBean());
        data.add(new MyAwardBean());
        data.add(new MyAwardBean());
        data.add(new MyAwardBean());
        data.add(new MyAwardBean());
        data.add(new MyAwardBean());
        if(isLoadMore) {
            mAdapter.addData(data);
        } else {
            mAdapter.setNewData(data);
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<MyAwardBean>> response) {

    }

    @Override
    public void onLoadSuccess(BaseResponse<List<MyAwardBean>> response) {

    }
}
