/*
 * Lists unions matching a search keyword and lets the user open one or apply to join it. The
 * keyword comes from the arguments or from setKeyword and is the only request parameter, and
 * replies feed the base class setData. A join request saves the row's position in mPosition, and
 * onMessageAddUnionEvent later uses it to update that row.
 */
package cn.net.vellazo.world.module.searchnew.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.eventbus.AddUnionEvent;
import cn.net.vellazo.world.module.searchnew.adapter.SearchUnionAdapter;
import cn.net.vellazo.world.module.searchnew.mvp.SearchUnionContacts;
import cn.net.vellazo.world.module.searchnew.mvp.SearchUnionPresenter;
import cn.net.vellazo.world.module.union.bean.UnionAllBean;
import cn.net.vellazo.world.module.union.impl.ItemLeaveListener;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchUnionFragment extends BaseRecycleViewFragment<SearchUnionContacts.IView, SearchUnionPresenter, SearchUnionAdapter, UnionAllBean.ContentListBean.SociatyListBean> implements SearchUnionContacts.IView {

    /**
     * Position of the row whose join request is pending; -1 means none, and getData resets it so a
     * reload cannot update the wrong row.
     */
    public int mPosition = -1;
    private String keyword = "";

    @Override
    protected SearchUnionPresenter initPresenter() {
        return new SearchUnionPresenter(mContext);
    }

    public static SearchUnionFragment newInstance(String keywords) {
        SearchUnionFragment fragment = new SearchUnionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keywords", keywords);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new SearchUnionAdapter(R.layout.search_new_union_item);
        // The adapter is created and passed to init before any listener or data is set on it.
        init(mAdapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keywords");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A tap opens the union detail screen by the tapped item's id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            UnionAllBean.ContentListBean.SociatyListBean itemBean = mAdapter.getData().get(position);
            RouterUtils.getInstance().unionDetailMain(itemBean.getId());
        });
        mAdapter.setItemLeaveListener(new ItemLeaveListener() {
            @Override
            public void onLeaveListener(int position, int layoutPosition, UnionAllBean.ContentListBean.SociatyListBean leaveBean) {
                showDialog();
                // The layout position is saved before the request so the event handler can find
                // the row; the message is the prefix string followed by the union title.
                mPosition = layoutPosition;
                LikeManager.getInstance().getAttentionUnion(leaveBean.getId(), "申请加入" + leaveBean.getTitle());
            }
        });
        showLoading();
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageAddUnionEvent(AddUnionEvent event) {
        dismissDialog();
        // The bounds check skips the update when nothing is pending or the list has shrunk below
        // the saved position; the dialog is dismissed in every case.
        if (mAdapter != null && mPosition >= 0 && mPosition < mAdapter.getData().size()) {
            // This uses the index stored by the last join; a refresh or a handled event clears it.
            UnionAllBean.ContentListBean.SociatyListBean itemBean = mAdapter.getData().get(mPosition);
            // Clearing op and notifying that position redraws the row from the changed bean.
            itemBean.setOp(null);
            mAdapter.notifyItemChanged(mPosition);
            mPosition = -1;
        }
    }

    @Override
    public void getData() {
        mPosition = -1;
        super.getData();
        mPresenter.request(request());
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        mPresenter.loadMore(request());
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        showDialog();
        getData();
    }

    /**
     * No sort parameter is sent, unlike the post search; each call builds a new map.
     */
    private Map<String, String> request() {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        return map;
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<UnionAllBean.ContentListBean.SociatyListBean>> data) {
        // Refresh replies pass false and load-more replies pass true as the first flag; the second
        // flag is false in both.
        setData(false, false, data);
    }

    @Override
    public void onLoadSuccess(BaseResponse<List<UnionAllBean.ContentListBean.SociatyListBean>> data) {
        setData(true, false, data);
    }
}
