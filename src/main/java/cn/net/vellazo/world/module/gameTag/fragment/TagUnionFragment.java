/*
 * Shows a paged vertical list of unions for one tag and lets the user open a union or ask to join
 * it. The tag value arrives through the "keywords" argument or through setKeyword, and request
 * builds the parameter map that TagUnionPresenter pages through, with results coming back to
 * onRefreshSuccess or onLoadSuccess. A join tap stores the row index in mPosition and asks
 * LikeManager to send the request; the AddUnionEvent handler then clears that row's op and redraws
 * it.
 */
package cn.net.vellazo.world.module.gameTag.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.eventbus.AddUnionEvent;
import cn.net.vellazo.world.module.gameTag.mvp.TagUnionContacts;
import cn.net.vellazo.world.module.gameTag.mvp.TagUnionPresenter;
import cn.net.vellazo.world.module.searchnew.adapter.SearchUnionAdapter;
import cn.net.vellazo.world.module.union.bean.UnionAllBean;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TagUnionFragment extends BaseRecycleViewFragment<TagUnionContacts.IView, TagUnionPresenter, SearchUnionAdapter, UnionAllBean.ContentListBean.SociatyListBean> implements TagUnionContacts.IView {

    private String keyword = "";
    /**
     * Index of the row whose join request is pending, or -1 when there is none; getData resets it
     * so a reply arriving after a reload cannot change a row of the new list.
     */
    public int mPosition = -1;

    @Override
    protected TagUnionPresenter initPresenter() {
        return new TagUnionPresenter(mContext);
    }

    public static TagUnionFragment newInstance(String content) {
        TagUnionFragment fragment = new TagUnionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keywords", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new SearchUnionAdapter(R.layout.search_new_union_item);
        init(mAdapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keywords");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            UnionAllBean.ContentListBean.SociatyListBean bean = mAdapter.getData().get(position);
            RouterUtils.getInstance().unionDetailMain(bean.getId());
        });
        mAdapter.setItemLeaveListener((position, itemPosition, bean) -> {
            // The dialog stays up until onMessageAddUnionEvent dismisses it.
            showDialog();
            mPosition = itemPosition;
            LikeManager.getInstance().getAttentionUnion(bean.getId(), "申请加入" + bean.getTitle());
        });
        showLoading();
        getData();
    }

    //申请加入公会
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageAddUnionEvent(AddUnionEvent event) {
        dismissDialog();
        // The bounds check skips the update when no join is pending (-1) or when the list has
        // since shrunk below the stored index.
        if (mAdapter != null && mPosition >= 0 && mPosition < mAdapter.getData().size()) {
            mAdapter.getData().get(mPosition).setOp(null);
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
     * Builds a new map on each call because the presenter adds page_no and page_size to it; the
     * stored keyword is sent as tag_id, with order_by fixed at "0".
     */
    private Map<String, String> request() {
        Map<String, String> map = new HashMap<>();
        map.put("tag_id", keyword);
        map.put("order_by", "0");
        return map;
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<UnionAllBean.ContentListBean.SociatyListBean>> bean) {
        // The first argument is false for a first-page result here and true in onLoadSuccess for a
        // further page.
        setData(false, false, bean);
    }

    @Override
    public void onLoadSuccess(BaseResponse<List<UnionAllBean.ContentListBean.SociatyListBean>> bean) {
        setData(true, false, bean);
    }
}
