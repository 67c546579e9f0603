/*
 * Declares what the attention-list screen and its presenter exchange: a cached list shown at once,
 * a fresh first page, and further pages. Each load has its own success and failure callback, and
 * these callbacks receive the whole server response.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UserAllAttentionBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface UserAllAttentionContacts {

    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {
        void onSuccessAttentionListData(BaseResponse<UserAllAttentionBean> result);

        void onFailureAttentionListData(BaseResponse<UserAllAttentionBean> result);

        void onSuccessAttentionMoreListData(BaseResponse<UserAllAttentionBean> result);

        void onFailureAttentionMoreListData(BaseResponse<UserAllAttentionBean> result);

        /**
         * Receives the list restored from the local cache, independent of any network reply.
         */
        void setCacheAttentionListData(UserAllAttentionBean result);

        void isAttention(BaseResponse<Integer> result);

    }

    abstract class AbstractPresenter extends BaseMvp.RxLoadPresenter<IView> {

        public AbstractPresenter(Context context) {
            super(context);
        }

        /**
         * Reads the cached list and pushes it to the view when one is stored.
         */
        public abstract void getSetCacheData();

        public abstract void getPostAttentionListData(Map<String, Object> map);

        /**
         * Loads the next page, continuing from the page counter that the first-page load sets.
         */
        public abstract void getPostAttentionMoreListData(Map<String, Object> map);
    }

}
