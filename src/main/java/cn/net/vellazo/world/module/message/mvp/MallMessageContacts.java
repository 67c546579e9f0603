/*
 * Declares the mall-message screen contract: the presenter loads a first page and more pages and
 * marks all read. The view receives the whole BaseResponse in both the success and the failure
 * callbacks, so it can read status details itself.
 */
package cn.net.vellazo.world.module.message.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.LikeAndCollectionBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface MallMessageContacts {
    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {
        protected AbPresent(Context context) {
            super(context);
        }


        /**
         * Parameters are an Object-valued map, unlike the String-valued map of the
         * like-and-collection contract.
         */
        public abstract void getDataList(Map<String, Object> params);


        public abstract void getMoreDataList(Map<String, Object> params);


        public abstract void readAll(Map<String, Object> params);
    }

    interface IView extends BaseMvp.BaseLoadView<List<LikeAndCollectionBean>> {
        void onSuccessGetData(BaseResponse<List<LikeAndCollectionBean>> data);

        void onFailGetData(BaseResponse<List<LikeAndCollectionBean>> data);


        void onSuccessGetMoreData(BaseResponse<List<LikeAndCollectionBean>> data);

        void onFailGetMoreData(BaseResponse<List<LikeAndCollectionBean>> data);


        void onSuccessAllRead(BaseResponse<List<LikeAndCollectionBean>> data);

        void onFailAllRead(BaseResponse<List<LikeAndCollectionBean>> data);


    }
}
