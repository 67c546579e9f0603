/*
 * Declares the withdrawal-record contract: a first-page load and a load-more. Each reports success
 * or failure with the full server response.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.WithdrawRecordBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface WithdrawRecordContacts {

    /**
     * This view extends only the load view, not the base view that the other contracts here also
     * include.
     */
    interface IView extends BaseMvp.BaseLoadView {

        void onSuccessWithdrawRecord(BaseResponse<List<WithdrawRecordBean>> response);

        void onFailWithdrawRecord(BaseResponse<List<WithdrawRecordBean>> response);

        void onSuccessMoreWithdrawRecord(BaseResponse<List<WithdrawRecordBean>> response);

        void onFailMoreWithdrawRecord(BaseResponse<List<WithdrawRecordBean>> response);
    }


    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        protected AbPresent(Context context) {
            super(context);
        }

        public abstract void getData(Map<String, Object> map);

        /**
         * Fetches the next page, with the page number taken from the counter that getData resets
         * and each success advances.
         */
        public abstract void getMoreData(Map<String, Object> map);

    }
}
