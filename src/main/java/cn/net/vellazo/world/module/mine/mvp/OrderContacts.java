/*
 * Contract for the order list screen. The presenter loads orders for a status page by page or from
 * a cache, and claims gold for one order; the view gets success and failure callbacks for both.
 * The isMore flag comes back with each list result so the view can tell a refresh from an added
 * page.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.OrderBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface OrderContacts {

    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {

        void onOkGetAllOrder(List<OrderBean> data, boolean isMore);

        void onNotOkGetAllOrder(String msg, boolean isLoadMore);

        void onOkReceiveGold(Integer result, int orderId);

        void onNotOkReceiveGold(String msg);

    }

    abstract class AbstractPresenter extends BaseMvp.RxLoadPresenter<IView> {

        public AbstractPresenter(Context context) {
            super(context);
        }

        /**
         * 获取订单组
         */
        public abstract void getAllOrder(int status, boolean isMore);

        public abstract void receiveGold(Map<String, Object> map, int orderId);

        public abstract void getCache(int status);

    }

}
