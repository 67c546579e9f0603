/*
 * Defines the contract for the message hub screen: the presenter fetches unread counts, marks
 * every message type read and requests a NIM login. For each request the view gets the raw
 * BaseResponse in a success or a failure callback.
 */
package cn.net.vellazo.world.module.message.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MsgCountBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface MsgContacs {
    /**
     * Extends BaseLoadView without a type argument, so its data type is unchecked.
     */
    interface IView extends BaseMvp.BaseLoadView {
        void onSuccessMessagesCount(BaseResponse<MsgCountBean> data);

        void onFailMessagesCount(BaseResponse<MsgCountBean> data);

        void onSuccessReadAll(BaseResponse data);

        void onFailReadAll(BaseResponse data);

        void onSuccessNIMLogin(BaseResponse data);

        void onFailNIMLogin(BaseResponse data);
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {
        protected AbPresent(Context context) {
            super(context);
        }


        public abstract void getMessagesCount(Map<String, String> params);

        public abstract void getReadAll();

        public abstract void loginNIM(Map<String, String> params);
    }
}
