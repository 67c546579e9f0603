/*
 * Shows a list of media items for one topic, sorted one of two ways, loaded page by page through
 * the refresh layout's load-more footer. initViews reads the topic id and title from the intent,
 * sets up the adapter and starts the first request; the two sort buttons change mSort and request
 * page one again. getDataFromServer sends a refresh to getTopicMediaList and a load-more to
 * getMoreTopicMediaList on the presenter, which reports back through the matching success or
 * failure callbacks. Load-more stays enabled only while the last batch held a full DEFAULT_SIZE
 * items.
 */
package cn.net.vellazo.world.module.topic.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.TopicMediaBean;
import cn.net.vellazo.world.module.topic.adapter.TopicMainMediaAdapter;
import cn.net.vellazo.world.module.topic.mvp.TopicMediaContacts;
import cn.net.vellazo.world.module.topic.mvp.TopicMediaPresenter;
import cn.net.vellazo.world.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class TopicMediaActivity extends BaseRecycleViewActivity<TopicMediaContacts.IView, TopicMediaPresenter, BaseQuickAdapter, TopicMediaBean> implements TopicMediaContacts.IView {

    /**
     * Page-size threshold: a batch of fewer than 15 items counts as the last page, so 15 items
     * keep load-more on and 14 turn it off.
     */
    private static final int DEFAULT_SIZE = 15;

    /**
     * Assigned by TopicMediaActivity_ViewBinding and set back to null by its unbind.
     */
    TextView tvTitle;
    TextView tvAsc;
    TextView tvDesc;

    /**
     * Topic id from the "mt_id" extra, 0 when the extra is missing, and sent as-is with every
     * request.
     */
    private int mMtId;
    /**
     * Sort flag passed to both presenter calls; it starts at 1, the value the tvDesc button sets,
     * while tvAsc sets 0.
     */
    private int mSort = 1;
    private TopicMainMediaAdapter mAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_media;
    }

    @Override
    public void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(true);
        fullScreen();
        enableSliding = true;
        // Pull-to-refresh is off; new pages come only from the load-more footer, and a re-sort
        // reloads from page one.
        mRefreshLayout.setEnableRefresh(false);

        mMtId = getIntent().getIntExtra("mt_id", 0);
        String titleStr = getIntent().getStringExtra("title");

        tvTitle.setText(titleStr);


        mAdapter = new TopicMainMediaAdapter(R.layout.item_topic_media_list_2);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        showLoading();
        getDataFromServer(true);


        // mSort must change before getDataFromServer runs so the request carries the new order; a
        // refresh replaces the list, so the two orders never mix. The dialog stays up until
        // onSuccessGetMedia or onFailureGetMedia dismisses it.
        tvAsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSort = 0;
                getDataFromServer(true);
                showDialog();
                tvAsc.setBackgroundResource(R.drawable.bg_topic_item_media_1);
                tvDesc.setBackground(null);
                tvAsc.setTextColor(getResources().getColor(R.color.gfan_color_333333));
                tvDesc.setTextColor(getResources().getColor(R.color.gfan_color_999999));
            }
        });
        tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSort = 1;
                getDataFromServer(true);
                showDialog();
                tvDesc.setBackgroundResource(R.drawable.bg_topic_item_media_1);
                tvAsc.setBackground(null);
                tvAsc.setTextColor(getResources().getColor(R.color.gfan_color_999999));
                tvDesc.setTextColor(getResources().getColor(R.color.gfan_color_333333));
            }
        });

        // Each footer pull asks for the next page using the current mSort.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getDataFromServer(false);
            }
        });
    }

    @Override
    public void getData() {
        super.getData();
        getDataFromServer(true);
    }

    /**
     * true sends the first-page request, false the next-page request; both carry mMtId and mSort.
     */
    private void getDataFromServer(boolean isRefresh) {
        if (isRefresh) {
            mPresenter.getTopicMediaList(mMtId, mSort);
        } else {
            mPresenter.getMoreTopicMediaList(mMtId, mSort);
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse pojo) {

    }

    @Override
    public void onLoadSuccess(BaseResponse pojo) {

    }

    @Override
    public void onLoadError(String message) {
    }

    @Override
    protected TopicMediaPresenter initPresenter() {
        return new TopicMediaPresenter(this);
    }

    /**
     * Empty result shows the no-data view and blocks load-more; otherwise the list is replaced.
     * Example: 8 items are shown with load-more off, 15 items with it on.
     */
    @Override
    public void onSuccessGetMedia(BaseResponse<List<TopicMediaBean>> pojo) {
        dismissDialog();
        showCompleted();

        List<TopicMediaBean> data = pojo.getResult();
        if (data.size() == 0) {
            mRefreshLayout.setEnableLoadMore(false);
            showNoData(null);
        } else {
            if (data.size() < DEFAULT_SIZE) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            mAdapter.setNewData(pojo.getResult());
        }
    }

    @Override
    public void onFailureGetMedia() {
        dismissDialog();
        showError();
    }

    /**
     * Appends the next page instead of replacing it; an empty batch shows a "no more data" toast
     * and blocks further load-more.
     */
    @Override
    public void onSuccessGetMoreMedia(BaseResponse<List<TopicMediaBean>> pojo) {
        loadCompleted();

        List<TopicMediaBean> data = pojo.getResult();
        if (data.size() == 0) {
            ToastUtil.showToast(this, "没有更多数据了");
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            if (data.size() < DEFAULT_SIZE) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }

            mAdapter.addData(pojo.getResult());
        }
    }

    /**
     * The load-more setting is left unchanged, so the footer can be pulled again after the failure
     * toast.
     */
    @Override
    public void onFailureGetMoreMedia() {
        loadCompleted();
        ToastUtil.showToast(this, "加载更多失败");
    }

    /**
     * Bound to the back icon by TopicMediaActivity_ViewBinding.
     */
    void clickBack() {
        finish();
    }
}
