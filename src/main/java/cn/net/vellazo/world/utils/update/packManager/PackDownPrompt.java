/*
 * Asks for confirmation before downloading over mobile data; on any other network state it runs
 * the download callback at once.
 */
package cn.net.vellazo.world.utils.update.packManager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.mine.dialog.UpgradeDialog;
import cn.net.vellazo.world.utils.Util;

public class PackDownPrompt {

    public static void prompt(Context context, final CallBack callBack, final UpgradeDialog customDialog) {
        if (Util.getNetState(context) == Util.NET_MOBILE) {
            // The dialog cannot be dismissed by back or an outside touch, so the user must choose;
            // "continue" runs the callback.
            new AlertDialog.Builder(context)
                    .setIcon(R.drawable.logo_share)
                    .setCancelable(false)
                    .setTitle("下载提示")
                    .setMessage("由于您当前处于移动网络，下载应用会消耗更多的流量，是否继续?")
                    .setPositiveButton("继续下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callBack.down();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling starts no download and only closes the given dialog; with no
                    // dialog it does nothing further.
                    if (customDialog != null) {
                        customDialog.getDialog().dismiss();
                    }
                }
            }).show();
        } else {
            callBack.down();
        }
    }

    public interface CallBack {
        void down();
    }
}
