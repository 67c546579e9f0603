/*
 * Shows a list of trending topics that can be filtered by category tabs, with pull-to-refresh and
 * load-more. On setup, initViews asks the presenter for cached topics, for the category list and
 * for the topics of the current category, and the presenter answers through the IView callbacks
 * below. Every topic callback writes into the shared multiples list, which is the same list the
 * adapter was built on. Refresh results clear and rebuild it, while cached and load-more results
 * append to it. The chosen category lives in mTagId, which every topic request sends as
 * category_id.
 */
package cn.net.vellazo.world.module.home.fragment.hot;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.HomeTopSearchBean;
import cn.net.vellazo.world.bean.HomeTopSearchFragmentMultiple;
import cn.net.vellazo.world.module.home.adapter.HomeTopSearchFragmentItemAdapter;
import cn.net.vellazo.world.module.home.mvp.HomeTopSearchFragmentContacts;
import cn.net.vellazo.world.module.home.mvp.HomeTopSearchFragmentPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeTopSearchFragment extends BaseRecycleViewFragment<HomeTopSearchFragmentContacts.IView, HomeTopSearchFragmentPresenter, HomeTopSearchFragmentItemAdapter, HomeTopSearchBean> implements HomeTopSearchFragmentContacts.IView {

    /**
     * Built once in initViews, so every callback below assumes initViews has already run.
     */
    private HomeTopSearchFragmentItemAdapter mAdapter;
    /**
     * Shared backing list: the adapter is constructed over it and setNewData is later handed the
     * same instance, so clearing or appending here changes what the adapter shows.
     */
    private List<HomeTopSearchFragmentMultiple> multiples = new ArrayList<>();
    /**
     * Category sent with each topic request; it stays -1, sent as "-1", until a tab is tapped.
     */
    private int mTagId = -1;


    @Override
    protected HomeTopSearchFragmentPresenter initPresenter() {
        return new HomeTopSearchFragmentPresenter(mContext);
    }

    /**
     * Used both for the first load and for pull-to-refresh, so its result replaces the list in
     * onSuccessTopSearchData rather than appending to it.
     */
    @Override
    public void getData() {
        super.getData();
        HashMap<String, String> map = new HashMap<>();
        map.put("category_id", String.valueOf(mTagId));
        mPresenter.getTopSearchData(map);
    }

    /**
     * Sends an empty parameter map; its answer carries the category list that becomes the tab
     * header in onSuccessInitTopSearch.
     */
    private void getDataList() {
        HashMap<String, String> map = new HashMap<>();
        mPresenter.getInitTopSearchData(map);
    }

    /**
     * Sends only the current category_id, so a page of more results is always for the tab
     * currently chosen.
     */
    @Override
    public void getLoadMore() {
        super.getLoadMore();
        HashMap<String, String> map = new HashMap<>();
        map.put("category_id", String.valueOf(mTagId));
        mPresenter.getTopSearchMoreData(map);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The adapter gets the shared multiples list, not a copy of it.
        mAdapter = new HomeTopSearchFragmentItemAdapter(multiples);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Placeholder header with no tabs; setRadioList later sets a freshly inflated header that
        // carries the radio buttons.
        View headView = View.inflate(mContext, R.layout.home_top_search_fragment_head_item, null);
        mAdapter.setHeaderView(headView);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        // The three requests start in this order: cached topics, then categories, then live topics
        // for category -1. Cached items are appended and live items clear the list, so a live
        // result that arrives later replaces what the cache put there.
        mPresenter.getCacheTopSearchCacheData();
        getDataList();
        getData();
    }

    @Override
    public void onSuccessInitTopSearch(BaseResponse<HomeTopSearchBean> response) {
        dismissDialog();
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // The inner null check on result repeats this condition, so it never changes the outcome.
        if (response != null && response.getResult() != null) {
            HomeTopSearchBean result = response.getResult();
            if (result != null) {
                setRadioList(result.getCategory_list());
            }
        }
    }

    @Override
    public void setCacheTopSearchData(List<HomeTopSearchBean.TopicListBean> response) {
        dismissDialog();
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position comes from the adapter and indexes its data list, so the header view is not
            // counted in it.
            HomeTopSearchFragmentMultiple data = mAdapter.getData().get(position);
            HomeTopSearchBean.TopicListBean dataBean = data.getHomeTopSearchFragmentBean();
            if (dataBean != null) {
                RouterUtils.getInstance().gotoTopicMainPage(dataBean.getTopic_id());
            }
        });

        if (Utils.checkListNotNull(response)) {
            for (int i = 0; i < response.size(); i++) {
                HomeTopSearchBean.TopicListBean topicListBean = response.get(i);
                if (topicListBean != null) {
                    // The topic's type picks the row layout: type 1 becomes item type 1, and any
                    // other value, such as 0 or 3, becomes item type 2. Null entries are skipped,
                    // so the row count can be lower than the response size.
                    if (topicListBean.getType() == 1) {
                        HomeTopSearchFragmentMultiple homeFragmentMultipleHorizontal = new HomeTopSearchFragmentMultiple(1);
                        homeFragmentMultipleHorizontal.setHomeTopSearchFragmentBean(topicListBean);
                        multiples.add(homeFragmentMultipleHorizontal);

                    } else {
                        HomeTopSearchFragmentMultiple homeFragmentMultipleHorizontal = new HomeTopSearchFragmentMultiple(2);
                        homeFragmentMultipleHorizontal.setHomeTopSearchFragmentBean(topicListBean);
                        multiples.add(homeFragmentMultipleHorizontal);
                    }
                }
            }

            mAdapter.setNewData(multiples);
        } else {
            // An empty or null cache shows the empty state, even if live data arrives later.
            showNoData("暂无数据");
        }
    }


    @Override
    public void setCacheTopSearchInitData(HomeTopSearchBean response) {
        dismissDialog();
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (response != null) {
            setRadioList(response.getCategory_list());
        }
    }

    /**
     * Builds one radio button per category in list order. If the list is null or holds a single
     * category, nothing is built and the placeholder header stays.
     */
    private void setRadioList(final List<HomeTopSearchBean.CategoryListBean> tagDatas) {
        // category tabs are only shown when there is more than one category
        if (tagDatas != null && tagDatas.size() > 1) {
            View headView = View.inflate(mContext, R.layout.home_top_search_fragment_head_item, null);
            RadioGroup rv_tag = headView.findViewById(R.id.top_search_rv_tag);
            mAdapter.setHeaderView(headView);
            int i = 0;
            // The counter i becomes each button's view id, and i == 0 makes that button checked.
            // For categories [A, B, C], the buttons get ids 0, 1 and 2, and A starts checked.
            for (HomeTopSearchBean.CategoryListBean categoryListBean : tagDatas) {
                RadioButton radioButton = new RadioButton(mContext);
                setRaidBtnAttribute(radioButton, categoryListBean.getCategory_name(), i, categoryListBean.getCategory_id());
                rv_tag.addView(radioButton);
                // The cast works because setRaidBtnAttribute set LinearLayout params before
                // addView, and RadioGroup's own params extend LinearLayout.LayoutParams. Reading
                // the params before addView would return the pre-add object.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
                // A 30-pixel right margin separates the tabs. It is in raw pixels, not dp.
                params.setMargins(0, 0, 30, 0);
                radioButton.setLayoutParams(params);
                i++;
            }
        }
    }

    /**
     * Returns early on a null button. The first button is checked even before it joins the group.
     */
    private void setRaidBtnAttribute(final RadioButton radioButton, String text, int index, final int tagId) {
        if (radioButton == null) {
            return;
        }
        if (index == 0) {
            radioButton.setChecked(true);
        }
        radioButton.setBackgroundResource(R.drawable.home_top_search_tag_checkout_tag_bg);
        radioButton.setTextColor(mContext.getResources().getColorStateList(R.drawable.text_bg));
        // A transparent button drawable hides the radio circle, so only the background and text
        // show the checked state.
        radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        radioButton.setTextSize(13f);
        // The id is the list position, not the category id; the category id is kept only in the
        // click closure below.
        radioButton.setId(index);
        radioButton.setText(text);
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a tab stores its category, shows the loading dialog and reloads. Later
                // refreshes and load-more calls reuse this value: tapping the tab with category_id
                // 5 sends {"category_id":"5"} from then on.
                mTagId = tagId;
                showDialog();
                getData();
            }
        });
        radioButton.setPadding(30, 10, 30, 10);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }


    @Override
    public void onSuccessTopSearchData(BaseResponse<List<HomeTopSearchBean.TopicListBean>> response) {
        dismissDialog();
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (Utils.checkListNotNull(response.getResult())) {
            multiples.clear();
            List<HomeTopSearchBean.TopicListBean> data = response.getResult();
            // Replaces any listener set from cached data. On top of opening the topic page, this
            // one records a "click_topic" event with the topic's id and name.
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // This local named data shadows the response list data of the same name
                    // declared outside the listener.
                    HomeTopSearchFragmentMultiple data = mAdapter.getData().get(position);
                    HomeTopSearchBean.TopicListBean dataBean = data.getHomeTopSearchFragmentBean();
                    if (dataBean != null) {
                        RouterUtils.getInstance().gotoTopicMainPage(dataBean.getTopic_id());
                        Map<String, String> map = new HashMap<>();
                        map.put("topicId", String.valueOf(dataBean.getTopic_id()));
                        map.put("topicName", dataBean.getTopic_name());
                        setOnClickState("click_topic", map);
                    }
                }
            });

            for (int i = 0; i < data.size(); i++) {
                HomeTopSearchBean.TopicListBean topicListBean = data.get(i);
                if (topicListBean != null) {
                    if (topicListBean.getType() == 1) {
                        HomeTopSearchFragmentMultiple homeFragmentMultipleHorizontal = new HomeTopSearchFragmentMultiple(1);
                        homeFragmentMultipleHorizontal.setHomeTopSearchFragmentBean(topicListBean);
                        multiples.add(homeFragmentMultipleHorizontal);

                    } else {
                        HomeTopSearchFragmentMultiple homeFragmentMultipleHorizontal = new HomeTopSearchFragmentMultiple(2);
                        homeFragmentMultipleHorizontal.setHomeTopSearchFragmentBean(topicListBean);
                        multiples.add(homeFragmentMultipleHorizontal);
                    }
                }
            }

            // The same list instance is passed back to the adapter after it has been refilled.
            mAdapter.setNewData(multiples);
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onFailureTopSearchData(BaseResponse<List<HomeTopSearchBean.TopicListBean>> response) {
        dismissDialog();
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onSuccessTopSearchMoreData(BaseResponse<List<HomeTopSearchBean.TopicListBean>> response) {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        // A null response skips both the append and the toast.
        if (response != null) {
            List<HomeTopSearchBean.TopicListBean> topicListBeans = response.getResult();
            if (Utils.checkListNotNull(topicListBeans)) {
                for (int i = 0; i < topicListBeans.size(); i++) {
                    HomeTopSearchBean.TopicListBean topicListBean = topicListBeans.get(i);
                    if (topicListBean != null) {
                        if (topicListBean.getType() == 1) {
                            HomeTopSearchFragmentMultiple homeFragmentMultipleHorizontal = new HomeTopSearchFragmentMultiple(1);
                            homeFragmentMultipleHorizontal.setHomeTopSearchFragmentBean(topicListBean);
                            multiples.add(homeFragmentMultipleHorizontal);

                        } else {
                            HomeTopSearchFragmentMultiple homeFragmentMultipleHorizontal = new HomeTopSearchFragmentMultiple(2);
                            homeFragmentMultipleHorizontal.setHomeTopSearchFragmentBean(topicListBean);
                            multiples.add(homeFragmentMultipleHorizontal);
                        }
                    }
                }

                // The whole list, old rows plus new ones, is handed to the adapter again, not just
                // the new page.
                mAdapter.setNewData(multiples);
            } else {
                ToastUtil.showToast(mContext, "没有更多数据了~");
            }
        }
    }

    @Override
    public void onFailureTopSearchMoreData(BaseResponse<List<HomeTopSearchBean.TopicListBean>> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefreshError(String message) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void onLoadSuccess(BaseResponse response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadError(String message) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_top_search;
    }
}
