/*
 * Shows a push popup on the activity at the top of the ActivityManager stack, but only when
 * Utils.show returns false. It connects the popup button to identity verification or to a reward
 * request through PushPopPresent.
 */
package cn.net.vellazo.world.push.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.bean.PushBean;
import cn.net.vellazo.world.manager.ActivityManager;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.push.mvp.PushPopPresent;
import cn.net.vellazo.world.utils.LogUtil;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Utils;

import java.util.Map;

public class PushUtils {

    public static void showMessage(PushBean pushBean) {
        if (pushBean != null) {
            // The top activity is the one at index stackSize - 1. It hosts both the popup and the
            // presenter.
            Activity activity = ActivityManager.getInstance().getStackActivity(ActivityManager.getInstance().getStackSize() - 1);
            if (!Utils.show(GfanApplication.getApp().getApplicationContext())) {
                PushPopPresent pushPopPresent=new PushPopPresent(activity);
                LogUtil.i("PushUtils", "currentClassName==" + activity.getLocalClassName());
                PushPop pushPop = new PushPop(activity);
                // The popup is anchored to the activity's root decor view and placed at the top
                // with no offset.
                pushPop.showAtLocation(getView(activity), Gravity.TOP, 0, 0);
                pushPop.setListener(map -> {
                    // A user whose auth status is 0 or 2 is sent to ID verification instead. Any
                    // other status sends the button map to getReceive.
                    if (UserInfoControl.getUserAuthStatus() ==0 || UserInfoControl.getUserAuthStatus() ==2){
                        RouterUtils.getInstance().launchMineIdVerified();
                    }else {
                        pushPopPresent.getReceive(map);
                    }

                });
                // The data is set after the popup is shown, so the 5-second timer starts from this
                // call.
                pushPop.setData(pushBean);
            }

        }

    }


    private static View getView(Activity activity) {
        return activity.getWindow().getDecorView().getRootView();
    }


    /**
     * Callback that PushPop uses to pass its button parameters back to PushUtils.
     */
    interface PopBtnListener {
        void onClick(Map<String, Object> map);

    }
}
