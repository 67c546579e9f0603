/*
 * Declares the contract for the notice detail list: the presenter loads a first page and further
 * pages of LikeAndCollectionBean items. For each load the view gets the full BaseResponse in a
 * success or a failure callback.
 */
package cn.net.vellazo.world.module.message.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.LikeAndCollectionBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface NoticeDetailContacts {
    interface IView extends BaseMvp.BaseLoadView<List<LikeAndCollectionBean>> {
        void onSuccessGetDetailNoticeData(BaseResponse<List<LikeAndCollectionBean>> o);

        void onFailGetDetailNoticeData(BaseResponse<List<LikeAndCollectionBean>> o);

        void onSuccessGetDetailMoreNoticeData(BaseResponse<List<LikeAndCollectionBean>> o);

        void onFailGetDetailMoreNoticeData(BaseResponse<List<LikeAndCollectionBean>> o);
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {
        protected AbPresent(Context context) {
            super(context);
        }


        public abstract void getDetailNoticeDataList(Map<String, Object> params);


        /**
         * The presenter sends this only after a successful first-page load, because its paging
         * index starts there.
         */
        public abstract void getDetailNoticeMoreDataList(Map<String, Object> params);

    }
}
