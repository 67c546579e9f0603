/*
 * Contract for fetching one gift result and for a separate join-union request. The join outcome
 * has its own success and failure callbacks, apart from the base view's refresh ones.
 */
package cn.net.vellazo.world.module.unionGift.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.unionGift.bean.UnionGiftBean;
import cn.net.vellazo.world.mvp.BaseMvp;

public interface UnionGiftGetContacts {

    interface IView extends BaseMvp.BaseView<UnionGiftBean> {
        void onSuccessAddUnion(BaseResponse data);
        void onFailAddUnion(String msg);
    }

    abstract class AbPresent extends BaseMvp.RxPresenter<UnionGiftGetContacts.IView> {
        public AbPresent(Context mContext) {
            super(mContext);
        }

        public abstract void getGift(String gitId, String sociatyId);
        public abstract void addUnion(String id, String message);
    }
}
