/*
 * Links the local award list view to its presenter. Unlike the other award contracts, this
 * presenter extends RxPresenter rather than RxLoadPresenter. It still declares request and
 * loadMore with a parameter map.
 */
package cn.net.vellazo.world.module.mine.award.mvp;

import android.content.Context;

import cn.net.vellazo.world.module.mine.award.bean.MyAwardBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface MyAwardContacts {
    interface IView extends BaseMvp.BaseLoadView<List<MyAwardBean>> {

    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void request(Map<String, String> params);
        public abstract void loadMore(Map<String, String> params);
    }
}
