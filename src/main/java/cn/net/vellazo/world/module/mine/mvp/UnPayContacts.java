/*
 * Declares the view callbacks and the presenter method for loading pages of orders. Each callback
 * carries isMore so the view can tell a first page from an appended one.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.OrderBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface UnPayContacts {
    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {
        void onOkGetUnPayOrder(List<OrderBean> result, boolean isMore);

        void onNotOkGetUnPayOrder(String errorMsg, boolean isMore);

    }

    abstract class AbstractPresenter extends BaseMvp.RxLoadPresenter<IView> {

        public AbstractPresenter(Context context) {
            super(context);
        }

        /**
         * The map carries the caller's query fields, and the presenter adds the paging entries to
         * it.
         */
        public abstract void getUnPayOrder(Map<String, Object> map, boolean isMore);

    }
}
