/*
 * Lets the user report a piece of content by picking one reason from a list sent by the server.
 * initContent asks the presenter for the reasons that apply to the current content type. On
 * success the reasons fill a three-column grid. Tapping an item records the choice in the adapter
 * and marks the commit button as selected. commit then posts the content type, the content id and
 * the chosen reason's id and name. A toast is shown and the dialog closes whether the report
 * succeeds or fails.
 */
package cn.net.vellazo.world.share;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseDialog;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.LikeAndCollectionBean;
import cn.net.vellazo.world.share.adapter.ReportDialogAdapter;
import cn.net.vellazo.world.share.bean.ReportTypeBean;
import cn.net.vellazo.world.share.mvp.IReportDialog;
import cn.net.vellazo.world.share.mvp.ReportDialogPresenter;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.recyclerview.decoration.GridLayoutItemDecoration;

import java.util.HashMap;
import java.util.List;

public class ReportDialog extends BaseDialog<IReportDialog.IView, ReportDialogPresenter> implements IReportDialog.IView {

    /**
     * These are set from the layout by ReportDialog_ViewBinding and stay null until binding runs.
     */
    RecyclerView mReportRecycler;
    Button commitBtn;


    /**
     * The content type and id sent with the requests. The one-argument constructor leaves both at
     * 0, so its requests carry content_type 0.
     */
    private int mType;
    private int mId;
    private List<ReportTypeBean>  mList;
    private ReportDialogAdapter adapter;
    private LikeAndCollectionBean likeAndCollectionBean;

    public ReportDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * type is sent as content_type both when loading reasons and when reporting. id is sent as
     * content_id only when reporting.
     */
    public ReportDialog(@NonNull Context context, int type, int id) {
        super(context);
        mType = type;
        mId = id;
    }

    /**
     * Reports the message's reply: content type 2 (a comment) and the reply's pid.
     */
    public ReportDialog(@NonNull Context context, LikeAndCollectionBean likeAndCollectionBean) {
        super(context);
        this.likeAndCollectionBean = likeAndCollectionBean;
        mType = 2;
        mId = likeAndCollectionBean.getPid();
    }


    @Override
    protected ReportDialogPresenter initPresenter() {
        return new ReportDialogPresenter(mContext);
    }

    @Override
    public void initContent() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content_type", mType);
        // Only the content type is sent, so the reasons offered depend on the kind of content, not
        // on the particular item.
        mPresenter.getReoprtInfo(map);

    }

    void dismissDialog() {
        this.dismiss();
    }

    @Override
    public void onReportSuccess(BaseResponse result) {
        ToastUtil.showToast(mContext, R.string.report_success);
        dismiss();
    }

    @Override
    public void onReportFailure(String result) {
        ToastUtil.showToast(mContext, result);
        dismiss();
    }

    @Override
    public void onGetReportInfoSuccess(BaseResponse<List<ReportTypeBean>> result) {
        // If the result list is null, a retry toast is shown and adapter stays null, which keeps
        // commit from doing anything.
        mList = result.getResult();
        if(null != mList){
            mReportRecycler.setLayoutManager(new GridLayoutManager(this.mContext, 3));
            // Three columns with 10 dp of spacing, converted to pixels for the screen density.
            mReportRecycler.addItemDecoration(new GridLayoutItemDecoration(3, ScreenTools.dip2px(this.mContext, 10),false));
            adapter = new ReportDialogAdapter(R.layout.report_dialog_item, mList);
            mReportRecycler.setAdapter(adapter);
            // The button's selected state serves as the flag that a reason has been picked, and
            // nothing in this class clears it.
            adapter.setOnItemClickListener((quickAdapter, view, position) -> {
                adapter.setSelectPos(position);
                commitBtn.setSelected(true);
            });
        }else{
            ToastUtil.showToast(mContext, "出错了，重试一下");
        }

    }

    @Override
    public void onGetReportInfoFailure(String result) {
        ToastUtil.showToast(mContext,result);
    }

    void commit() {
        // Both checks are needed. selected only becomes true after an item tap, and adapter stays
        // null until the reason list has loaded.
        if (commitBtn.isSelected() && null != adapter) {
            submitReport(adapter.getSelected());
        }
    }

    /**
     * The reason's id and its display name are both taken from the same chosen bean.
     */
    private void submitReport(ReportTypeBean bean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content_type", mType);
        map.put("content_id", mId);
        map.put("report_type_id", bean.getType_id());
        map.put("reason", bean.getType_name());
        mPresenter.postReport(map);
    }


    @Override
    public void onError(String result, boolean isRefresh) {
        // Shows the fixed failure string instead of result, and unlike onReportFailure it leaves
        // the dialog open.
        ToastUtil.showToast(mContext, R.string.report_failure);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sheet_dialog_report;
    }

    /**
     * Required by the view interface; this dialog ignores refresh results.
     */
    @Override
    public void onRefreshFail(BaseResponse result) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse result) {

    }
}
