/*
 * Declares the contract for three paged lists: prizes, records and GB entries. Each has a
 * first-page request and a load-more request, with matching view callbacks that receive the raw
 * response. The prize and GB lists also have a cache path: the presenter reads stored JSON and
 * gives the view a decoded list through the setCache callbacks. This lets the view be filled
 * without a request.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.GbMyGbBean;
import cn.net.vellazo.world.bean.GbMyPrizeBean;
import cn.net.vellazo.world.bean.GbMyRecordBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface GbConvertContacts {
    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresenter(Context mContext) {
            super(mContext);
        }

        public abstract void getMyPrizeData(Map<String, String> params);

        public abstract void getMyPrizeDataMore(Map<String, String> params);

        /**
         * Records have no cache method or cache callback, unlike prizes and GB entries.
         */
        public abstract void getMyRecordData(Map<String, String> params);

        public abstract void getMyRecordMoreData(Map<String, String> params);

        public abstract void getMyGbData(Map<String, String> params);

        public abstract void getMyGbMoreData(Map<String, String> params);

        /**
         * Counterpart of setCacheMyGbData: the presenter reads stored data and pushes it to the
         * view.
         */
        public abstract void setCacheGbData();

        public abstract void setCachePrizeData();
    }

    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {
        void onSuccessMyPrizeData(BaseResponse<List<GbMyPrizeBean>> result);

        void onSuccessMyPrizeDataMore(BaseResponse<List<GbMyPrizeBean>> result);

        void onSuccessRecordData(BaseResponse<List<GbMyRecordBean>> result);

        void onSuccessRecordMoreData(BaseResponse<List<GbMyRecordBean>> result);

        void onSuccessMyGbData(BaseResponse<List<GbMyGbBean>> result);

        void onSuccessMyGbMoreData(BaseResponse<List<GbMyGbBean>> result);

        void setCacheMyPrizeData(List<GbMyPrizeBean> result);

        void setCacheMyGbData(List<GbMyGbBean> result);
    }
}
