/*
 * Implements the splash contract by requesting the H5 URL list with a body built from null by
 * getNewSearchRequestBody and handing the outcome to the view, the same way MainPresent.getH5Url
 * does.
 */
package cn.net.vellazo.world.module.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.H5UrlListBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

public class SplashPresent extends SplashContacts.AbPresent {

    public SplashPresent(Context mContext) {
        super(mContext);
    }


    @Override
    public void getH5Url() {
        startHttpTask(createApiRequestServiceLogin().getH5Url(RequestBodyUtils.getInstance().getNewSearchRequestBody(null)),
                new ServerResponseCallBack<BaseResponse<H5UrlListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<H5UrlListBean> bean) {
                        if (mView != null) {

                            if (bean.isSuccess()) {
                                mView.onGetH5UrlList(bean.getResult());
                            } else {
                                // A server-side status reason and a transport failure message both
                                // end in onGetFailH5UrlList, and no callback runs at all when
                                // mView is null.
                                mView.onGetFailH5UrlList(bean.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.onGetFailH5UrlList(msg);
                        }
                    }
                });
    }
}
