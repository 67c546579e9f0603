/*
 * Contract between the joined-circles presenter and its view. The presenter loads the cached list,
 * pages of joined circles and a new-count request. The view receives the circle row, the post list
 * and the new-count outcome.
 */
package cn.net.vellazo.world.module.main.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MainCircleJoinBean;
import cn.net.vellazo.world.bean.NewCountBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface MainCircleJoinContacts {
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getCache();

        public abstract void getCircleJoinList(int page, int pageSize);

        /**
         * Package-private here, so callers outside this package cannot reach it through the
         * abstract type; the implementation widens it to public.
         */
        abstract void getNewCountData(Map<String, Object> map);
    }

    interface IView extends BaseMvp.BaseView {
        void onGetNewCountSuccess(BaseResponse<NewCountBean> response);

        void onGetNewCountFailure(String errorMsg);

        void showCircleList(MainCircleJoinBean mainCircleJoinBean);
        void showCircleArticleList(List<PostBean> mList);
    }
}
