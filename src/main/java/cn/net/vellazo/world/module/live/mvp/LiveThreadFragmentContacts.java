/*
 * Contract for a screen that lists posts related to a live broadcast: the presenter requests them
 * with a parameter map, and the view gets the post list or a failure message.
 */
package cn.net.vellazo.world.module.live.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface LiveThreadFragmentContacts {

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void  getRelatedThread(Map<String, Object> map);
    }

    interface IView extends BaseMvp.BaseView {

        void onRelatedSuccess(List<PostBean> list);

        void onRelatedFailure(String msg);
    }
}
