/*
 * Declares a contract for loading OrderBean lists in which the request and both callbacks carry a
 * loadMore flag, letting the view tell a first load from a following page.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.OrderBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface UnGoldContacts {

    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {

        void onOkGetUnGoldOrder(List<OrderBean> list,boolean loadMore);
        void onNotOkGetUnGoldOrder(String msg,boolean loadMore);

    }


    abstract class AbstractPresenter extends BaseMvp.RxLoadPresenter<IView> {
        public AbstractPresenter(Context context) {
            super(context);
        }

        public abstract void getUnGoldOrder(Map<String, Object> map, boolean loadMore);
    }
}
