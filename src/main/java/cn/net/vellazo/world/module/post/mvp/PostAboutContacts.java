/*
 * Contract for a related-content screen that loads four kinds of data: a combined Syn result,
 * products, Tz threads and users. Products go through the generic refresh callbacks of
 * BaseLoadView, whose type parameter fixes their item type. Syn, Tz and User each have their own
 * succeed, fail and error methods. Tz and User also have Load variants for later pages.
 */
package cn.net.vellazo.world.module.post.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.AboutBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface PostAboutContacts {

    /**
     * Fail methods receive the whole response so the view can read its status; error methods
     * receive only a message.
     */
    interface IView extends BaseMvp.BaseLoadView<List<AboutBean.ProductListBean>> {

        void onSucceedSyn(BaseResponse<AboutBean> t);

        void onFailSyn(BaseResponse<AboutBean> t);

        void onErrorSyn(String errorMessage);

        void onSucceedTz(BaseResponse<List<AboutBean.ThreadListBean>> t);

        void onFailTz(BaseResponse<List<AboutBean.ThreadListBean>> t);

        void onErrorTz(String errorMessage);

        /**
         * The Load variants have no error method; only success and failure are reported for later
         * pages.
         */
        void onSucceedLoadTz(BaseResponse<List<AboutBean.ThreadListBean>> t);

        void onFailLoadTz(BaseResponse<List<AboutBean.ThreadListBean>> t);

        void onSucceedUser(BaseResponse<List<AboutBean.UserListBean>> t);

        void onFailUser(BaseResponse<List<AboutBean.UserListBean>> t);

        void onErrorUser(String errorMessage);

        void onSucceedLoadUser(BaseResponse<List<AboutBean.UserListBean>> t);

        void onFailLoadUser(BaseResponse<List<AboutBean.UserListBean>> t);


    }


    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresent(Context context) {
            super(context);
        }

        /**
         * Every request takes a map from string to string, unlike the object-valued maps used by
         * the other presenters in this module.
         */
        public abstract void getPostAboutSyn(Map<String, String> param);

        public abstract void getPostAboutProduct(Map<String, String> param);

        public abstract void getPostAboutProductMore(Map<String, String> param); //上啦加载产品关联

        public abstract void getPostAboutTz(Map<String, String> param);

        public abstract void getPostAboutTzMore(Map<String, String> param); // 上啦加载贴子关联

        public abstract void getPostAboutUser(Map<String, String> param);

        public abstract void getPostAboutUserMore(Map<String, String> param); //上啦加载用户关联

    }
}
