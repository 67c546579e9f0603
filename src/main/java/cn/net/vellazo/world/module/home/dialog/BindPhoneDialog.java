/*
 * Shows a dialog that touch and back cannot close, and it offers two exits. The commit label asks
 * RouterUtils to launch phone binding. The cancel label logs the user out, removes the stored
 * "portrait" entry, shows a toast, posts a logout LoginStateEvent on the default EventBus and
 * dismisses. The back key runs a press-twice-to-quit check that ends the whole process.
 */
package cn.net.vellazo.world.module.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;

import com.taobao.sophix.SophixManager;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneDialog extends Dialog {

    private Context mContext;
    /**
     * Time in milliseconds of the last back press that showed the warning. Because it starts at 0,
     * the first press always lands in the warning branch.
     */
    private long exitTime = 0;

    private TextView dialogTitleTv;
    private TextView dialogCommitTv;
    private TextView dialogCancelTv;

    public BindPhoneDialog(Context context) {
        super(context);
        this.mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_bind_phone);
        dialogTitleTv = findViewById(R.id.dialog_title_tv);
        dialogCommitTv = findViewById(R.id.dialog_commit_tv);
        dialogCancelTv = findViewById(R.id.dialog_cancel_tv);
        // Stops back presses and outside touches from closing the dialog; back presses are handled
        // in onKeyDown instead.
        setCancelable(false);

        dialogCommitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so it is left showing.
                RouterUtils.getInstance().launchBindPhone();

            }
        });

        dialogCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoControl.logout();
                Cfsp.getInstance().remove("portrait");
                ToastUtil.showGfanToast(mContext, R.string.dialog_user_loginout_success);
                // Posted only after logout and the portrait removal, so subscribers run once that
                // state is already gone.
                EventBus.getDefault().post(new LoginStateEvent(LoginStateEvent.USER_STATE_LOGOUT));
                dismiss();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is consumed, and returning true keeps the base class
        // from handling it. Other keys pass through unchanged.
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            setTwoTimeFinsh(mContext.getString(R.string.close_wornning));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Example: a press at 10,000 ms stores 10,000 and shows the toast. A press at 11,500 is 1,500
     * ms later, which is not over 2,000, so the toast is cancelled and the process is killed. A
     * gap of exactly 2,000 ms also kills.
     */
    public void setTwoTimeFinsh(String message) {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            exitTime = System.currentTimeMillis();
            ToastUtil.showToast(mContext,message);
        } else {
            ToastUtil.cancelToase();
            SophixManager.getInstance().killProcessSafely();
        }
    }


}
