/*
 * Defines the contract between the like-and-collection message screen and its presenter. The
 * presenter loads a first page and further pages, marks all read, posts a reply and restores a
 * cached list, and it reports each outcome through paired success and failure callbacks on IView.
 */
package cn.net.vellazo.world.module.message.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.LikeAndCollectionBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface LikeAndCollectionContacts {
    interface IView extends BaseMvp.BaseLoadView<List<LikeAndCollectionBean>> {
        void onSuccessGetData(List<LikeAndCollectionBean> data);

        void onFailGetData(String errMsg);

        void onSuccessGetMoreData(List<LikeAndCollectionBean> data);

        void onFailGetMoreData(String errMsg);

        void onSuccessAllRead(BaseResponse<List<LikeAndCollectionBean>> data);

        void onFailAllRead(BaseResponse<List<LikeAndCollectionBean>> data);

        void onReplySuccess();

        void onReplyFailure(String s);

        /**
         * Receives the list restored from local cache; it is called only when cached text is
         * present.
         */
        void initCacheView(List<LikeAndCollectionBean> readMsg);
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {
        protected AbPresent(Context context) {
            super(context);
        }


        public abstract void getDataList(Map<String, String> params);


        public abstract void getMoreDataList(Map<String, String> params);


        public abstract void readAll(Map<String, Object> params);


        public abstract void reply(Map<String, Object> params);

        public abstract void getCacheData();
    }
}
