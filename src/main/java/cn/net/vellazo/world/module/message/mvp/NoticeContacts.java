/*
 * Declares the contract for the notice list screen: the presenter loads a first page and further
 * pages, marks notices read and deletes notices. The view receives the full BaseResponse for each
 * outcome, so it can read the status itself.
 */
package cn.net.vellazo.world.module.message.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.NewNoticeListBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface NoticeContacts {
    interface IView extends BaseMvp.BaseLoadView<List<NewNoticeListBean>> {
        void onSuccessGetNoticeData(BaseResponse<List<NewNoticeListBean>> o);

        void onFailGetNoticeData(BaseResponse<List<NewNoticeListBean>> o);

        void onSuccessGetMoreNoticeData(BaseResponse<List<NewNoticeListBean>> o);

        void onFailGetMoreNoticeData(BaseResponse<List<NewNoticeListBean>> o);

        void onSuccessNoticeAllRead(BaseResponse<List<NewNoticeListBean>> o);

        void onFailNoticeAllRead(BaseResponse<List<NewNoticeListBean>> o);

        /**
         * Deletion callbacks take a raw BaseResponse with no typed result.
         */
        void onSuccessDeleteData(BaseResponse o);

        void onFailDeleteData(BaseResponse o);
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {
        protected AbPresent(Context context) {
            super(context);
        }


        public abstract void getNoticeDataList(Map<String, Object> params);


        public abstract void getNoticeMoreDataList(Map<String, Object> params);


        /**
         * Mark-read and delete take String-valued maps, while the two list loads take
         * Object-valued maps.
         */
        public abstract void getNoticeAllRead(Map<String, String> params);

        public abstract void getDeteleNotice(Map<String, String> params);
    }
}
