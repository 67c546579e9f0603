/*
 * Declares the contract between the address screen and its presenter. The view receives success
 * and failure callbacks for fetching and adding an address, and the presenter exposes the two
 * matching requests.
 */
package cn.net.vellazo.world.module.message.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.AddressBean;
import cn.net.vellazo.world.bean.LikeAndCollectionBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface WriteAddressContacts {
    interface IView extends BaseMvp.BaseLoadView<List<LikeAndCollectionBean>> {

        void onSuccessGetAddressData(BaseResponse<AddressBean> response);

        void onFailGetAddressData(BaseResponse<AddressBean> response);

        void onSuccessAddAddressData(BaseResponse response);

        void onFailAddAddressData(BaseResponse response);
    }

    /**
     * Presenters extend this, so the screen depends only on these two request methods and the
     * inherited RxLoadPresenter base.
     */
    abstract class AbPresent extends BaseMvp.RxLoadPresenter<WriteAddressContacts.IView> {

        protected AbPresent(Context mContext) {
            super(mContext);
        }

        public abstract void getAddressData(Map<String, Object> map);

        public abstract void addAddressData(Map<String, Object> map);
    }
}
