/*
 * Shows the combined search result page as one mixed list of section headers and result rows.
 * initViews builds the adapter over the shared multipleItems list, turns off load-more and sends
 * the first request. The presenter answers through onSuccessSyn, which rebuilds multipleItems from
 * the response and hands it to the adapter. Item clicks are dispatched on the item type: a header
 * switches to another result tab through setSelect, and every other row type opens its own detail
 * page.
 */
package cn.net.vellazo.world.module.search.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SearchResultBean;
import cn.net.vellazo.world.bean.SearchResultMultipleItem;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.search.adapter.SearchSynAdapter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ThreadDetailUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchSynFragment extends SearchBaseFragment<SearchResultBean> {

    /**
     * The same list is passed to the adapter constructor and later to setNewData; onSuccessSyn
     * clears and refills it in place rather than replacing it.
     */
    List<SearchResultMultipleItem> multipleItems = new ArrayList<>();
    private SearchSynAdapter adapter;

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new SearchSynAdapter(multipleItems);
        // A typed alias of mAdapter, kept so the adapter-specific item listener below can be set
        // without casting again.
        adapter = (SearchSynAdapter) mAdapter;
        // The combined page is fetched in a single request with no paging, so pull-up loading is
        // disabled.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.gfan_color_fff5f5f5));
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The loading state is shown before getData so it is visible while the first request is in
        // flight.
        showLoading();
        getData();
        // The listener gets the item type, its label and its payload; the payload is cast to the
        // bean matching the type, so a row built with a different payload would throw
        // ClassCastException.
        adapter.setOnclickItemClickListener((type, name, data) -> {
            switch (type) {
                case SearchResultMultipleItem.MUL_ITEM_HEADER:
                    // section header: switch to the matching result tab
                    if ("\u5708\u5b50".equals(name)) {
                        setSelect(2);
                    } else if ("\u4ea7\u54c1".equals(name)) {
                        setSelect(1);
                    } else if ("\u7528\u6237".equals(name)) {
                        setSelect(3);
                    } else if ("\u6587\u7ae0".equals(name)) {
                        setSelect(4);
                    }
                    break;
                case SearchResultMultipleItem.MUL_ITEM_TOPIC:
                    //话题
                    SearchResultBean.TopicListBean topicListBean = (SearchResultBean.TopicListBean) data;
                    RouterUtils.getInstance().gotoTopicMainPage(topicListBean.getTopic_id());
                    break;
                case SearchResultMultipleItem.MUL_ITEM_PRODUCT:
                    //产品
                    SearchResultBean.ProductListBean productListBean = (SearchResultBean.ProductListBean) data;
                    // A circle id of zero or below means there is no circle to open, so a toast is
                    // shown; otherwise navigation uses the product id, not the circle id.
                    if (productListBean.getCircle_id() <= 0) {
                        ToastUtil.showToast(mContext, R.string.toast_msg_pro_cir_no_exit);
                    } else {
                        RouterUtils.getInstance().gotoProductCircle(productListBean.getProduct_id());
                    }
                    break;
                case SearchResultMultipleItem.MUL_ITEM_CIRCLE:
                    //圈子List
                    SearchResultBean.CircleListBean circle_list = (SearchResultBean.CircleListBean) data;
                    RouterUtils.getInstance().circleMain(circle_list.getCircle_id());
                    break;
                case SearchResultMultipleItem.MUL_ITEM_USER:
                    //用户
                    SearchResultBean.UserListBean userListBean = (SearchResultBean.UserListBean) data;
                    // A row for the logged-in user opens the user's own page instead of the public
                    // profile.
                    if (userListBean.getUser_id() == UserInfoControl.getUserId()) {
                        //进入到自己的个人中心
                        RouterUtils.getInstance().intentSelf(getContext());
                    } else {
                        //进入到他人的个人中心
                        RouterUtils.getInstance().otherPeople(userListBean.getUser_id());
                    }
                    break;
                case SearchResultMultipleItem.MUL_ITEM_ARTICLE:
                    //文章
                    SearchResultBean.PostListBean postListBean = (SearchResultBean.PostListBean) data;
                    // The post id arrives as a string and is parsed here, so a non-numeric id
                    // throws NumberFormatException.
                    ThreadDetailUtils.gotoThreadDetail(postListBean.getLink_mode(), Integer.parseInt(postListBean.getPost_id()), true, false);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void getData() {
        super.getData();
        // getMap supplies the shared search parameters, and type "all" asks for the combined
        // result in one response.
        Map<String, String> map = getMap();
        map.put("type", "all");
        if (mPresenter != null) {
            mPresenter.getSearchSyn(map);
        }
    }

    @Override
    public void onSuccessSyn(BaseResponse<SearchResultBean> data) {
        super.onSuccessSyn(data);
        SearchResultBean bean = data.getResult();
        if (bean != null) {
            intentCircle(bean.getIs_hit(), bean.getHit_url());
            // Cleared first so that a repeated response replaces the sections instead of appending
            // to them.
            multipleItems.clear();
            // Sections are added in a fixed order: topics, products, circles, users, posts. Topics
            // get no header, products and users become one item holding the whole list, and
            // circles and posts get one item per entry. With 2 circles and 3 posts only: header,
            // circle, circle, header, post, post, post gives 7 items.
            if (Utils.getListSize(bean.getTopic_list()) > 0) {
                multipleItems.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_TOPIC, bean.getTopic_list()));
            }
            if (Utils.getListSize(bean.getProduct_list()) > 0) {
                multipleItems.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_HEADER, "\u4ea7\u54c1"));
                multipleItems.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_PRODUCT, "\u4ea7\u54c1", bean.getProduct_list()));
            }
            if (Utils.getListSize(bean.getCircle_list()) > 0) {
                multipleItems.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_HEADER, "\u5708\u5b50"));
                for (SearchResultBean.CircleListBean circleListBean : bean.getCircle_list()) {
                    multipleItems.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_CIRCLE, circleListBean));
                }
            }
            if (Utils.getListSize(bean.getUser_list()) > 0) {
                multipleItems.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_HEADER, "\u7528\u6237"));
                multipleItems.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_USER, bean.getUser_list(), "\u7528\u6237"));
            }
            if (Utils.getListSize(bean.getPost_list()) > 0) {
                multipleItems.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_HEADER, "\u6587\u7ae0"));
                for (SearchResultBean.PostListBean postListBean : bean.getPost_list()) {
                    multipleItems.add(new SearchResultMultipleItem(SearchResultMultipleItem.MUL_ITEM_ARTICLE, postListBean));
                }
            }
            mAdapter.setNewData(multipleItems);
        } else {
            // A null result clears any rows left from an earlier search, then shows the empty
            // state with the server's error message.
            mAdapter.clean();//清空所有数据
            showNoDataType(data.getErrorMsg(), 1);
        }
    }
}
