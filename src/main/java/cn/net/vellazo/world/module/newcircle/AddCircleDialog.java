/*
 * Shows a centered dialog with a text field, a remaining-characters label, a confirm button and a
 * close area. initContent fills the label from the text_size format string and updates it as the
 * user types. Confirm hands the typed text to the listener given to the constructor, and close
 * only dismisses the dialog. The views are injected by AddCircleDialog_ViewBinding before
 * initContent reads them.
 */
package cn.net.vellazo.world.module.newcircle;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseCenterDialog;
import cn.net.vellazo.world.module.newcircle.listener.OnAddCircleInputCheckInfoListener;
import cn.net.vellazo.world.mvp.BaseMvp;

public class AddCircleDialog extends BaseCenterDialog {
    @BindView(R.id.rl_new_add_circle_dialog_close)
    RelativeLayout rlNewAddCircleDialogClose;
    @BindView(R.id.edit_text_new_circle_add_dialog)
    EditText editTextNewCircleAddDialog;
    @BindView(R.id.tv_new_add_circle_dialog_confirm)
    TextView tvNewAddCircleDialogConfirm;
    @BindView(R.id.tv_text_size)
    TextView tvTextSize;
    /**
     * Receives the entered text when confirm is tapped; set once through the constructor.
     */
    private OnAddCircleInputCheckInfoListener mListener;

    public AddCircleDialog(Context context, OnAddCircleInputCheckInfoListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_add_circle;
    }

    @Override
    protected void initContent() {
        // Starting count for the label; onTextChanged subtracts the current text length from it.
        int textSize = 40;
        tvTextSize.setText(String.format(mContext.getResources().getString(R.string.text_size), String.valueOf(textSize)));
        editTextNewCircleAddDialog.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int textLength=charSequence.length();
                // Shows 40 minus the whole current length, recomputed on every change: 12
                // characters gives 28, and text longer than 40 gives a negative value.
                tvTextSize.setText(String.format(mContext.getResources().getString(R.string.text_size), String.valueOf(textSize-textLength)));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @OnClick(R.id.tv_new_add_circle_dialog_confirm)
    public void onViewClicked() {
        // String.valueOf turns the Editable into a plain String; the text is passed on as typed,
        // with no trimming or length check here.
        String content = String.valueOf(editTextNewCircleAddDialog.getText());
        mListener.onAddCircleInputCheckInfo(content);
    }

    @OnClick(R.id.rl_new_add_circle_dialog_close)
    void clickDismiss() {
        dismiss();
    }
}
