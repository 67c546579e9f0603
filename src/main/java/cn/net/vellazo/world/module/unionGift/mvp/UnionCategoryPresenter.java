/*
 * Fetches the union category list in a single unpaged request and reports it to the attached view.
 * getCategory wraps the given parameters into a request body and sends them through the
 * login-service API. The response reaches onRefreshSuccess or onRefreshFail, depending on the
 * server's success flag, or onError on a network failure.
 */
package cn.net.vellazo.world.module.unionGift.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.unionGift.bean.CategoryBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class UnionCategoryPresenter extends UnionCategoryContacts.AbPresent {

    public UnionCategoryPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void getCategory(Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().getUnionCategory(RequestBodyUtils.getInstance().getRequestBody(params)),
                new ServerResponseCallBack<BaseResponse<List<CategoryBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CategoryBean>> data) {
                        // The view may detach before the response arrives, so each callback checks
                        // mView and drops the result when it is null.
                        if (mView != null) {
                            if (data.isSuccess()) {//请求成功
                                mView.onRefreshSuccess(data);
                            } else {
                                // A server rejection still arrives through onSuccess; the whole
                                // response goes to onRefreshFail so the view can read its error.
                                mView.onRefreshFail(data);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        if (mView != null) {
                            // Network failures carry only a message string, and this presenter
                            // always passes true with it.
                            mView.onError(e, true);
                        }
                    }
                });
    }
}
