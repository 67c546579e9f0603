/*
 * Shows the user tab of search results, with paging and a follow button on each row. initViews
 * wires row clicks to the profile pages and the follow button to the presenter's follow or
 * unfollow request, keyed by row position. onResume reloads every time the tab comes back. First
 * pages and more pages arrive in onSuccessUser and onLoadSuccessUser, which pull out user_list and
 * hand it to setData1. Follow results flip the is_fan flag of the row at the position that was
 * sent.
 */
package cn.net.vellazo.world.module.search.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.SearchResultBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.search.adapter.SearchUserListAdapter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchUserFragment extends SearchBaseFragment<SearchResultBean.UserListBean> {

    SearchUserListAdapter searchUserListAdapter;

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new SearchUserListAdapter(R.layout.search_result_user_list);
        searchUserListAdapter = ((SearchUserListAdapter) mAdapter);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes straight into the adapter's data list.
            SearchResultBean.UserListBean data = (SearchResultBean.UserListBean) mAdapter.getData().get(position);
            if (data.getUser_id() == UserInfoControl.getUserId()) {
                //进入到自己的个人中心
                RouterUtils.getInstance().intentSelf(mContext);
            } else {
                //进入到他人的个人中心
                RouterUtils.getInstance().otherPeople(data.getUser_id());
            }
        });
        searchUserListAdapter.setOnclickListener((position, bean) -> {
            // Without a login the login screen opens and no request is made.
            if (!UserInfoControl.isLogin()) {
                RouterUtils.getInstance().launchLogin();
            } else {
                showDialog();
                Map<String, String> mMap = new HashMap<>();
                mMap.put("uid", String.valueOf(bean.getUser_id()));
                // An is_fan value of 0 sends a follow request; any other value sends an unfollow
                // request.
                if (bean.getIs_fan() == 0) {//未关注，关注
                    mPresenter.setAttention(mMap, position);
                } else {
                    mPresenter.setUnAttention(mMap, position);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so follow states changed elsewhere show up when
        // the user returns.
        showLoading();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = getMap();
        map.put("type", "user");
        if (mParents != null) {
            mPresenter.getSearchUser(map);
        }
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, String> map = getMap();
        map.put("type", "user");
        // Uses the same parameters as getData but calls the paged request, whose answer comes back
        // through onLoadSuccessUser.
        mPresenter.getSearchUserMore(map);
    }

    @Override
    public void onSuccessUser(BaseResponse<SearchResultBean> data) {
        super.onSuccessUser(data);
        // The first flag is false here and true for load-more, which is the only difference
        // between the two calls.
        setData1(false, false, getResult(data));
    }

    @Override
    public void onLoadSuccessUser(BaseResponse<SearchResultBean> data) {
        super.onLoadFailUser(data);
        setData1(true, false, getResult(data));
    }

    /**
     * Wraps the response for setData1; when the result is null, the wrapper keeps whatever
     * getBaseResponse set.
     */
    private BaseResponse<List<SearchResultBean.UserListBean>> getResult(BaseResponse<SearchResultBean> data) {
        BaseResponse<List<SearchResultBean.UserListBean>> baseResponse = getBaseResponse(data);
        if (data.getResult() != null) {
            baseResponse.setResult(data.getResult().getUser_list());
        }
        return baseResponse;
    }

    @Override
    public void onSuccessUnAttention(BaseResponse data, int position) {
        super.onSuccessUnAttention(data, position);
        updateAbout(position);
        ToastUtil.showToast(mContext, R.string.toast_msg_search_user_unabout_success);
    }

    @Override
    public void onSuccessAttention(BaseResponse data, int position) {
        super.onSuccessAttention(data, position);
        ToastUtil.showToast(mContext, R.string.toast_msg_search_user_about_success);
        updateAbout(position);
    }

    private void updateAbout(int position) {
        SearchResultBean.UserListBean data = (SearchResultBean.UserListBean) mAdapter.getData().get(position);
        // Toggled locally instead of refetching: 0 becomes 1, and any other value becomes 0. The
        // position is the one captured at click time, so it assumes the list has not been reloaded
        // in between.
        data.setIs_fan(data.getIs_fan() == 0 ? 1 : 0);
        mAdapter.notifyItemChanged(position);
    }
}
