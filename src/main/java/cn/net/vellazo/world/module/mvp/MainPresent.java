/*
 * Turns the main screen's requests into HTTP calls through startHttpTask and routes each response
 * to a matching IView callback, checking first that mView is set whenever a callback touches it.
 * Most methods share one shape: build a body with RequestBodyUtils, pick an endpoint from
 * createApiRequestServiceLogin, then split the outcome into success, server-side failure
 * (isSuccess false) and transport failure. The personal-center request writes its result to the
 * cache that getPersonalCenterCache reads back under the same key. The two tkl methods try to
 * resolve shared text into an item and, when that fails, fall back to parseTklFailed, which opens
 * the shop service with a keyword taken from the text.
 */
package cn.net.vellazo.world.module.mvp;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.H5UrlListBean;
import cn.net.vellazo.world.bean.HomeRaffleBean;
import cn.net.vellazo.world.bean.MsgCountBean;
import cn.net.vellazo.world.bean.NewShareImageBean;
import cn.net.vellazo.world.bean.PersonalCenterNewBean;
import cn.net.vellazo.world.bean.RedPointMsgBean;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.bean.SignInfoBean;
import cn.net.vellazo.world.bean.SplashAdBean;
import cn.net.vellazo.world.bean.TklResponse;
import cn.net.vellazo.world.bean.VerUpdateBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.manager.ActivityManager;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.post.pop.TaoBaoKeDiscountsDialog;
import cn.net.vellazo.world.module.shop.activity.ShopTaobaokeUtils;
import cn.net.vellazo.world.module.statistics.DataStatisticsManager;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.router.ARouterUtils;
import cn.net.vellazo.world.router.AliShopService;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.LogUtil;
import cn.net.vellazo.world.utils.RouterUtils;

