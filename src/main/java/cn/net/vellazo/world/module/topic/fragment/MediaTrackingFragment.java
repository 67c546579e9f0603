/*
 * Shows a list of media items for one topic, whose id comes from the topic_id argument, using a
 * presenter that fetches a first batch and further batches. initViews sets up the list and refresh
 * layout and then starts the first load. The presenter answers through onSuccessGetMedia or
 * onFailureGetMedia for the first batch, and through onSuccessGetMoreMedia or
 * onFailureGetMoreMedia for later ones. Pull-to-refresh is switched off, so new items come only
 * from load-more. Load-more stays enabled only while the last batch was full; first-batch results
 * replace the adapter's items and later batches append to them.
 */
package cn.net.vellazo.world.module.topic.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.TopicMediaBean;
import cn.net.vellazo.world.module.topic.adapter.TopicMainMediaAdapter;
import cn.net.vellazo.world.module.topic.mvp.TopicMediaContacts;
import cn.net.vellazo.world.module.topic.mvp.TopicMediaPresenter;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MediaTrackingFragment extends GfanBaseFragment<TopicMediaContacts.IView, TopicMediaPresenter>implements TopicMediaContacts.IView {
    @BindView(R.id.media_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.media_recyclerView)
    RecyclerView mRecycleView;
    TopicMainMediaAdapter mAdapter;
    /**
     * A batch smaller than this counts as the last one: 7 items turn load-more off, while 10 keep
     * it on.
     */
    private static final int DEFAULT_SIZE = 10;
    /**
     * Set from the arguments in onAttach; it stays 0 when the key is absent, since Bundle.getInt
     * defaults to 0.
     */
    int topicId;

    @Override
    public int getLayoutId() {
        return R.layout.topic_fragment_media_tracking;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle arguments = getArguments();
        if (arguments != null) {
            topicId = arguments.getInt("topic_id");
        }
    }

    /**
     * Use this factory so topic_id is stored in the arguments and survives fragment recreation.
     */
    public static MediaTrackingFragment newInstance(int topicId) {
        MediaTrackingFragment fragment = new MediaTrackingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("topic_id", topicId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TopicMediaPresenter initPresenter() {
        return new TopicMediaPresenter(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The views and adapter must exist before getData, because the result callbacks write into
        // mAdapter and mRefreshLayout.
        initView();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        // The loading state is cleared by showCompleted on success, or replaced by showError on
        // failure.
        showLoading();
        getDataList(true);
    }

    private void initView() {
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getDataList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getDataList(true);
            }
        });
        // A zero header height together with disabled refresh hides pull-to-refresh, leaving only
        // the load-more footer usable.
        mRefreshLayout.setHeaderHeight(0F);
        //禁用刷新功能
        mRefreshLayout.setEnableRefresh(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(manager);
        // Turning off change animations stops rows from flashing when an item is rebound in place.
        RecyclerView.ItemAnimator itemAnimator = mRecycleView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        mAdapter = new TopicMainMediaAdapter(R.layout.item_media_tracking_layout);
        mAdapter.setHasStableIds(true);
        mRecycleView.setAdapter(mAdapter);
    }

    /**
     * true routes to getTopicMediaList, answered in onSuccessGetMedia; false routes to
     * getMoreTopicMediaList, answered in onSuccessGetMoreMedia.
     */
    private void getDataList(boolean isRefresh) {
        if (isRefresh) {
            mPresenter.getTopicMediaList(topicId, 0);
        } else {
            mPresenter.getMoreTopicMediaList(topicId, 0);
        }
    }

    @Override
    public void onLoadSuccess(BaseResponse response) {

    }

    @Override
    public void onLoadError(String error) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshFail(BaseResponse response) {

    }

    @Override
    public void onSuccessGetMedia(BaseResponse<List<TopicMediaBean>> response) {
        showCompleted();
        refreshCompleted();
        List<TopicMediaBean> list = response.getResult();
        // An empty first batch shows the empty state and leaves the adapter's current items as
        // they are.
        if (list.size() == 0) {
            mRefreshLayout.setEnableLoadMore(false);
            showNoData(null);
        } else {
            if (list.size() < DEFAULT_SIZE) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            // setNewData replaces the whole list, unlike addData in the load-more path.
            mAdapter.setNewData(response.getResult());
        }
    }

    @Override
    public void onFailureGetMedia() {
        showError();
    }

    @Override
    public void onSuccessGetMoreMedia(BaseResponse<List<TopicMediaBean>> response) {
        loadCompleted();
        List<TopicMediaBean> list = response.getResult();
        // An empty extra batch means the end was reached, so load-more is turned off after the
        // user is told.
        if (list.size() == 0) {
            ToastUtil.showToast(mContext, "没有更多数据了");
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            // 当前返回集合不为空
            if (list.size() < DEFAULT_SIZE) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            mAdapter.addData(response.getResult());
        }
    }

    @Override
    public void onFailureGetMoreMedia() {
        // The footer is finished on failure too, so it does not stay in its loading state.
        loadCompleted();
        ToastUtil.showToast(mContext, "加载更多失败");
    }

    /**
     * The null checks cover calls that arrive after the views were unbound.
     */
    public void refreshCompleted() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    public void loadCompleted() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }
}
