/*
 * Connects the app session to the Youzan SDK and loads a paged, sortable shop list with a cached
 * first page. loginYouzan fetches an access token and a cookie pair, stores all three values in
 * the cache, syncs them into YouzanSDK and hands the token to the view. getCacheData shows the
 * stored first page at once. getShopList fetches pages with its own parameter map and caches only
 * a fresh first page. The page counter comes from the base presenter and is shared by refreshes
 * and load-mores.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.LoginYouzanBean;
import cn.net.vellazo.world.bean.YouzanListBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.JsonUtils;

import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;

import java.util.HashMap;
import java.util.Map;

public class YouzanPresenter extends YouzanContacts.AbPresenter {

    private final CacheManager cacheInfoManager;
    /**
     * Kept so that the login callback can reach the application context for the SDK sync.
     */
    private Context context;

    public YouzanPresenter(Context context) {
        super(context);
        this.context = context;
        cacheInfoManager = ManagerFactory.getInstance().getCacheInfoManager();
    }


    @Override
    public void loginYouzan() {
        startHttpTask(createApiRequestServiceLogin().loginYouzan(RequestBodyUtils.getInstance().getRequestObjBody(new HashMap<String, Object>())), new ServerResponseCallBack<BaseResponse<LoginYouzanBean>>() {
            @Override
            public void onSuccess(BaseResponse<LoginYouzanBean> baseResponse) {
                // Even without braces, this null check governs the whole if/else below it.
                if (null != mView)
                    if (baseResponse.isSuccess()) {
                        LoginYouzanBean loginYouzanBean = baseResponse.getResult();
                        if (loginYouzanBean != null) {
                            // The three values are stored under separate cache keys in addition to
                            // being passed to the SDK.
                            cacheInfoManager.saveOrUpdate("SP_YOUZAN_COOKIE_VALUE", loginYouzanBean.getCookie_value());
                            cacheInfoManager.saveOrUpdate("SP_YOUZAN_ACCESS_TOKEN", loginYouzanBean.getAccess_token());
                            cacheInfoManager.saveOrUpdate("SP_YOUZAN_COOKIE_KEY", loginYouzanBean.getCookie_key());
                            final YouzanToken youzanToken = new YouzanToken();
                            youzanToken.setAccessToken(loginYouzanBean.getAccess_token());
                            youzanToken.setCookieKey(loginYouzanBean.getCookie_key());
                            youzanToken.setCookieValue(loginYouzanBean.getCookie_value());
                            // Passes the process-wide application context rather than the context
                            // the presenter was built with.
                            YouzanSDK.sync(context.getApplicationContext(), youzanToken);
                            mView.viewSync(youzanToken);
                        } else {
                            // A successful reply with no result body is reported to the view as no
                            // sync having taken place.
                            mView.viewSyncNot();
                        }
                    }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (null != mView)
                    mView.onError(errorMsg, false);
            }
        });
    }

    @Override
    public void getCacheData() {
        String shopList = cacheInfoManager.queryValue("SP_YOUZAN_SHOP_LIST");
        if (mView != null && !TextUtils.isEmpty(shopList)) {
            mView.initCacheView(JsonUtils.fromJson(shopList, YouzanListBean.class));
        }
    }

    @Override
    public void getShopList(final boolean isMore, String sortRule) {
        if (!isMore) {
            mPageIndex = 1;
        }
        Map<String, Object> map = new HashMap<>();
        // This request builds its own map and uses pageNo rather than pageNum. Its page size is
        // fixed at 14 instead of the base presenter's mPageSize.
        map.put("orderBy", sortRule);
        map.put("pageNo", mPageIndex);
        map.put("pageSize", 14);


        startHttpTask(createApiRequestServiceLogin().getYouzanShopList(RequestBodyUtils.getInstance().getRequestObjBody(map))
                , new ServerResponseCallBack<BaseResponse<YouzanListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<YouzanListBean> baseResponse) {
                        if (null != mView)
                            if (baseResponse.isSuccess()) {
                                // The counter moves before the branch, so it advances for both
                                // refresh and load-more. Example: a refresh sends pageNo 1 and
                                // leaves 2 for the next load-more.
                                mPageIndex++;
                                if (isMore) {
                                    // Appended pages go through the generic load callback with the
                                    // whole response and are not cached.
                                    mView.onLoadSuccess(baseResponse);
                                } else {
                                    mView.onOkGetShopList(baseResponse.getResult());
                                    // Only a fresh first page replaces the cached list, and only
                                    // after the view has received it.
                                    cacheInfoManager.saveOrUpdate("SP_YOUZAN_SHOP_LIST", JsonUtils.toJson(baseResponse.getResult()));
                                }
                            } else {
                                // Both server-side and transport failures here pass true, whereas
                                // loginYouzan passes false.
                                mView.onError(baseResponse.getErrorMsg(), true);
                            }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (null != mView)
                            mView.onError(errorMsg, true);
                    }
                });
    }
}
