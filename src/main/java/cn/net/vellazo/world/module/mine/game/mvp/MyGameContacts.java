/*
 * Declares the presenter and view pair for the unpaged game request, whose view gets separate
 * success and failure callbacks in addition to the base view ones.
 */
package cn.net.vellazo.world.module.mine.game.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface MyGameContacts {
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * The map holds the request parameters and is sent as the request body.
         */
        public abstract void getData(Map<String, Object> map);
    }

    interface IView extends BaseMvp.BaseView<List<GameDetailBean>> {
        /**
         * Called with a response that the server marked as successful; onFailHeader receives
         * responses it did not.
         */
        void onSuccessHeader(BaseResponse<List<GameDetailBean>> model);

        void onFailHeader(BaseResponse<List<GameDetailBean>> model);

    }
}
