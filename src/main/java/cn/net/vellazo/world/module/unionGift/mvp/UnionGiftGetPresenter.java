/*
 * Implements the two gift-screen requests. getGift posts gift_id and sociaty_id and reports
 * through the base view's refresh callbacks. addUnion posts id and message and reports only
 * through onSuccessAddUnion or onFailAddUnion. Both callbacks check that the view is still
 * attached.
 */
package cn.net.vellazo.world.module.unionGift.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.unionGift.bean.UnionGiftBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.HashMap;
import java.util.Map;

public class UnionGiftGetPresenter extends UnionGiftGetContacts.AbPresent {

    public UnionGiftGetPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void getGift(String gitId, String sociatyId) {
        // The map holds strings, so it is encoded with getRequestBody, while addUnion uses an
        // Object map with getRequestObjBody.
        Map<String, String> params = new HashMap<>();
        params.put("gift_id", gitId);
        params.put("sociaty_id", sociatyId);

        startHttpTask(createApiRequestServiceLogin().getUnionGiftResult(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<UnionGiftBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UnionGiftBean> data) {
                        if (mView != null) {
                            if (data.isSuccess()) {//请求成功
                                // Rejected responses still arrive in onSuccess, so the success
                                // flag decides between onRefreshSuccess and onRefreshFail.
                                mView.onRefreshSuccess(data);
                            } else {
                                mView.onRefreshFail(data);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        if (mView != null) {
                            // Network failures go to onError with the flag true, not to
                            // onRefreshFail, which expects a response object.
                            mView.onError(e, true);
                        }
                    }
                });
    }

    @Override
    public void addUnion(String id, String message) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("message", message);
        // Unlike getGift, this request never touches the refresh callbacks, so a join result
        // cannot disturb the gift display.
        startHttpTask(createApiRequestServiceLogin().getAttentionUnion(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (mView != null) {
                            if (data.isSuccess()) {
                                mView.onSuccessAddUnion(data);
                            } else {
                                // Only the server's error message is passed, so the view gets
                                // rejections and network failures in the same string form.
                                mView.onFailAddUnion(data.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        if (mView != null) {
                            mView.onFailAddUnion(e);
                        }
                    }
                });
    }
}
