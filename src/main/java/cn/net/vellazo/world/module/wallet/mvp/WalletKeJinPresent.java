/*
 * Implements the wallet presenter: each method builds a request body, starts it with startHttpTask
 * on the logged-in API service and sends the outcome back to the attached view. When isSuccess is
 * true the result goes to the matching success callback. When it is false, the server message goes
 * to the matching failure callback, and a transport failure goes to onError(msg, false). The
 * wallet info, the first page of balance records and the rank list are also stored as JSON in the
 * cache manager under fixed keys. Balance paging uses the inherited mPageIndex and mPageSize
 * fields, so getBalanceList has to run before getMoreBalanceList for the pages to follow on from
 * each other.
 */
package cn.net.vellazo.world.module.wallet.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.GcReceiveMoneyShareImageBean;
import cn.net.vellazo.world.bean.MainListRewardBean;
import cn.net.vellazo.world.bean.ReceiveBean;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.module.wallet.kejin.bean.WalletKeJinPayBean;
import cn.net.vellazo.world.module.wallet.yuanli.bean.WalletYuanLiRankingBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class WalletKeJinPresent extends WalletKeJinContacts.AbPresent {

    /**
     * Fetched once from ManagerFactory in the constructor; the callbacks use it to store JSON
     * copies of the results.
     */
    private final CacheManager cacheInfoManager;

    public WalletKeJinPresent(Context context) {
        super(context);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void getWallets() {
        startHttpTask(createApiRequestServiceLogin().
                        getWallets(RequestBodyUtils.getInstance().getNewSearchRequestBody(null)),
                new ServerResponseCallBack<BaseResponse<WalletsBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WalletsBean> response) {
                        // The view reference can be null when the response arrives, so each
                        // callback checks it first. A null view means the result is dropped, and
                        // that includes the cache write inside this branch.
                        if (mView != null) {
                            if (response.isSuccess()) {
                                // Only the success path writes the cache; a server refusal or
                                // transport failure leaves the earlier cached JSON in place.
                                cacheInfoManager.saveOrUpdate("SP_WALLETS_INFO", JsonUtils.toJson(response.getResult()));
                                mView.onSuccessGetWallets(response);
                            } else {
                                mView.onFaliGetWallets(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            // Transport failures go to onError with false as the second argument
                            // rather than to onFaliGetWallets, so the wallet-specific failure
                            // callback only ever sees server-reported errors.
                            mView.onError(msg, false);
                        }
                    }
                });
    }

    @Override
    public void getBalanceList(Map<String, Object> map) {
        // Resetting to 1 makes this call always load the first page. The caller's map is changed
        // in place, so a caller that reuses it will find page and page_no already set.
        mPageIndex = 1;
        map.put("page", String.valueOf(mPageIndex));
        map.put("page_no", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().
                        getBalanceList(RequestBodyUtils.getInstance().getNewSearchRequestBodyObj(map)),
                new ServerResponseCallBack<BaseResponse<WalletKeJinPayBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WalletKeJinPayBean> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                // Only the first page is cached; pages loaded through
                                // getMoreBalanceList are never stored.
                                cacheInfoManager.saveOrUpdate("SP_BABLANCE_LIST", JsonUtils.toJson(response.getResult()));
                                mView.onSuccessGetBalanceList(response.getResult());
                                // The index advances only after a success, so each load asks for
                                // the page after the last good one. For example, this call sends
                                // page=1 and leaves mPageIndex at 2; the next getMoreBalanceList
                                // sends page=2 and leaves 3. On failure the index stays put, so a
                                // retry asks for the same page.
                                mPageIndex++;
                            } else {
                                mView.onFaliGetBalanceList(response.getErrorMsg());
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

    @Override
    public void getMoreBalanceList(Map<String, Object> map) {
        // Uses mPageIndex as the last successful balance call left it, without resetting it, and
        // calls the same getBalanceList endpoint as the first-page load.
        map.put("page", String.valueOf(mPageIndex));
        map.put("page_no", String.valueOf(mPageSize));
        startHttpTask(createApiRequestServiceLogin().
                        getBalanceList(RequestBodyUtils.getInstance().getNewSearchRequestBodyObj(map)),
                new ServerResponseCallBack<BaseResponse<WalletKeJinPayBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WalletKeJinPayBean> response) {

                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onSuccessGetMoreBalanceList(response.getResult());
                                // Advances the shared index the same way the first-page load does,
                                // so the next call moves on one page only after this one
                                // succeeded.
                                mPageIndex++;
                            } else {
                                mView.onFaliGetMoreBalanceList(response.getErrorMsg());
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

    @Override
    public void getRanklist(Map<String, Object> map) {
        // The rank list always asks for page 1 and leaves mPageIndex alone, so balance-list paging
        // in progress is left as it is.
        map.put("page", "1");
        map.put("page_no", String.valueOf(mPageSize));

        startHttpTask(createApiRequestServiceLogin().
                        getRanklist(RequestBodyUtils.getInstance().getNewSearchRequestBodyObj(map)),
                new ServerResponseCallBack<BaseResponse<WalletYuanLiRankingBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WalletYuanLiRankingBean> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                // The rank list is cached on every successful load, overwriting
                                // the previous JSON under the same key.
                                cacheInfoManager.saveOrUpdate("SP_RANKING_LIST", JsonUtils.toJson(response.getResult()));

                                mView.onSuccessGetRanklist(response.getResult());
                            } else {
                                mView.onFaliGetRanklist(response.getErrorMsg());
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

    @Override
    public void getDepositAddress(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().
                        getDepositAddress(RequestBodyUtils.getInstance().getNewSearchRequestBodyObj(null)),
                new ServerResponseCallBack<BaseResponse<GcReceiveMoneyShareImageBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GcReceiveMoneyShareImageBean> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                // No cache write here: the deposit result is only passed to the
                                // view.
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


    @Override
    public void getReceiveList(Map<String, Object> map) {
        // Passes the caller's map into the request body as given and caches nothing; getReceive
        // below follows the same pattern with its own endpoint and callbacks.
        startHttpTask(createApiRequestServiceLogin().
                        getReceiveList(RequestBodyUtils.getInstance().getNewSearchRequestBodyObj(map)),
                new ServerResponseCallBack<BaseResponse<List<ReceiveBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<ReceiveBean>> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onSuccessGetReceiveList(response.getResult());
                            } else {
                                mView.onFaliGetReceiveList(response.getErrorMsg());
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

    @Override
    public void getReceive(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin().
                        getReceive(RequestBodyUtils.getInstance().getNewSearchRequestBodyObj(map)),
                new ServerResponseCallBack<BaseResponse<List<MainListRewardBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MainListRewardBean>> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                // The result list is handed to the view exactly as the response
                                // returns it, with no filtering or copying here.
                                mView.onSuccessGetReceive(response.getResult());
                            } else {
                                mView.onFailGetReceive(response.getErrorMsg());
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
