/*
 * Requests the deposit address for the GC receive-money screen and sends the result to the
 * attached view. A server-side rejection goes to onFaliGetDepositAddress with its error message,
 * and a transport failure goes to the generic onError.
 */
package cn.net.vellazo.world.module.wallet.gc.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.GcReceiveMoneyShareImageBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.Map;

public class GcReceiveMoneyPresent extends GcReceiveMoneyContacts.AbPresent {

    public GcReceiveMoneyPresent(Context mContext) {
        super(mContext);
    }

    @Override
    public void getDepositAddress(Map<String, Object> parms) {

        startHttpTask(createApiRequestServiceLogin().getDepositAddress(RequestBodyUtils.getInstance()
                        .getNewSearchRequestBodyObj(null)),
                new ServerResponseCallBack<BaseResponse<GcReceiveMoneyShareImageBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<GcReceiveMoneyShareImageBean> response) {
                        // Skips delivery when the view is no longer attached.
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onSuccessGetDepositAddress(response.getResult());

                            } else {
                                mView.onFaliGetDepositAddress(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.onError(msg, false);
                        }
                    }
                });

    }
}
