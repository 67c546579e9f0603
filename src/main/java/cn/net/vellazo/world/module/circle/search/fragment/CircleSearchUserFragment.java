/*
 * Shows the user results of a search inside one circle as a paged list and lets the viewer follow
 * or unfollow each user. The search is re-run in onResume, so the list reloads each time the
 * fragment resumes. getData and getLoadMore send the shared keyword map plus circleId and type
 * "user", and the success callbacks pass user_list to setData1. A follow tap goes to the presenter
 * with the row position, and the matching success callback flips is_fan on that row and redraws
 * it.
 */
package cn.net.vellazo.world.module.circle.search.fragment;

import android.os.Bundle;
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

/**
 * 圈子-搜索-用户
 **/
public class CircleSearchUserFragment extends CircleSearchBaseFragment<SearchResultBean.UserListBean> {

    /**
     * Typed alias of mAdapter, used to register the follow-button listener.
     */
    SearchUserListAdapter searchUserListAdapter;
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

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new SearchUserListAdapter(R.layout.search_result_user_list);
        searchUserListAdapter = (SearchUserListAdapter) mAdapter;
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked row is read back from the adapter's data by position; your own entry
            // opens your own page.
            SearchResultBean.UserListBean userListBean=(SearchResultBean.UserListBean)mAdapter.getData().get(position);
            if (userListBean.getUser_id() == UserInfoControl.getUserId()) {
                RouterUtils.getInstance().intentSelf(mContext);
            } else {
                RouterUtils.getInstance().otherPeople(userListBean.getUser_id());
            }
        });
        searchUserListAdapter.setOnclickListener((position, userListBean) -> {
            // When not logged in, the login screen opens and no request is sent.
            if(!UserInfoControl.isLogin()){
                RouterUtils.getInstance().launchLogin();
            }else {
                // The base class's attention callbacks close this dialog on success or failure.
                showDialog();
                Map<String, String> map = new HashMap<>();
                map.put("uid", String.valueOf(userListBean.getUser_id()));
                // is_fan 0 means not yet followed, so the tap follows; any other value unfollows.
                if (userListBean.getIs_fan() == 0) {
                    mPresenter.setAttention(map,position);
                } else {
                    mPresenter.setUnAttention(map,position);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume shows loading and searches again, so the first load happens here rather than
        // in initViews.
        showLoading();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> map = getMap();
        map.put("type", "user");
        map.put("circleId", circleId);
        if (mParents != null) {
            mPresenter.getSearchUserInCircle(map);
        }
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, Object> map = getMap();
        map.put("type", "user");
        map.put("circleId", circleId);
        // Requests the next page; onLoadSuccessUser passes it to setData1 to append.
        mPresenter.getSearchUserMoreInCircle(map);
    }

    @Override
    public void onSuccessUser(BaseResponse<SearchResultBean> searchUserResultBaseResponse) {
        super.onSuccessUser(searchUserResultBaseResponse);
        setData1(false, false, getResult(searchUserResultBaseResponse));
    }

    @Override
    public void onLoadSuccessUser(BaseResponse<SearchResultBean> searchUserResultBaseResponse) {
        super.onLoadSuccessUser(searchUserResultBaseResponse);
        setData1(true, false, getResult(searchUserResultBaseResponse));
    }

    /**
     * Copies the status and takes user_list from the result; a null result leaves the list null,
     * which setData1 treats as empty.
     */
    private BaseResponse<List<SearchResultBean.UserListBean>> getResult(BaseResponse<SearchResultBean> response) {
        BaseResponse<List<SearchResultBean.UserListBean>> baseResponse = getBaseResponse(response);
        if (response.getResult() != null) {
            baseResponse.setResult(response.getResult().getUser_list());
        }
        return baseResponse;
    }

    @Override
    public void onSuccessUnAttention(BaseResponse baseResponse,int position) {
        super.onSuccessUnAttention(baseResponse,position);
        // The row is toggled only after the server confirms.
        updateAbout(position);
        ToastUtil.showToast(mContext, R.string.toast_msg_search_user_unabout_success);
    }

    @Override
    public void onSuccessAttention(BaseResponse baseResponse,int position) {
        super.onSuccessAttention(baseResponse,position);
        ToastUtil.showToast(mContext, R.string.toast_msg_search_user_about_success);
        updateAbout(position);
    }

    /**
     * Flips is_fan between 0 and 1 on the row at position and redraws only that row; e.g. 0
     * becomes 1 after a follow. The position is the one sent with the request, so it must still
     * point at the same row.
     */
    private void updateAbout(int position){
        SearchResultBean.UserListBean bean=(SearchResultBean.UserListBean)mAdapter.getData().get(position);
        bean.setIs_fan(bean.getIs_fan()==0?1:0);
        mAdapter.notifyItemChanged(position);
    }
}
