/*
 * Category picker for a thread in a circle. During content setup it asks the presenter for all
 * categories of the given circle and thread. When they arrive it wraps them in an EditSortAdapter
 * shown in the tag flow layout. On confirm it collects the entries flagged selected and posts them
 * on the default EventBus as an OnEditSortEvent for subscribers to act on. The adapter exists only
 * after a successful load, so confirming earlier just closes the dialog.
 */
package cn.net.vellazo.world.module.circle.dialog;

import android.content.Context;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseDialog;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.eventbus.OnEditSortEvent;
import cn.net.vellazo.world.module.circle.dialog.adapter.EditSortAdapter;
import cn.net.vellazo.world.module.circle.dialog.bean.EditSortBean;
import cn.net.vellazo.world.module.circle.dialog.mvp.EditSortDialogContacts;
import cn.net.vellazo.world.module.circle.dialog.mvp.EditSortPresenter;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditSortDialog extends BaseDialog<EditSortDialogContacts.IView, EditSortPresenter> implements EditSortDialogContacts.IView {

    TagFlowLayout tagFlowLayout;

    private EditSortAdapter mAdapter;
    private int mCircleId;
    private int mTId;

    /**
     * With this constructor the circle and thread ids stay 0, and initContent sends those zeros as
     * the request values.
     */
    public EditSortDialog(Context context) {
        super(context);
    }

    public EditSortDialog(Context context, int circleId, int tId) {
        super(context);
        this.mCircleId = circleId;
        this.mTId = tId;
    }

    @Override
    protected EditSortPresenter initPresenter() {
        return new EditSortPresenter(mContext);
    }

    @Override
    protected void initContent() {
        // The request keys are circle_id and tid, and the values are the ids passed to the
        // constructor.
        Map<String, Object> params = new HashMap<>();
        params.put("circle_id", mCircleId);
        params.put("tid", mTId);
        mPresenter.getAllSortByCircleIdAndThreadId(params);
    }

    void clickDismiss() {
        dismiss();
    }

    /**
     * Example: three categories with selected flags 1, 0 and 1 post an event holding the first and
     * third. If all are 0, a toast asks for at least one category and the dialog stays open. If
     * the adapter or its data is null, no event is posted and the dialog simply closes.
     */
    void clickConfirm() {
        if (null != mAdapter) {
            List<EditSortBean> responseList = mAdapter.getDatas();
            if (null != responseList) {
                List<EditSortBean> listSort = new ArrayList<>();
                for (EditSortBean bean : responseList) {
                    if (bean.getSelected() == 1) {
                        listSort.add(bean);
                    }
                }
                if (listSort.size() == 0) {
                    ToastUtil.showToast(mContext, "至少选择一个分类");
                    return;
                }
                EventBus.getDefault().post(new OnEditSortEvent(listSort));
            }
        }
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_sort;
    }

    @Override
    public void onRefreshSuccess(BaseResponse t) {

    }

    @Override
    public void onRefreshFail(BaseResponse t) {

    }

    @Override
    public void onGetAllSortSuccess(BaseResponse<List<EditSortBean>> response) {
        // Each success builds a new adapter, so any earlier one and the selections made on it are
        // dropped. clickConfirm later reads this adapter.
        List<EditSortBean> datas = response.getResult();
        mAdapter = new EditSortAdapter(datas);
        tagFlowLayout.setAdapter(mAdapter);
    }

    @Override
    public void onGetAllSortFailure(String msg) {
        // On failure the message is shown, the tag layout stays empty and mAdapter stays null.
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onError(String msg, boolean isShowToast) {

    }
}
