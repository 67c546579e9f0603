/*
 * Declares the view and abstract presenter for the user's own posts in a circle, with one request
 * for the first page and one for more pages. Both the view and the presenter use the base load
 * variants, typed on a list of PostBean.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface CircleMyContent {

    interface IView extends BaseMvp.BaseLoadView<List<PostBean>> {

        void onSuccessGetMyCategory(BaseResponse<List<PostBean>> response);

        /**
         * Both failure callbacks receive the whole response rather than just a message, so the
         * view reads any error details itself.
         */
        void onFailureGetMyCategory(BaseResponse<List<PostBean>> response);

        void onSuccessGetMyMoreCategory(BaseResponse<List<PostBean>> response);

        void onFailureGetMyMoreCategory(BaseResponse<List<PostBean>> response);
    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {
        public AbPresenter(Context context) {
            super(context);
        }

        abstract void getMyCategoryInfo(Map<String, Object> params);

        abstract void getMyMoreCategoryInfo(Map<String, Object> params);
    }
}
