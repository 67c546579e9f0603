/*
 * Requests the user's phone-type data once and passes successful results to the view. There is no
 * paging or caching.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MineMyPhoneTypeBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class MineMyPhoneTypePresenter extends MineMyPhoneTypeContacts.AbPresenter {


    public MineMyPhoneTypePresenter(Context context) {
        super(context);
    }

    @Override
    public void getUserPhoneData(Map<String, String> map) {
        // The map is sent unchanged as the request body.
        startHttpTask(createApiRequestServiceLogin().getUserMyPhoneTypeData(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<MineMyPhoneTypeBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MineMyPhoneTypeBean> mineMyPhoneTypeBeanBaseResponse) {
                        if (mView != null) {
                            // A response that reports failure produces no view callback at all.
                            // The view only hears about transport failures, through onError with
                            // true.
                            if (mineMyPhoneTypeBeanBaseResponse.isSuccess()) {
                                mView.onSuccessUserPhoneSuccess(mineMyPhoneTypeBeanBaseResponse);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.onError(msg, true);
                        }
                    }
                });
    }
}
