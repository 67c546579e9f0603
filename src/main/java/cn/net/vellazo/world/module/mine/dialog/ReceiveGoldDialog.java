/*
 * Shows a received gold amount with a cancel button that closes the dialog and a second button
 * that opens the income detail page and then closes it; ReceiveGoldDialog_ViewBinding fills
 * tvGoldNum and routes both clicks to onViewClicked.
 */
package cn.net.vellazo.world.module.mine.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseAlphaDialog;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.RouterUtils;

/**
 * 金币奖励弹窗
 */
public class ReceiveGoldDialog extends BaseAlphaDialog {

    TextView tvGoldNum;
    private Integer goldNum;

    public ReceiveGoldDialog(Context context, Integer goldNum) {
        super(context);
        this.goldNum = goldNum;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_receice_gold;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        // No presenter is created; the dialog only displays and navigates.
        return null;
    }

    @Override
    protected void initContent() {
        // String concatenation turns a null goldNum into the text "null" rather than throwing.
        tvGoldNum.setText(goldNum + "");
    }


    @OnClick({R.id.btn_cancel, R.id.btn_look_gold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel: {
                dismiss();
                break;
            }
            case R.id.btn_look_gold: {
                RouterUtils.getInstance().launchIncomeDetail();
                dismiss();
                break;
            }
        }
    }
}
