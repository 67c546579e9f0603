/*
 * Contract for loading posts in one category, first page and later pages. The presenter sends each
 * result back as the full response, so the view can read both the post list and the status.
 */
package cn.net.vellazo.world.module.union.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface UnionDynamicContacts {
    interface IView extends BaseMvp.BaseLoadView<List<PostBean>> {
        void onSuccessGetCategory(BaseResponse<List<PostBean>> bean);

        void onFailureGetCategory(String msg);

        void onSuccessGetMoreCategory(BaseResponse<List<PostBean>> bean);

        /**
         * Unlike the first-page failure, this receives the whole response instead of a message.
         */
        void onFailureGetMoreCategory(BaseResponse<List<PostBean>> bean);

    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresenter(Context context) {
            super(context);
        }

        /**
         * These have no public modifier, so code outside this package cannot call them through
         * this abstract type.
         */
        abstract void getCategoryInfo(Map<String, Object> map);

        abstract void getMoreCategoryInfo(Map<String, Object> map);

    }
}
