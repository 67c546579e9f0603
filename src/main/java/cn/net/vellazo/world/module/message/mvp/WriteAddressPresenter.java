/*
 * Fetches and submits address data by posting the given map as a request body through the login
 * API service. A reply whose success flag is set selects the success callback, any other reply
 * selects the fail callback, and a network failure goes to onError. Results are dropped when no
 * view is attached at the time the reply arrives.
 */
package cn.net.vellazo.world.module.message.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.AddressBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class WriteAddressPresenter extends WriteAddressContacts.AbPresent {
    public WriteAddressPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void getAddressData(Map<String, Object> map) {
        // This method adds no fields to the map, so the caller supplies every request field.
        startHttpTask(createApiRequestServiceLogin().getAddressData(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<AddressBean>>() {

            @Override
            public void onSuccess(BaseResponse<AddressBean> data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onSuccessGetAddressData(data);
                    } else {
                        mView.onFailGetAddressData(data);
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (mView != null) {
                    mView.onError(s, true);
                }
            }
        });
    }

    @Override
    public void addAddressData(Map<String, Object> map) {
        // The add reply is read as a bare BaseResponse, as only its success flag and the response
        // itself reach the view.
        startHttpTask(createApiRequestServiceLogin().addAddressData(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse data) {
                if (mView != null) {
                    if (data.isSuccess()) {
                        mView.onSuccessAddAddressData(data);
                    } else {
                        mView.onFailAddAddressData(data);
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                if (mView != null) {
                    mView.onError(s, true);
                }
            }
        });
    }
}
