/*
 * Shows a vertical, paged list of union gifts for one category and one sociaty. Both ids come from
 * the arguments that newInstance sets, and every request sends them. initViews builds the adapter
 * and shows the loading state, and each onResume reloads the first page; paging calls go through
 * getLoadMore. Presenter results return through onRefreshSuccess and onLoadSuccess, which hand
 * them to the base class's setData.
 */
package cn.net.vellazo.world.module.unionGift.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.unionGift.adapter.UnionGiftAdapter;
import cn.net.vellazo.world.module.unionGift.bean.UnionGiftBean;
import cn.net.vellazo.world.module.unionGift.mvp.UnionGiftListContacts;
import cn.net.vellazo.world.module.unionGift.mvp.UnionGiftListPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnionGiftFragment extends BaseRecycleViewFragment<UnionGiftListContacts.IView, UnionGiftListPresenter,
        UnionGiftAdapter, UnionGiftBean> implements UnionGiftListContacts.IView {

    /**
     * Empty-string defaults keep request() supplied with values when the fragment has no arguments
     * bundle.
     */
    private String sociatyId = "";
    private String categoryId = "";

    @Override
    protected UnionGiftListPresenter initPresenter() {
        return new UnionGiftListPresenter(mContext);
    }

    /**
     * The ids travel in a Bundle because the framework re-creates fragments through the
     * no-argument constructor and restores only their arguments.
     */
    public static UnionGiftFragment newInstance(String categoryId, String sociatyId) {
        UnionGiftFragment unionGiftFragment = new UnionGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putString("sociatyId", sociatyId);
        unionGiftFragment.setArguments(bundle);
        return unionGiftFragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            sociatyId = bundle.getString("sociatyId");
            categoryId = bundle.getString("categoryId");
        }

        // The adapter takes sociatyId at construction, so the arguments must be read before this
        // line.
        mAdapter = new UnionGiftAdapter(R.layout.union_gift_item_layout, sociatyId);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // When the adapter's gift listener fires, the whole list reloads from page one instead of
        // being patched in place.
        mAdapter.setGiftListener(list -> getData());
        showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load also happens here, after initViews has shown the loading state, and later
        // resumes refresh the list again.
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.request(request());
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        mPresenter.loadMore(request());
    }

    /**
     * A new map is built on each call because the presenter adds page_no and page_size to the map
     * it receives.
     */
    private Map<String, Object> request() {
        Map<String, Object> map = new HashMap<>();
        map.put("category_id", categoryId);
        map.put("sociaty_id", sociatyId);
        return map;
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<UnionGiftBean>> data) {
        // The first flag is false here and true in onLoadSuccess, and that flag is all that
        // separates a refresh from a page load in setData.
        setData(false, false, data);
    }

    @Override
    public void onLoadSuccess(BaseResponse<List<UnionGiftBean>> data) {
        setData(true, false, data);
    }
}
