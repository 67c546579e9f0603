/*
 * Shows a dialog built from the dialog_topic_power layout that offers edit, delete and cancel for
 * a topic. Edit and delete are passed to the OnTopicEditListener given at construction, and the
 * dialog closes after either one. Cancel only closes it. A presenter is created, but every view
 * callback here is empty, so a delete result never changes the dialog.
 */
package cn.net.vellazo.world.module.topic;

import android.content.Context;

import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseDialog;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.topic.listener.OnTopicEditListener;
import cn.net.vellazo.world.module.topic.mvp.EditTopicDialogContacts;
import cn.net.vellazo.world.module.topic.mvp.EditTopicDialogPresenter;

public class EditTopicDialog extends BaseDialog<EditTopicDialogContacts.IView, EditTopicDialogPresenter> implements EditTopicDialogContacts.IView {
    private OnTopicEditListener mListener;

    /**
     * Leaves mListener null, which makes the edit and delete options do nothing.
     */
    public EditTopicDialog(Context context) {
        super(context);
    }
    public EditTopicDialog(Context context, OnTopicEditListener listener){
        super(context);
        mListener=listener;
    }


    @Override
    protected void initContent() {
    }

    @Override
    protected EditTopicDialogPresenter initPresenter() {
        return new EditTopicDialogPresenter(mContext);
    }

    @Override
    public void onError(String errorMsg, boolean pullToRefresh) {
    }

    @Override
    public void onDeleteTopicSuccess() {
    }

    @Override
    public void onDeleteTopicFailure() {
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {
    }

    @Override
    public void onRefreshFail(BaseResponse baseResponse) {
    }

    @OnClick(R.id.ll_dialog_topic_edit)
    void clickEditTopic() {
        // The dismiss call sits inside the null check, so without a listener a tap leaves the
        // dialog open.
        if (mListener != null) {
            // The listener runs before dismiss, so it runs while the dialog is still showing.
            mListener.onEdit();
            dismiss();
        }
    }

    @OnClick(R.id.ll_dialog_topic_delete)
    void clickDeleteTopic() {
        if (mListener != null) {
            mListener.onDelete();
            dismiss();
        }
    }

    @OnClick(R.id.btn_dialog_topic_cancel)
    void clickCancel() {
        dismiss();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_topic_power;
    }

}
