/*
 * Declares the contract for loading a circle category's posts, with a first load and a load-more,
 * each having success and failure callbacks. It builds on the loading-aware base view and
 * presenter.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface GeneralContacts {

    interface IView extends BaseMvp.BaseLoadView< List<PostBean>> {

        void onSuccessGetCategory(BaseResponse< List<PostBean>> response);

        void onFailureGetCategory(String message);

        void onSuccessGetMoreCategory(BaseResponse< List<PostBean>> response);

        void onFailureGetMoreCategory(BaseResponse< List<PostBean>> response);
    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter< IView > {

        public AbPresenter(Context context) {
            super(context);
        }

        /**
         * These are package-private, so only classes in this package can call them through an
         * AbPresenter reference.
         */
        abstract void getCategoryInfo(Map<String, Object> jsonMap);

        abstract void getMoreCategoryInfo(Map<String, Object> jsonMap);

    }
}
