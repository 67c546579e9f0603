/*
 * Shows the user's notices as a vertical list backed by NoticeAdapter and NoticePresenter, with
 * first load, refresh, load-more, mark-all-read and per-row delete. initViews sets up the list and
 * asks for the first page. Long-pressing a row opens a confirm dialog, and confirming stores the
 * row index in delete_position and sends that row's id for deletion. Presenter replies replace the
 * rows (first page, mark-all-read), append to them (load-more) or remove the stored row (delete).
 * The list and mark-all-read requests send empty parameter maps.
 */
package cn.net.vellazo.world.module.message.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.NewNoticeListBean;
import cn.net.vellazo.world.module.message.adapter.NoticeAdapter;
import cn.net.vellazo.world.module.message.mvp.NoticeContacts;
import cn.net.vellazo.world.module.message.mvp.NoticePresenter;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.utils.dialog.PositiveNegativeDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeActivity extends BaseRecycleViewActivity<NoticeContacts.IView, NoticePresenter, NoticeAdapter,
        NewNoticeListBean> implements NoticeContacts.IView {
    /**
     * Overwritten by each successful reply rather than added to, so it holds only the latest
     * batch.
     */
    private List<NewNoticeListBean> noticeListBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.msg_activity_notice;
    }

    @Override
    protected NoticePresenter initPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        enableSliding = true;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new NoticeAdapter(null);
        super.init(mAdapter);
        getDataList();
        // The long-press listener is attached once the adapter exists. Rows titled 入圈审核
        // (join-circle review) open no dialog, so they cannot be deleted from this screen.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (!"入圈审核".equals(mAdapter.getData().get(position).getMessageTitle())) {
                    new PositiveNegativeDialog(NoticeActivity.this, R.style.dialog, "确认删除？",
                            (dialog, confirm) -> {
                                if (confirm) {//选择确定按钮
                                    dialog.dismiss();
                                    // The position is stored only after the user confirms.
                                    // onSuccessDeleteData uses it to drop the row the user
                                    // confirmed.
                                    delete_position = position;
                                    getDelete(String.valueOf(mAdapter.getData().get(position).getId()));
                                }
                            }).setTitle("确认删除该条通知").show();
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    /**
     * Index of the row waiting for deletion. It is written by the confirm dialog and read in
     * onSuccessDeleteData.
     */
    private int delete_position;

    /**
     * 删除消息
     */
    private void getDelete(String id) {
        // The server deletes by notice id. The list position matters only for updating the adapter
        // after the reply.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        mPresenter.getDeteleNotice(params);
    }

    private void getDataList() {
        HashMap<String, Object> params = new HashMap<>();
        mPresenter.getNoticeDataList(params);
    }

    @OnClick(R.id.ivBack)
    void goBack() {
        finish();
    }

    @OnClick(R.id.msg_tv_all_read)
    void allRead() {
        // Mark-all-read sends an empty map, so it covers the whole notice list rather than one
        // type.
        HashMap<String, String> params = new HashMap<>();
        mPresenter.getNoticeAllRead(params);

    }

    @Override
    public void onSuccessNoticeAllRead(BaseResponse<List<NewNoticeListBean>> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (Utils.checkListNotNull(response.getResult())) {
            noticeListBeans = response.getResult();
            mAdapter.setNewData(response.getResult());
        } else {
            ToastUtil.showToast(mContext, "暂无未读消息");
        }
    }

    @Override
    public void onFailNoticeAllRead(BaseResponse<List<NewNoticeListBean>> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        showError(response.getErrorMsg());
    }

    @Override
    public void onSuccessGetNoticeData(BaseResponse<List<NewNoticeListBean>> response) {
        showCompleted();
        refreshCompleted();

        if (!Utils.checkListNotNull(response.getResult())) {
            showNoDataType(getString(R.string.load_no_data), 2);
        } else {
            noticeListBeans = response.getResult();
            mAdapter.setNewData(response.getResult());
        }
    }

    @Override
    public void onFailGetNoticeData(BaseResponse<List<NewNoticeListBean>> response) {
        showCompleted();
        refreshCompleted();
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onSuccessGetMoreNoticeData(BaseResponse<List<NewNoticeListBean>> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.checkListNotNull(response.getResult())) {
            noticeListBeans = response.getResult();
            mAdapter.addData(response.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多的数据了~");
        }
    }

    @Override
    public void onFailGetMoreNoticeData(BaseResponse<List<NewNoticeListBean>> response) {
        loadMoreError();
    }

    @Override
    public void onSuccessDeleteData(BaseResponse response) {
        mAdapter.remove(delete_position);
        Log.d("lscxd", "delete_position===" + delete_position);
        ToastUtil.showToast(mContext, "删除成功！");
    }

    @Override
    public void onFailDeleteData(BaseResponse response) {
        // This failure reads the reason from the response's status object, while the other
        // failures in this class use getErrorMsg.
        ToastUtil.showToast(mContext, response.getStatus().getStatusReason());
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        HashMap<String, Object> params = new HashMap<>();
        mPresenter.getNoticeMoreDataList(params);
    }


    @Override
    public void getData() {
        super.getData();
        getDataList();
    }

    @Override
    public void onLoadError(String message) {

    }

    @Override
    public void onLoadSuccess(BaseResponse<List<NewNoticeListBean>> response) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<NewNoticeListBean>> response) {

    }
}
