/*
 * Shows the combined ("all") search inside one circle. One request through getSearchSynInCircle
 * returns users and posts, and onSuccessSyn flattens them into SearchResultMultipleItem rows: a
 * header and one user block if there are users, then a header and one row per post. Load-more is
 * off, so the whole result is a single page. Header taps switch the host activity's tab, user taps
 * open a profile, and post taps open the thread detail.
 */
package cn.net.vellazo.world.module.circle.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SearchResultBean;
import cn.net.vellazo.world.bean.SearchResultMultipleItem;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.search.adapter.SearchSynAdapter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ThreadDetailUtils;
import cn.net.vellazo.world.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 圈子-搜索-综合
 **/
public class CircleSearchSynFragment extends CircleSearchBaseFragment<SearchResultBean> {
    /**
     * Circle to search in; it stays 0 when no circleId argument is given.
     */
    private int circleId;

    @Override
    public void setArguments(Bundle arguments) {
        super.setArguments(arguments);
        if(arguments!=null) {
            circleId = arguments.getInt("circleId", 0);
        }
    }

    /**
     * Backing list handed to SearchSynAdapter; onSuccessSyn clears and refills this same list
     * before setNewData.
     */
    List<SearchResultMultipleItem> maps = new ArrayList<>();
    /**
     * Typed alias of mAdapter, used to register the item listener.
     */
    private SearchSynAdapter adapter;

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new SearchSynAdapter(maps);
        adapter = (SearchSynAdapter) mAdapter;
        // Load-more is turned off; this tab overrides no getLoadMore and shows one page.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.gfan_color_fff5f5f5));
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        showLoading();
        getData();
        // 11: 标题, 15: 用户, 16: 文章
        adapter.setOnclickItemClickListener((type, s, o) -> {
            // Header titles map to tab indexes: 产品 to 1, 圈子 to 2, 用户 to 3, 文章 to 4; other titles
            // do nothing.
            if (type == SearchResultMultipleItem.MUL_ITEM_HEADER) {
                if ("圈子".equals(s)) {
                    setSelect(2);
                } else if ("产品".equals(s)) {
                    setSelect(1);
                } else if ("用户".equals(s)) {
                    setSelect(3);
                } else if ("文章".equals(s)) {
                    setSelect(4);
                }
            } else if (type == SearchResultMultipleItem.MUL_ITEM_USER) {
                SearchResultBean.UserListBean item = (SearchResultBean.UserListBean) o;
                // Tapping your own entry opens your own page instead of the other-user page.
                if (item.getUser_id() == UserInfoControl.getUserId()) {
                    RouterUtils.getInstance().intentSelf(getContext());
                } else {
                    RouterUtils.getInstance().otherPeople(item.getUser_id());
                }
            } else if (type == SearchResultMultipleItem.MUL_ITEM_ARTICLE) {
                //跳转帖子详情
                SearchResultBean.PostListBean item = (SearchResultBean.PostListBean) o;
                // post_id passes through Utils.getText before parsing; a non-numeric id throws
                // NumberFormatException.
                ThreadDetailUtils.gotoThreadDetail(item.getLink_mode(),Integer.parseInt(Utils.getText(item.getPost_id())),true,false);
            }
        });
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> map = getMap();
        map.put("type", "all");
        map.put("circleId", circleId);
        if (mPresenter != null) {
            mPresenter.getSearchSynInCircle(map);
        }
    }

    @Override
    public void onSuccessSyn(BaseResponse<SearchResultBean> searchSynResultBaseResponse) {
        super.onSuccessSyn(searchSynResultBaseResponse);
        SearchResultBean bean = searchSynResultBaseResponse.getResult();
        // Counts as empty when there is no result, or when user_list and post_list are both null
        // or empty; the list is then cleared and the server's error message becomes the no-data
        // text.
        if (bean == null || ((bean.getUser_list() == null || bean.getUser_list().isEmpty())
                && (bean.getPost_list() == null || bean.getPost_list().isEmpty()))
        ) {
            mAdapter.clean();
            showNoDataType(searchSynResultBaseResponse.getErrorMsg(), 1);
            return;
        }
        //命中跳转圈子
        intentCircle(bean.getIs_hit(),bean.getHit_url());
        // Rebuilt from scratch on each success. Example: 3 users and 2 posts give 5 rows: a user
        // header, one user row holding all 3 users, a post header and 2 post rows.
        maps.clear();
        if (Utils.getListSize(bean.getUser_list()) > 0) {
            maps.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_HEADER, "用户"));
            maps.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_USER, bean.getUser_list(), "用户"));
        }
        if (Utils.getListSize(bean.getPost_list()) > 0) {
            maps.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_HEADER, "文章"));
            for (SearchResultBean.PostListBean postListBean : bean.getPost_list()) {
                maps.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_ARTICLE, postListBean));
            }
        }
        mAdapter.setNewData(maps);
    }
}