import io.reactivex.Observable;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class MainPresent extends MainContacts.AbPresent {

    /**
     * Key-value cache shared by getPersonalCenter, which writes it, and getPersonalCenterCache,
     * which reads the same key; obtained once from the ManagerFactory singleton in the
     * constructor.
     */
    private CacheManager cacheInfoManager;

    public MainPresent(Context mContext) {
        super(mContext);
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }

    @Override
    public void verCodeUpdate() {
        // Sends an empty map through getNewSearchRequestBody. A response with isSuccess false goes
        // to onRefreshFail with the whole response, and a transport failure goes to onError with
        // true as second argument, where the other requests here pass false.
        startHttpTask(createApiRequestServiceLogin().getUpdateVer(RequestBodyUtils.getInstance().getNewSearchRequestBody
                (new HashMap<String, Object>())), new ServerResponseCallBack<BaseResponse<VerUpdateBean>>() {

            @Override
            public void onSuccess(BaseResponse<VerUpdateBean> bean) {
                if (mView != null) {
                    if (bean.isSuccess()) {
                        mView.onSuccessVerCodeUpdate(bean);
                    } else {
                        mView.onRefreshFail(bean);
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

    @Override
    public void getRafflePop() {

        startHttpTask(createApiRequestServiceLogin().getHomeRafflePop(RequestBodyUtils.getInstance().getRequestObjBody(null)), new ServerResponseCallBack<BaseResponse<HomeRaffleBean>>() {
            @Override
            public void onSuccess(BaseResponse<HomeRaffleBean> bean) {
                if (mView != null) {
                    // The pop-up appears only when the call succeeds and the result's status is
                    // exactly 1; any other status, and any transport failure, leaves the view
                    // untouched.
                    if (bean.isSuccess() && bean.getResult().getStatus() == 1) {
                        mView.showRafflePop(bean);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });

    }

    @Override
    public void getUserRedMark() {
        startHttpTask(createApiRequestServiceLogin().getNewMsgCounts(RequestBodyUtils.getInstance().getRequestObjBody(new HashMap<String, Object>())), new ServerResponseCallBack<BaseResponse<RedPointMsgBean>>() {
            @Override
            public void onSuccess(BaseResponse<RedPointMsgBean> bean) {
                if (mView != null) {
                    if (bean.isSuccess()) {
                        // Only the result is passed on; a response with isSuccess false is dropped
                        // without telling the view.
                        mView.onGetUserRedMark(bean.getResult());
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
    public void getTklInfo(final String tkl) {
        // tkl is first reduced by getTkl and only that reduced text is sent, while the original
        // tkl is kept for the fallback search and the statistics events.
        final String tklStr = ShopTaobaokeUtils.getTkl(tkl);
        startHttpTask(createApiRequestServiceLogin().getTklInfo("https://api.taokouling.com/tkl/tkljm", "YOUR_TKL_API_KEY", tklStr), new ServerResponseCallBack<TklResponse>() {
            @Override
            public void onSuccess(TklResponse bean) {
                if (mView != null) {
                    // A code of 1 marks a resolved link; the item id is then taken from the id
                    // query parameter of bean.getUrl(), or failing that from the URL path or the
                    // trackInfo parameter.
                    if (bean.getCode() == 1) {
                        try {
                            Uri uri = Uri.parse(bean.getUrl());
                            long id;
                            String idStr = uri.getQueryParameter("id");
                            if (idStr == null) {
                                // Without an id parameter, only the part before the first question
                                // mark is compared with the known prefixes.
                                String[] split = bean.getUrl().split("\\?");
                                String url = split[0];
                                if (url.startsWith("https://a.m.taobao.com/i")) {
                                    // 24 and 22 are the lengths of the matched prefixes, so the
                                    // substring starts right after the prefix and drops the last
                                    // four characters; e.g. a tail of 12345abcd yields 12345.
                                    idStr = url.substring(24, url.length() - 4);
                                } else if (url.startsWith("http://a.m.tmall.com/i")) {
                                    idStr = url.substring(22, url.length() - 4);
                                } else if (url.startsWith("https://market.m.taobao.com/")) {
                                    // Here the id sits inside the URL-decoded trackInfo parameter,
                                    // whose parts are separated by underscores; e.g.
                                    // a_itemId:678_b gives 678, the text after the first colon of
                                    // the matching part.
                                    String trackInfo = uri.getQueryParameter("trackInfo");
                                    String decodedTrackInfo = URLDecoder.decode(trackInfo);
                                    String[] tradeInfoSplit = decodedTrackInfo.split("_");
                                    for (int ii = 0; ii < tradeInfoSplit.length; ii++) {
                                        if (tradeInfoSplit[ii].startsWith("itemId:")) {
                                            String itemId = tradeInfoSplit[ii].split(":")[1];
                                            idStr = itemId;
                                            break;
                                        }
                                    }

                                }

                                // If no branch found an id, idStr is still null; parseLong throws
                                // on null or non-numeric text, and the catch below turns that into
                                // the fallback search.
                                id = Long.parseLong(idStr);
                            } else {
                                id = Long.parseLong(idStr);
                            }
                            // The clipboard call runs only for a nonzero id, but the item page is
                            // opened whatever the id, with the response's content and picture URL.
                            if (id != 0) {
                                ShopTaobaokeUtils.setClipboard(mContext, null);
                            }
                            ARouterUtils.startService(AliShopService.class).openAliShop(id, bean.getContent(), bean.getPicUrl());
                        } catch (Exception e) {
                            e.printStackTrace();
                            parseTklFailed(tkl);
                        }
                    } else {
                        // A code other than 1 both runs the keyword fallback and records a
                        // statistics event carrying the original tkl.
                        parseTklFailed(tkl);
                        DataStatisticsManager.taobaoKeyJump(ActivityManager.getInstance().getCurrentActivity(), "暂不支持该淘口令 " + tkl, "", 0L, "", "", "");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // A transport failure only triggers the fallback, which needs no view, so mView is
                // not checked here.
                parseTklFailed(tkl);
            }
        });
    }

    @Override
    public void getMessageCount() {

        // Failures are ignored; the view hears only about a successful count.
        startHttpTask(createApiRequestServiceLogin().msgCount(RequestBodyUtils.getInstance().getRequestBody(new HashMap<String, Object>())),
                new ServerResponseCallBack<BaseResponse<MsgCountBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MsgCountBean> bean) {
                        if (mView != null && bean.isSuccess()) {
                            mView.onOkGetMessageCount(bean.getResult());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    @Override
    public void getShopInfoByTkl(String tkl, final boolean isJd) {
        // startTime feeds the elapsed-time log written once the response arrives.
        final long startTime = System.currentTimeMillis();
        final String tklStr = ShopTaobaokeUtils.getTkl(tkl);

        Map<String, String> map = new HashMap<>();

        Observable<BaseResponse<ShopBean>> observable;
        // isJd picks both endpoint and body: the raw tkl is sent as content with an app id,
        // otherwise the reduced tklStr is sent as code with an app key.
        if (isJd) {
            map.put("appId", "YOUR_JD_APP_ID");
            map.put("content", tkl);
            observable = createApiRequestServiceLogin().getShopInfoByJdUrl(RequestBodyUtils.getInstance().getRequestBody(map));
        } else {
            map.put("appKey", "YOUR_TAOBAO_APP_KEY");
            map.put("code", tklStr);
            observable = createApiRequestServiceLogin().getShopInfoByTkl(RequestBodyUtils.getInstance().getRequestBody(map));
        }
        startHttpTask(observable, new ServerResponseCallBack<BaseResponse<ShopBean>>() {
            @Override
            public void onSuccess(BaseResponse<ShopBean> bean) {
                if (mView != null) {
                    // A result counts only if it is present and carries a nonzero num_iid;
                    // anything else takes the not-supported branch below.
                    if (bean.isSuccess() && bean.getResult() != null && bean.getResult().getNum_iid() != 0) {
                        final ShopBean shopBean = bean.getResult();

                        TaoBaoKeDiscountsDialog dialog = new TaoBaoKeDiscountsDialog(mContext, shopBean.getNum_iid(), shopBean.getTitle(), shopBean.getPict_url());
                        dialog.setJdShop(isJd);
                        dialog.setShopBean(shopBean);

                        // Both listener actions dismiss the dialog; the listener can use dialog
                        // because the variable is never reassigned.
                        dialog.setClickListener(new TaoBaoKeDiscountsDialog.ClickListener() {
                            @Override
                            public void searchMore(String key) {
                                RouterUtils.getInstance().gotoNewSearchResultPage(key, "shop", 0);
                                dialog.dismiss();
                            }

                            @Override
                            public void gotoTaobao(long id) {
                                dialog.dismiss();

                                // With isJd the shop's own jump URL is opened; otherwise a web
                                // page is built from the clicked id and the current user id and
                                // opened together with shopBean.
                                if (isJd) {
                                    RouterUtils.getInstance().intentPage(shopBean.getJumpUrl());
                                } else {
                                    // 打开h5商品详情页
                                    RouterUtils.getInstance().launchTaoBaoKeWebView("https://h5.shop.example/JF_activity/jf_web_2019/shop_details.html?num_iid="
                                            + id + "&uid=" + UserInfoControl.getUserId(), shopBean);
                                }

                            }
                        });

                        dialog.show();
                    } else {
                        // With isJd an unresolved link only records a statistics event; otherwise
                        // the keyword fallback runs as well.
                        if (isJd) {
                            DataStatisticsManager.taobaoKeyJump(ActivityManager.getInstance().getCurrentActivity(), "暂不支持该京东链接 " + tkl, "", 0L, "", "", "");
                        } else {
                            parseTklFailed(tkl);
                            DataStatisticsManager.taobaoKeyJump(ActivityManager.getInstance().getCurrentActivity(), "暂不支持该淘口令 " + tkl, "", 0L, "", "", "");
                        }
                    }
                }
                // Written outside the mView check, so the elapsed time is logged even when no view
                // is attached.
                Log.i("wsc", "time = " + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onFailure(String msg) {
                // Unlike the unresolved branch above, a transport failure runs the fallback and
                // records the same event whatever isJd is.
                parseTklFailed(tkl);
                DataStatisticsManager.taobaoKeyJump(ActivityManager.getInstance().getCurrentActivity(), "淘口令解析失败 " + tkl, "", 0L, "", "", "");
            }
        });
    }

    /**
     * Pulls a keyword out of tkl and opens the shop service with id 0 and no picture. When tkl
     * starts with 【 the text between the first 【 and the next 】 is used, e.g. 【abc】xyz gives abc;
     * otherwise the text before the first 【 is used, e.g. abc【x】 gives abc, or the whole string if
     * it has no 【.
     */
    private void parseTklFailed(String tkl) {
        String keyStr;
        try {
            if (tkl.startsWith("【")) {
                String[] split = tkl.split("【");
                String[] split1 = split[1].split("】");
                keyStr = split1[0];
            } else {
                String[] split = tkl.split("【");
                keyStr = split[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
            keyStr = tkl;
        }
        // An empty key, e.g. from 【】x, is replaced by the whole tkl.
        if (TextUtils.isEmpty(keyStr)) {
            keyStr = tkl;
        }
        ARouterUtils.startService(AliShopService.class).openAliShop(0L, keyStr, null);
    }

    @Override
    public void getSplashAd() {
        // A server-side failure passes the response's error message to onNotOkGetSplashAd, while a
        // transport failure goes to onError instead.
        startHttpTask(createApiRequestServiceLogin().requestAd(RequestBodyUtils.getInstance().getRequestBody(null)), new ServerResponseCallBack<BaseResponse<SplashAdBean>>() {
            @Override
            public void onSuccess(BaseResponse<SplashAdBean> bean) {
                if (mView != null) {
                    if (bean.isSuccess()) {
                        mView.onOkGetSplashAd(bean.getResult());
                    } else {
                        mView.onNotOkGetSplashAd(bean.getErrorMsg());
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
    public void getPersonalCenter(Map<String, String> params) {
        startHttpTask(createApiRequestServiceLogin().getPersonalCenter(RequestBodyUtils.getInstance().getRequestBody(params)), new ServerResponseCallBack<BaseResponse<PersonalCenterNewBean>>() {

            @Override
            public void onSuccess(BaseResponse<PersonalCenterNewBean> bean) {
                if (mView != null) {
                    if (bean.isSuccess()) {
                        LogUtil.e("lscxd", "2222222222222222222222222");
                        // The result is stored as JSON under the key that getPersonalCenterCache
                        // reads, before the view is told; the save sits inside the mView check, so
                        // a response that arrives with no view attached is not cached.
                        cacheInfoManager.saveOrUpdate("SP_PERSONAL_CENTER_DATA", JsonUtils.toJson(bean.getResult()));
                        mView.onSuccessGetPersonalCenter(bean);
                    } else {
                        mView.onFaliGetPersonalCenter(bean.getErrorMsg());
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
    public void getPersonalCenterCache() {
        // Runs synchronously with no request; whatever string is stored under the key is parsed
        // and handed to the view.
        String jsonCache = cacheInfoManager.queryValue("SP_PERSONAL_CENTER_DATA");
        if (mView != null) {
            mView.onGetPersonalCenterCache(JsonUtils.fromJson(jsonCache, PersonalCenterNewBean.class));
        }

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
                                // A server status reason and a transport message both reach
                                // onGetFailH5UrlList, so the view cannot tell the two apart.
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

    @Override
    public void getSign() {
        startHttpTask(createApiRequestServiceLogin().getSign(RequestBodyUtils.getInstance().getNewSearchRequestBody(null)),
                new ServerResponseCallBack<BaseResponse<SignInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<SignInfoBean> bean) {
                        if (mView != null) {

                            if (bean.isSuccess()) {
                                mView.onGetSignInfo(bean.getResult());
                            } else {
                                // As in getH5Url, the server status reason and the transport
                                // message share onGetFailSignInfo.
                                mView.onGetFailSignInfo(bean.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.onGetFailSignInfo(msg);
                        }
                    }
                });
    }

    @Override
    public void getNewShareImage() {
        startHttpTask(createApiRequestServiceLogin().getNewShareImageInfo(RequestBodyUtils.getInstance().getNewSearchRequestBody(null)), new ServerResponseCallBack<BaseResponse<NewShareImageBean>>() {
            @Override
            public void onSuccess(BaseResponse<NewShareImageBean> bean) {
                if (mView != null) {
                    // A response with isSuccess false is dropped silently; only transport failures
                    // reach the view, through onError.
                    if (bean.isSuccess()) {
                        mView.onGetNewShareImage(bean.getResult());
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
