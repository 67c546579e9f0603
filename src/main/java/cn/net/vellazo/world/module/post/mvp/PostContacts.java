/*
 * Contract for the post screen's presenter and view. It covers fetching post init data under a
 * title, restoring a cached PostMainBean, checking whether a phone is bound, and loading the main
 * post data. The init callbacks take a title next to the response, matching the title parameter of
 * getPostInitData. The bind-phone callbacks take an untyped BaseResponse.
 */
package cn.net.vellazo.world.module.post.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostEditBean;
import cn.net.vellazo.world.bean.PostMainBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface PostContacts {


    /**
     * BaseView is typed with PostMainBean, the same type that setCache delivers.
     */
    interface IView extends BaseMvp.BaseView<PostMainBean> {

        void setCache(PostMainBean postMainBean);

        void onSucceedInit(BaseResponse<PostEditBean> t, String title);

        void onFailInit(BaseResponse<PostEditBean> t, String title);

        void onErrorInit(String errorMessage);

        void onSucceedIsBindPhone(BaseResponse t);

        void onFailIsBindPhone(BaseResponse t);
    }


    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {
        public AbPresent(Context context) {
            super(context);
        }

        public abstract void getPostInitData(Map<String, Object> param, String title);

        public abstract void setCache();

        public abstract void getIsBindPhone(Map<String, Object> param);

        public abstract void getPostMain(Map<String, Object> param);
    }
}
