/*
 * Defines the contract between a view and presenter for liking and unliking. The view receives
 * success or failure callbacks tagged with the list index the request was made for. The abstract
 * presenter, bound to that view through the base RxPresenter, declares the three request methods.
 */
package cn.net.vellazo.world.module.like.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface LikeContacts {
    interface IView extends BaseMvp.BaseView {
        void like(int index, BaseResponse baseResponse);

        void unlike(int index, BaseResponse baseResponse);

        void likeFail(int index, String msg);

        void unLikeFail(int index, String msg);
    }

    /**
     * Each method's position is meant to come back unchanged in the matching IView callback, so
     * the view can update the right row.
     */
    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {

        protected AbPresent(Context context) {
            super(context);
        }

        public abstract void likeReply(int position, Map<String, String> map);

        public abstract void like(int position, Map<String, String> map);

        public abstract void unLike(int position, Map<String, String> map);
    }
}
