/*
 * Shows the notices for one circle, identified by circleId and titled with circleName. Both values
 * are read from the launching Intent by ARouter injection at the start of initViews. initViews
 * wires the back button, the refresh layout's pull-down and pull-up callbacks and a
 * NotificationAdapter, then asks for the first page. Every request to NoticeDetailPresenter
 * carries circleId. Success replies either replace the adapter's rows (first page or refresh) or
 * append to them (load-more).
 */
package cn.net.vellazo.world.module.message.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.LikeAndCollectionBean;
import cn.net.vellazo.world.module.message.adapter.NotificationAdapter;
import cn.net.vellazo.world.module.message.mvp.NoticeDetailContacts;
import cn.net.vellazo.world.module.message.mvp.NoticeDetailPresenter;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.header.NavView;
import cn.net.vellazo.world.widget.netempty.NetLoadView;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeDetailActivity extends GfanBaseActivity<NoticeDetailContacts.IView, NoticeDetailPresenter>
        implements NoticeDetailContacts.IView {


    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity_notice_detail;
    }

    @BindView(R.id.nav_title_detail)
    NavView navView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadView)
    NetLoadView mLoadView;

    /**
     * Filled from the Intent extra with the same name. Without injection it stays at the int
     * default of 0.
     */
    @Autowired(name = "circleId")
    int circleId;
    @Autowired(name = "circleName")
    String circleName;
    NotificationAdapter mAdapter;

    @Override
    protected void initViews() {
        super.initViews();
        // Injection has to run before circleName is set as the title and before getData reads
        // circleId. Without it the title is null and requests carry circleId 0.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        enableSliding = true;
        navView.getLeftIV().setOnClickListener(view -> {
            finish();
        });
        navView.getTitleTV().setText(circleName);
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // Pulling down reloads the first page through getData, and pulling up fetches the next
        // page through getLoadMore.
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
        // The loading state stays visible until a first-page reply calls showCompleted.
        showLoading();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new NotificationAdapter(null);
        mRecyclerView.setAdapter(mAdapter);

        getData();
    }

    /**
     * Also called by the refresh listener. Each call sends the same circleId, so a refresh fetches
     * the first page again and replaces the current rows.
     */
    @Override
    public void getData() {
        super.getData();
        Map<String, Object> params = new HashMap<>();
        params.put("circleId", circleId);
        mPresenter.getDetailNoticeDataList(params);
    }

    private void getLoadMore() {
        Map<String, Object> params = new HashMap<>();
        params.put("circleId", circleId);
        mPresenter.getDetailNoticeMoreDataList(params);
    }


    @Override
    protected NoticeDetailPresenter initPresenter() {
        return new NoticeDetailPresenter(this);
    }

    @Override
    public void onLoadError(String message) {
    }

    @Override
    public void onLoadSuccess(BaseResponse<List<LikeAndCollectionBean>> response) {
    }

    @Override
    public void onRefreshError(String message) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<LikeAndCollectionBean>> response) {
    }


    @Override
    public void onSuccessGetDetailNoticeData(BaseResponse<List<LikeAndCollectionBean>> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // When the result has at least one item it replaces the rows. Otherwise the no-data view
        // appears, and mLoadView gets a touch listener that returns true, so every touch on it is
        // consumed before its own click handling.
        if (Utils.getListSize(response.getResult()) > 0) {
            mAdapter.setNewData(response.getResult());
        } else {
            showNoDataType(getString(R.string.load_no_data), 2);

            mLoadView.setOnTouchListener((v, event) -> true);
        }
    }

    @Override
    public void onFailGetDetailNoticeData(BaseResponse<List<LikeAndCollectionBean>> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        showError();
    }

    @Override
    public void onSuccessGetDetailMoreNoticeData(BaseResponse<List<LikeAndCollectionBean>> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.getListSize(response.getResult()) > 0) {
            mAdapter.addData(response.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    @Override
    public void onFailGetDetailMoreNoticeData(BaseResponse<List<LikeAndCollectionBean>> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }
}
