/*
 * Defines the contract for a paged game list. The presenter offers a first-page request and a
 * next-page load, and the view is a load view over CircleBean lists.
 */
package cn.net.vellazo.world.module.publish.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.CircleBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface SelectGameContacts {

    interface IView extends BaseMvp.BaseLoadView<List<CircleBean>> {

    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }
        public abstract void  request(Map<String,String>map) ;
        public abstract void  loadMore(Map<String,String>map) ;

    }
}
