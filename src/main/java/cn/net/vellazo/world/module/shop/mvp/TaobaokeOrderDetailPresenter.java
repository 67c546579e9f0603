/*
 * Loads one order's detail by posting the order id and a type number, then gives the result to the
 * view. Otherwise it sends the server's message or the transport error to the view's error
 * callback.
 */
package cn.net.vellazo.world.module.shop.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ShopOrderDetailBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.HashMap;
import java.util.Map;

public class TaobaokeOrderDetailPresenter extends MainShopTaobaoKeOrderDetailContacts.AbPresenter {

    public TaobaokeOrderDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void getOrderDetail(String orderId, int type) {
        // The map holds Objects and goes through getRequestObjBody, so type is sent as a number,
        // not turned into a string as the list presenter's string maps do.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("type", type);
        startHttpTask(createApiRequestServiceLogin().getTaobaokeOrderDetail(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse<ShopOrderDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ShopOrderDetailBean> response) {
                if (mView != null) {
                    // A successful response with a null result counts as an error and shows the
                    // server's message.
                    if (response.isSuccess() && response.getResult() != null) {
                        mView.showShopOrderDetail(response.getResult());
                    } else {
                        mView.onError(response.getErrorMsg(), false);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null) {
                    // Both error paths pass false here, while the list presenter passes true for
                    // transport failures.
                    mView.onError(errorMsg, false);
                }
            }
        });
    }
}
