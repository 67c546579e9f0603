/*
 * Shows a paged list of games for one tag, and opens game detail when a row is tapped. The tag id
 * comes from the "keywords" fragment argument or from setKeyword. Together with order_by it forms
 * the query map that both getData and getLoadMore hand to TagGamePresenter. The presenter answers
 * through onRefreshSuccess and onLoadSuccess, which pass the result on to the base class setData.
 * initViews has to run before any request, because it creates the adapter and reads the argument
 * first.
 */
package cn.net.vellazo.world.module.gameTag.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.module.gameTag.mvp.TagGameContacts;
import cn.net.vellazo.world.module.gameTag.mvp.TagGamePresenter;
import cn.net.vellazo.world.module.searchnew.adapter.SearchGameAdapter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.tablayout1.SegmentTabLayout;
import cn.net.vellazo.world.widget.tablayout1.listener.OnTabSelectListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagGameFragment extends BaseRecycleViewFragment<TagGameContacts.IView,
        TagGamePresenter, SearchGameAdapter, GameDetailBean> implements TagGameContacts.IView {

    String[] titles = {"最新","最热"};
    private String keyword = "";
    private String order_by = "0";

    @Override
    protected TagGamePresenter initPresenter() {
        return new TagGamePresenter(mContext);
    }

    /**
     * Stores the tag id under "keywords", the same key initViews reads back, so the two strings
     * must stay equal.
     */
    public static TagGameFragment newInstance(String keyword){
        TagGameFragment fragment = new TagGameFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keywords",keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The adapter has to be created and handed to init before the click listener is attached
        // and before the first request is sent.
        mAdapter = new SearchGameAdapter(R.layout.item_my_game_list);
        init(mAdapter);

        Bundle bundle = getArguments();
        // Without arguments the tag id stays the empty string, and the first request is still sent
        // with it.
        if(bundle != null){
            keyword = bundle.getString("keywords");
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        mAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // The row position indexes the adapter's current data, and the chosen game's id is
            // passed on with a second argument of 0.
            GameDetailBean gameBean = mAdapter.getData().get(position);
            RouterUtils.getInstance().launchGameDetail(gameBean.getId(), 0);
        }));

        showLoading();
        getData();
    }

    private void initHeader() {
        View headerView = View.inflate(mContext, R.layout.search_new_header_layout, null);
        SegmentTabLayout tabLayout = headerView.findViewById(R.id.segmentTabLayout);
        TextView nameTv = headerView.findViewById(R.id.nameTv);
        nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameTv.setSelected(!nameTv.isSelected());
                if (nameTv.isSelected()) {
                    order_by = "3";
                    nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_search_up), null);
                } else {
                    order_by = "2";
                    nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_search_down), null);
                }
                showDialog();
                getData();
            }
        });
        tabLayout.setTabData(titles);
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    order_by = "0";
                } else {
                    order_by = "1";
                }

                showDialog();
                getData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        flHeader.addView(headerView);
    }


    @Override
    public void getData() {
        // The base class step runs first, then the presenter request is built from the current tag
        // id and order.
        super.getData();
        mPresenter.request(request());
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        mPresenter.loadMore(request());
    }

    /**
     * Switches the list to another tag: the new id is stored, a dialog is shown and the list
     * reloads through getData.
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
        showDialog();
        getData();
    }
    /**
     * A new map is built on each call, so every request carries the tag id and order_by in effect
     * at that moment; the tag id goes under tag_id.
     */
    private Map<String,String> request(){
        Map<String,String> map = new HashMap<>();
        map.put("tag_id",keyword);
        map.put("order_by",order_by);
        return map;
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<GameDetailBean>> response) {
        // Refresh and load-more results differ only in the first flag given to the base setData:
        // false here, true in onLoadSuccess.
        setData(false, false, response);
    }

    @Override
    public void onLoadSuccess(BaseResponse<List<GameDetailBean>> response) {
        setData(true, false, response);
    }
}
