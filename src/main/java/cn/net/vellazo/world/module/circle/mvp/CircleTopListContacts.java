/*
 * Contract for the circle top-list screen: the presenter fetches a list of posts, and the view
 * receives either the response or a failure message.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface CircleTopListContacts {
    interface IView extends BaseMvp.BaseView {
        void onGetCircleTopListSuccess(BaseResponse<List<PostBean>> postBeans);

        /**
         * CircleTopListPresenter uses this for both server rejections and transport failures.
         */
        void onGetCircleTopListFailure(String s);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getCircleTopList(Map<String, Object> requestParams);
    }
}
