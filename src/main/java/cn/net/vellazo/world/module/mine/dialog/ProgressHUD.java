/*
 * Keeps one progress dialog per Context in a static map and counts show and cancel calls, so that
 * overlapping callers share a single visible dialog. getInstance first removes entries whose key
 * is a finishing Activity, then returns the cached instance or creates and stores a new one. The
 * dialog is cancelled only when cancel brings the count to zero or below.
 */
package cn.net.vellazo.world.module.mine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cn.net.vellazo.world.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ProgressHUD {

    private int retaincount;
    private Dialog dialog;
    private static Map<Context, ProgressHUD> progressHUDMap;

    private ProgressHUD(Context context){
        dialog = new Dialog(context,R.style.kit_progress_style);
        dialog.setContentView(View.inflate(context,R.layout.kit_progress_hud_view,null));
        dialog.setCanceledOnTouchOutside(true);

    }

    public static synchronized ProgressHUD getInstance(Context context){
        if(progressHUDMap==null) {
            progressHUDMap = new HashMap<Context, ProgressHUD>();
        }
        Iterator<Map.Entry<Context, ProgressHUD>> it = progressHUDMap.entrySet().iterator();
        while (it.hasNext()) {
            Context key = it.next().getKey();
            if (key instanceof Activity && ((Activity) key).isFinishing()) {
                it.remove();
            }
        }
        if (progressHUDMap.containsKey(context)) {
            return progressHUDMap.get(context);
        }else{
            ProgressHUD progressHUD = new ProgressHUD(context);
            progressHUDMap.put(context, progressHUD);
            return progressHUD;
        }
    }

    public void show(){
        // For example, show, show, cancel leaves the count at 1 and the dialog visible, and a
        // second cancel closes it. If the dialog was closed by a touch outside, the next show
        // starts again at 1.
        if (dialog.isShowing()) {
            retaincount ++;
        }else{
            retaincount = 1;
            dialog.show();
        }
    }

    public void cancel() {
        try {
            // Calls made while the dialog is not showing leave the count unchanged.
            if (dialog != null && dialog.isShowing()){
                retaincount --;
                if (retaincount <= 0) {
                    dialog.cancel();
                }
            }
        }catch (Exception e){

        }

    }

}
