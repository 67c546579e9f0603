package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

/**
 * Sets the contract for fetching one post's video details: the view gets the whole response on
 * success or a reason string on failure.
 */
public interface VideoDetailContacts {
    interface IView extends BaseMvp.BaseView {

        void onSuccessGetVideoInfo(BaseResponse<PostBean> response);

        void onFailureGetVideoInfo(String reasonMsg);

    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * Having no access modifier, this method is package-private, so only code in this package
         * can call it.
         */
        abstract void getVideoDetailInfo(Map<String,Object> map);

    }
}
