/*
 * Implements ShareService by showing a ShareDialog over the activity that ActivityManager reports
 * as current; init does nothing.
 */
package cn.net.vellazo.world.share;

import android.content.Context;

import cn.net.vellazo.world.bean.GfanShareBean;
import cn.net.vellazo.world.manager.ActivityManager;
import cn.net.vellazo.world.router.ShareService;

public class ShareServiceImpl implements ShareService {

    @Override
    public  <T> void showShareDialog(T gfanShareBean) {
        // Any argument that is not a GfanShareBean makes this cast throw ClassCastException.
        GfanShareBean gfanShare = (GfanShareBean) gfanShareBean;
        new ShareDialog(ActivityManager.getInstance().getCurrentActivity(),gfanShare).show();
    }

    @Override
    public void init(Context context) {

    }
}
