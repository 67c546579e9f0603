/*
 * Helpers for the order list. One opens an order's detail according to its jewel type, and the
 * other marks an order in the adapter and shows the reward dialog.
 */
package cn.net.vellazo.world.module.mine;

import android.content.Context;

import cn.net.vellazo.world.bean.OrderBean;
import cn.net.vellazo.world.module.mine.adapter.OrderAdapter;
import cn.net.vellazo.world.module.mine.dialog.ReceiveGoldDialog;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Utils;

import java.util.List;

public class OrderUtils {

    public static void toDetail(int jewelType, String taobaokeUrl, String order) {
        // Types 1 and 2 open the order detail in mode 1 and type 5 in mode 2, while type 3 opens
        // the given URL instead. Any other type does nothing.
        switch (jewelType){
            case 1:
            case 2:
                //淘宝
                RouterUtils.getInstance().gotoTaobaokeOrderDetail(order,1);
                break;
            case 3:
                //有赞
                RouterUtils.getInstance().gotoYouzan(taobaokeUrl);
                break;
            case 5:
                RouterUtils.getInstance().gotoTaobaokeOrderDetail(order,2);
                break;
        }

    }


    /**
     * 刷新领取钻石
     */
    public static void refreshRlBottom(Context context, OrderAdapter adapter, int jewelDiamond, int id) {
        if (adapter != null) {
            List<OrderBean> data = adapter.getData();
            if (Utils.checkListNotNull(data)) {
                for (OrderBean bean : data) {
                    if (bean.getId()==id) {
                        // The loop does not stop at the first match, so every entry with this id
                        // is set to status 4 and the list is redrawn for each.
                        bean.setJewelStatus(4);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        // The dialog is shown even when the adapter is null or holds no match.
        ReceiveGoldDialog receiveGoldDialog = new ReceiveGoldDialog(context,jewelDiamond);
        receiveGoldDialog.show();

    }
}
