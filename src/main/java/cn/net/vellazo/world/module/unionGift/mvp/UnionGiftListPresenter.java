/*
 * Loads the gift list page by page from one endpoint. request always asks for page 1 and, on
 * success, sets mPageIndex to 2. loadMore asks for mPageIndex and raises it only on success, so a
 * failed page is asked for again with the same number. Both take the page size from mPageSize in
 * the base presenter.
 */
package cn.net.vellazo.world.module.unionGift.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.unionGift.bean.UnionGiftBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.List;
import java.util.Map;

public class UnionGiftListPresenter extends UnionGiftListContacts.AbPresent {

    public UnionGiftListPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void request(Map<String, Object> map) {
        // Both keys are written into the caller's map and overwrite any earlier values for them.
        map.put("page_no", 1);
        map.put("page_size", mPageSize);

        startHttpTask(createApiRequestServiceLogin().getUnionGift(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<List<UnionGiftBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<UnionGiftBean>> data) {
                        if (mView != null) {
                            if (data.isSuccess()) {//请求成功
                                // Page 1 has just loaded, so the next loadMore must ask for page
                                // 2; after that succeeds, mPageIndex becomes 3.
                                mPageIndex = 2;
                                mView.onRefreshSuccess(data);
                            } else {
                                // A rejected refresh goes to onRefreshFail with the full response,
                                // unlike loadMore, which passes only the message.
                                mView.onRefreshFail(data);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        if (mView != null) {
                            mView.onError(e, true);
                        }
                    }
                });
    }

    @Override
    public void loadMore(Map<String, Object> map) {
        // For example, after a refresh and one successful load-more, this sends page_no 3.
        map.put("page_no", mPageIndex);
        map.put("page_size", mPageSize);
        startHttpTask(createApiRequestServiceLogin().getUnionGift(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse<List<UnionGiftBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<UnionGiftBean>> data) {
                        if (mView != null) {
                            if (data.isSuccess()) {
                                // The index advances only after a successful page, so a failed
                                // load-more retries the same page number.
                                mPageIndex++;
                                mView.onLoadSuccess(data);
                            } else {
                                // A server rejection here is reported through onLoadError,
                                // as is a network failure.
                                mView.onLoadError(data.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        if (mView != null) {
                            mView.onLoadError(e);
                        }
                    }
                });

    }
}
