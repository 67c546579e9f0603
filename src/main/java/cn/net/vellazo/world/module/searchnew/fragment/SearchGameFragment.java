package cn.net.vellazo.world.module.searchnew.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.module.searchnew.adapter.SearchGameAdapter;
import cn.net.vellazo.world.module.searchnew.mvp.SearchGameContacts;
import cn.net.vellazo.world.module.searchnew.mvp.SearchGamePresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.tablayout1.SegmentTabLayout;
import cn.net.vellazo.world.widget.tablayout1.listener.OnTabSelectListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists game search results under a header that chooses the sort order, using SearchGamePresenter
 * for the requests. keyword and order_by are the shared state: every refresh and every load-more
 * builds its parameter map from their current values. initViews reads the keyword from the
 * arguments, adds the header and starts the first load. The segment tabs set order_by to 0 or 1,
 * the name toggle sets it to 3 or 2, and each change shows a dialog and requests again. Presenter
 * callbacks pass the results to setData, with true as the first flag only for load-more.
 */
public class SearchGameFragment extends BaseRecycleViewFragment<SearchGameContacts.IView, SearchGamePresenter, SearchGameAdapter, GameDetailBean> implements SearchGameContacts.IView {
    /**
     * Tab index 0 maps to order_by "0" and index 1 to "1".
     */
    String[] titles = {"最新", "最热"};
    private String keyword = "";
    /**
     * Starts at "0", which matches the tab that initHeader selects first.
     */
    private String order_by = "0";

    @Override
    protected SearchGamePresenter initPresenter() {
        return new SearchGamePresenter(mContext);
    }

    public static SearchGameFragment newInstance(String keywords) {

        SearchGameFragment fragment = new SearchGameFragment();
        Bundle args = new Bundle();
        args.putString("keywords", keywords);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new SearchGameAdapter(R.layout.item_my_game_list);
        init(mAdapter);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If the arguments lack this key, Bundle.getString returns null, and that null
            // replaces the empty default.
            keyword = arguments.getString("keywords");
        }

        initHeader();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            GameDetailBean gameDetailBean = mAdapter.getData().get(position);
            RouterUtils.getInstance().launchGameDetail(gameDetailBean.getId(), 0);
        });

        showLoading();
        getData();
    }

    private void initHeader() {
        View head = View.inflate(mContext, R.layout.search_new_header_layout, null);
        SegmentTabLayout segmentTabLayout = head.findViewById(R.id.segmentTabLayout);
        TextView textView = head.findViewById(R.id.nameTv);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap selects the name and sets "3" with the up arrow, and the next tap
                // sets "2" with the down arrow. The tabs are left unchanged, so the tabs and this
                // toggle overwrite each other's order_by and the last tap decides the sort.
                textView.setSelected(!textView.isSelected());
                if (textView.isSelected()) {
                    order_by = "3";
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_search_up), null);
                } else {
                    order_by = "2";
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_search_down), null);
                }
                showDialog();
                getData();
            }
        });
        segmentTabLayout.setTabData(titles);
        segmentTabLayout.setCurrentTab(0);
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Any position other than 0 gives "1".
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
        flHeader.addView(head);
    }

    @Override
    public void getData() {
        super.getData();
        // The base class's getData runs first, and then the request is built from the current
        // keyword and order_by.
        mPresenter.request(request());
    }


    @Override
    public void getLoadMore() {
        super.getLoadMore();
        mPresenter.loadMore(request());
    }

    /**
     * Keeps the current order_by and reloads from the first page with the new term.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        showDialog();
        getData();
    }

    /**
     * 搜索游戏列表请求的参数
     */
    private Map<String, String> request() {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        // Also takes "2" or "3" from the header's name toggle.
        map.put("order_by", order_by); //排序方式 0最新 1最热
        return map;
    }


    @Override
    public void onRefreshSuccess(BaseResponse<List<GameDetailBean>> data) {
        setData(false, false, data);
    }

    @Override
    public void onLoadSuccess(BaseResponse<List<GameDetailBean>> data) {
        // Load-more passes true as the first flag, while a refresh passes false.
        setData(true, false, data);
    }

}
