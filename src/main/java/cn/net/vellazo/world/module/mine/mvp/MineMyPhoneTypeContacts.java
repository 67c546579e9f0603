/*
 * Defines the contract for the phone-type screen: one presenter request and one success callback,
 * built on the plain presenter base rather than the load variant.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MineMyPhoneTypeBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface MineMyPhoneTypeContacts {
    interface IView extends BaseMvp.BaseView {

        /**
         * Called only with responses that report success.
         */
        void onSuccessUserPhoneSuccess(BaseResponse<MineMyPhoneTypeBean> baseResponse);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getUserPhoneData(Map<String, String> map);

    }
}
