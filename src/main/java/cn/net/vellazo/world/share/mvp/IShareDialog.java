/*
 * Declares the MVP contract for fetching share content: the view receives the ShareBean response
 * or a failure message.
 */
package cn.net.vellazo.world.share.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.share.bean.ShareBean;

import java.util.Map;

public interface IShareDialog {
    interface IView extends BaseMvp.BaseView{

        void getShareContentSuccess(BaseResponse<ShareBean> r);
        void getShareContentFailure(String message);

    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView>{

        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * Declared package-private here; ShareDialogPresenter's override widens it to public.
         */
        abstract void getShareContent(Map<String, Object> map);
    }
}
