/*
 * Shows a fixed order page inside an SDK browser view, but only if the device is online when the
 * views are set up. After the page changes state, injected JavaScript removes two page elements
 * and then clears the loading state. When the SDK raises an auth event, a token is built from
 * three cached values and synced both to the SDK and to this view. Share events open the app's own
 * share dialog. Most presenter callbacks have empty bodies; viewSync and viewSyncNot pass on to
 * the browser only while the view is still bound.
 */
package cn.net.vellazo.world.module.mine.fragment;

import android.content.Context;
import android.util.Log;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.YouzanListBean;
import cn.net.vellazo.world.dao.manager.CacheManager;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.module.mine.mvp.YouzanContacts;
import cn.net.vellazo.world.module.mine.mvp.YouzanPresenter;
import cn.net.vellazo.world.share.GfanShareUtils;
import cn.net.vellazo.world.share.bean.ShareBean;
import cn.net.vellazo.world.utils.NetUtils;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.event.AbsStateEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdkx5.YouzanBrowser;

public class UnCommentFragment extends GfanBaseFragment<YouzanContacts.IView, YouzanPresenter> implements YouzanContacts.IView {

    /**
     * This address is loaded into the browser once, from initViews.
     */
    private String unCommentUrl = "https://h5.youzan.com/wsctrade/order/list?kdt_id=40929019&type=toevaluate";
    @BindView(R.id.view)
    YouzanBrowser view;

    @Override
    protected void initViews() {
        super.initViews();
        // If the device is offline at setup, the browser is never configured or loaded. Nothing in
        // this class tries again later.
        if (!NetUtils.isNetworkConnected(mContext)) {
            showNoData("当前无网络", R.drawable.ic_empty_page_net);
        } else {
            view.setWebViewClient(new WebViewClient() {
                  @Override
                  public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                      // Every URL requested through this overload is logged, and the request is
                      // then handled by the default behaviour.
                      Log.i("MZWMZW-----", "s-msg==" + s);
                      return super.shouldInterceptRequest(webView, s);
                  }
                  @Override
                  public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                      // The network is checked on each request. Returning null lets the WebView
                      // load the request itself, so when offline the only extra effect is the
                      // no-network empty view.
                      if (NetUtils.isNetworkConnected(mContext)) {
                          return super.shouldInterceptRequest(webView, webResourceRequest);
                      } else {
                          showNoData("当前无网络", R.drawable.ic_empty_page_net);
                          return null;
                      }
                  }
              }
            );
            view.loadUrl(unCommentUrl);
            // The chrome client only calls the default progress handling.
            view.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView webView, int i) {
                    super.onProgressChanged(webView, i);
                }
            });
            view.subscribe(new AbsStateEvent() {
                @Override
                public void call(Context context) {
                    // The view can be null once the binding has been cleared, so the injected
                    // scripts run only while it is still bound.
                    if (view != null) {
                        // Each script removes only the first element with the given class and does
                        // nothing if there is none.
                        view.evaluateJavascript("var removeElm = document.getElementsByClassName('list-tabs')[0];\n" +
                                "        if(removeElm){\n" +
                                "            removeElm.remove();\n" +
                                "        }", null);

                        view.evaluateJavascript("var removeElm = document.getElementsByClassName('ft-copyright')[0];\n" +
                                "        if(removeElm){\n" +
                                "            removeElm.remove();\n" +
                                "        }", null);
                    }
                    // The loading state is cleared even if the view is already gone.
                    showCompleted();
                }
            });

            view.subscribe(new AbsAuthEvent() {
                @Override
                public void call(Context mContext, boolean isAuthorized) {
                    // The token is built from three cached entries whatever the value of
                    // isAuthorized.
                    CacheManager cacheManager = ManagerFactory.getInstance().getCacheInfoManager();
                    YouzanToken youzanToken = new YouzanToken();
                    youzanToken.setAccessToken(cacheManager.queryValue("SP_YOUZAN_ACCESS_TOKEN"));
                    youzanToken.setCookieKey(cacheManager.queryValue("SP_YOUZAN_COOKIE_KEY"));
                    youzanToken.setCookieValue(cacheManager.queryValue("SP_YOUZAN_COOKIE_VALUE"));
                    // The token is synced to the SDK using the application context, and then to
                    // this browser through viewSync.
                    YouzanSDK.sync(mContext.getApplicationContext(), youzanToken);
                    viewSync(youzanToken);
                }
            });

            view.subscribe(new AbsShareEvent() {
                @Override
                public void call(final Context mContext, final GoodsShareModel goodsShareModel) {
                    // The share text is the description, one space, and then the link.
                    String sharecontent = goodsShareModel.getDesc() + " " + goodsShareModel.getLink();
                    ShareBean shareBean = new ShareBean();
                    shareBean.setContent(sharecontent);
                    shareBean.setTitle(goodsShareModel.getTitle());
                    shareBean.setImage_url(goodsShareModel.getImgUrl());
                    shareBean.setUrl(goodsShareModel.getLink());
                    GfanShareUtils.showShareDialog(shareBean);
                }
            });
        }
    }

    @Override
    protected YouzanPresenter initPresenter() {
        return new YouzanPresenter(mContext);
    }

    @Override
    public void viewSync(YouzanToken youzanToken) {
        // This guards against calls arriving after unbind has set view to null.
        if (view != null) {
            view.sync(youzanToken);
        }
    }

    @Override
    public void viewSyncNot() {
        // Same null guard as viewSync, for callers that end the sync.
        if (view != null) {
            view.syncNot();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_uncomment;
    }

    /**
     * The presenter callbacks from here to the end have empty bodies, so this screen ignores them.
     */
    @Override
    public void onLoadSuccess(BaseResponse bean) {

    }

    @Override
    public void onLoadError(String error) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse bean) {

    }

    @Override
    public void onRefreshFail(BaseResponse error) {
    }

    @Override
    public void onOkGetShopList(YouzanListBean url) {
    }

    @Override
    public void initCacheView(YouzanListBean shopListBean) {
    }
}
