/*
 * Contract for the order list: one paged request in which the caller says whether it is a refresh
 * or a load-more. The flag is echoed back so the view knows whether to replace or append.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.OrderBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface MyOrderContacts {

    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {

        void onOkGetMyOrder(List<OrderBean> list, boolean isMore);

        void onNotOkGetMyOrder(String errorMsg, boolean isMore);

    }

    abstract class AbstractPresenter extends BaseMvp.RxLoadPresenter<IView> {

        public AbstractPresenter(Context context) {
            super(context);
        }

        /**
         * When isMore is false the list restarts at the first page. When it is true the next page
         * is fetched.
         */
        public abstract void getMyOrder(Map<String, Object> map, boolean isMore);
    }
}
