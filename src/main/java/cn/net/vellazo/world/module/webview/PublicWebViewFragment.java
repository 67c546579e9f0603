/*
 * Hosts a web page in a fragment and gives it a JavaScript bridge named "Android". Through the
 * bridge, app pages read the signed-in user's data, open native screens, save or share images and
 * start QQ, WeChat or Weibo shares. The factory arguments (start URL, reload flag, optional wallet
 * bean) are read back in initViews, which then sets up the WebView, the JS bridge and the share
 * SDK handles. The bridge's "makeShareInfo:" call fills the share fields that later share calls
 * read, so a share made before it sends null fields. pageUrl follows every page start and gates
 * the bridge's user-data and command calls; payment, login and tab events and every onResume call
 * the page's RefreshData function.
 */
package cn.net.vellazo.world.module.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.MainTabSelected;
import cn.net.vellazo.world.eventbus.PayOkEvent;
import cn.net.vellazo.world.eventbus.WechatTypeEB;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.share.GfanShareUtils;
import cn.net.vellazo.world.share.bean.ShareBean;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.Downloader;
import cn.net.vellazo.world.utils.FileUtil;
import cn.net.vellazo.world.utils.ImageUtil;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.LogUtils;
import cn.net.vellazo.world.utils.NetUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.SystemUtil;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.widget.MyWebView;
import cn.net.vellazo.world.wxapi.WXEntryActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URISyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicWebViewFragment extends GfanBaseFragment {

    /**
     * 设置分享标题
     */
    private String shareTitle;
    /**
     * 设置分享文本
     */
    private String shareContent;
    /**
     * Target link of the share, taken from the "url" key of the latest "makeShareInfo:" data.
     */
    private String shareurl;
    /**
     * Share thumbnail fetched off the main thread by loadShareIcon; the mini-program and Weibo
     * image shares fall back to a bundled drawable while it is still null.
     */
    private Bitmap bitmap;
    /**
     * Image URL of the share; used by the QQ share as imageUrl and by getShareBitmap for the
     * WeChat web-page thumbnail.
     */
    private String shareThumb;
    /**
     * WeChat API handle, created and registered in initShare; every WeChat share method
     * dereferences it, so initShare must run first.
     */
    private IWXAPI iwxapi;
    private WbShareHandler shareHandler;

    /**
     * Set by onReceivedError for a failed main-frame load, then read and reset by onPageFinished,
     * so one failure shows the error view once and the next load starts clean.
     */
    private boolean isLoadingError = false;

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    MyWebView mMyWebView;

    ProgressBar progressBar1;

    /**
     * Start URL from the arguments; the mini-program share and the Weibo web-page object also use
     * it, not the page currently shown.
     */
    String url;
    /**
     * 当前显示的页面地址，js 桥据此只为应用自己的页面服务
     */
    private volatile String pageUrl;
    /**
     * When true, onResume reloads the page before calling RefreshData.
     */
    boolean needReload;

    private static final String SCOPE = "all";
    private Tencent mTencent;

    /**
     * Receives QQ share results and turns each one into a toast.
     */
    public MyUiListener listener;

    /**
     * QQ SDK instance created in initViews and used by shareToQQ.
     */
    public Tencent tencent;

    /**
     * Mini-program path; the mini-program branch needs both it and shareMini_icon to be non-empty
     * and not the literal text "null".
     */
    private String shareMini_path;

    private String shareMini_icon;

    /**
     * Optional wallet data; when present, getInfoWithJS adds it under the "wallets" key.
     */
    WalletsBean walletsBean;

    /**
     * Same as the two-argument factory with needReload false.
     */
    public static PublicWebViewFragment newInstance(String url) {
        return newInstance(url, false);
    }

    /**
     * Stores the values under the "url" and "needReload" keys that initViews reads back.
     */
    public static PublicWebViewFragment newInstance(String url, boolean needReload) {
        PublicWebViewFragment fragment = new PublicWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("needReload", needReload);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Puts no "needReload" key, so getBoolean in initViews gives false for fragments made here.
     */
    public static PublicWebViewFragment newInstance(String url, WalletsBean walletsBean) {
        PublicWebViewFragment fragment = new PublicWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putParcelable("walletsBean", walletsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Arguments are read first because initView loads url. onCreate has already registered this
     * fragment with EventBus, and EventBus refuses a second register call, so the isRegistered
     * check matters. The same check re-registers after onDestroyView has unregistered and the view
     * is built again.
     */
    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
            Log.d("lscxd", "url===" + url);
            needReload = bundle.getBoolean("needReload");
            walletsBean = bundle.getParcelable("walletsBean");
        }

        tencent = Tencent.createInstance("YOUR_TENCENT_APP_ID", getApplicationContext());

        initLoadView();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The listener gets the hosting activity; it keeps it only as a weak reference.
        listener = new MyUiListener(getActivity());

        Log.e("ls", "pub_url===" + url);
        // initView starts the page load, and initShare then creates the share handles that bridge
        // calls from that page will use.
        initView();
        initShare();

    }

    /**
     * Reloads whatever page is current, not the start URL, and then marks loading done.
     */
    @Override
    public void getData() {
        mMyWebView.reload();
        showCompleted();
    }


    /**
     * Setup order: settings, then clients, then the JS bridge and the download handler. pageUrl is
     * set before loadUrl, so a bridge call made before onPageStarted is checked against the start
     * URL.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initView() {
        initWebSettings();

        mMyWebView.setWebViewClient(new MyWebViewClient());

        mMyWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it with that percentage.
                if (newProgress == 100) {
                    progressBar1.setVisibility(View.GONE);
                } else {
                    progressBar1.setVisibility(View.VISIBLE);
                    progressBar1.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

            }
        });


        // Every page loaded in this WebView can see the bridge as window.Android. getInfoWithJS
        // and performProcess check pageUrl themselves; getPhoneModel and getAppVersion do not.
        AndroidBridge androidBridge = new AndroidBridge(parentContext);
        mMyWebView.addJavascriptInterface(androidBridge, "Android");
        mMyWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The download is handled on the UI thread, where the permission check, the
                // request and the toast run.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Without storage permission, the app asks for it and drops this download;
                        // the page must start it again after the user grants it.
                        if (ContextCompat.checkSelfPermission(parentContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);

                        } else {

                            try {
                                // Only URLs ending in "apk" are downloaded; for example,
                                // ".../app.apk" starts the download with a toast, while
                                // ".../file.pdf" is ignored without notice.
                                if (url.endsWith("apk")) {
                                    Downloader downloader = new Downloader(parentContext);
                                    ToastUtil.showToast(parentContext, "后台下载中...");
                                    downloader.downloadAPK(url, FileUtil.getFileNameWithUrl(url));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.e(e.getMessage());
                            }
                        }
                    }
                });
            }
        });
        pageUrl = url;
        mMyWebView.loadUrl(url);
        // Checked right after the load starts, so an offline device shows the error state at once
        // instead of waiting for the WebView to fail.
        if (!NetUtils.isNetworkConnected(mContext)) {
            showError();
        }

        showCompleted();

    }


    /**
     * Sets JavaScript, zoom, layout, caching, storage and media options on the WebView; initView
     * calls it before any URL is loaded.
     */
    private void initWebSettings() {
        WebSettings webSettings = mMyWebView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        webSettings.setPluginState(WebSettings.PluginState.ON);// flash插件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置布局方式
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小


        //缓存相关的设置
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);//开启 DOM storage API 功能
        webSettings.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());//设置 Application Caches 缓存目录
        // Caps the application cache at 5 * 1024 * 1024 = 5,242,880 bytes.
        webSettings.setAppCacheMaxSize(5 * 1024 * 1024);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDisplayZoomControls(false);//不显示webview缩放按钮
        // 不阻塞网络图片的加载
        webSettings.setBlockNetworkImage(false);

        //针对 5.0 以上（含5.0）系统的处理，不然 http 和 https 混合链接就不让加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //视频播放时候的处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }

        // Gives the enabled web database a private app directory named "db".
        webSettings.setDatabasePath(getApplicationContext().getDir("db", Context.MODE_PRIVATE).getPath());
    }


    private class AndroidBridge {

        private Context context;


        public AndroidBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public String getInfoWithJS() {
            // Pages that are not app pages get null, which JavaScript sees as null.
            if (!PublicWebViewActivity.isAppPage(pageUrl)) {
                return null;
            }
            // Stays null if building the JSON throws, so the page gets null in that case too.
            String info = null;
            try {
                JSONObject object = new JSONObject();
                String token = UserInfoControl.getUserToken();
                // uid and memberStatus are sent as strings; for example, a member status of 2
                // becomes "2".
                String uid = "" + UserInfoControl.getUserId();
                String userName = "";
                if (UserInfoControl.getUserInfo() != null) {
                    userName = UserInfoControl.getUserInfo().getName();
                }
                String portrait = UserInfoControl.getPortrait();
                String memberStatus = "" + Cfsp.getInstance().getInt("memberStatus");
                object.put("token", token);
                object.put("uid", uid);
                object.put("userName", userName);
                object.put("user_icon", portrait);
                object.put("memberStatus", memberStatus);
                // The wallet goes in as a JSON string nested inside the outer object, such as
                // "wallets":"{...}", so the page has to parse it a second time.
                if (walletsBean != null) {
                    object.put("wallets", new Gson().toJson(walletsBean, WalletsBean.class));
                }
                info = object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return info;
        }

        @JavascriptInterface
        public String getPhoneModel() {
            // Brand and model joined by one space.
            return SystemUtil.getDeviceBrand() + " " + SystemUtil.getSystemModel();
        }

        @JavascriptInterface
        public int getAppVersion() {
            // Returns the integer version code, not the version name.
            return Util.getVersionCode(parentContext);
        }

        /**
         * Expects {"method": ..., "data": {...}} and matches method names exactly;
         * "makeShareInfo:" and "shareClick:" include the trailing colon. A missing "method", or a
         * missing "data" for branches that use getJSONObject, throws JSONException, which the
         * catch below swallows, so nothing happens.
         */
        @JavascriptInterface
        public void performProcess(String json) {
            if (!PublicWebViewActivity.isAppPage(pageUrl)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(json);
                String method = jsonObject.getString("method");
                Log.e("ls", "method=========" + method);
                // optString gives "" for a missing key and the text "null" for a JSON null, which
                // is why the later checks also compare against "null".
                if ("makeShareInfo:".equals(method)) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    shareurl = data.optString("url");
                    shareContent = data.optString("content");
                    shareTitle = data.optString("title");
                    shareThumb = data.optString("thumb");
                    shareMini_path = data.optString("mini_path");
                    shareMini_icon = data.optString("mini_icon");
                    shareXcx_qrcode_url = data.optString("xcx_qrcode_url");
                    Log.e("oooooo", "jsonObject1=========" + data);
                    Log.e("oooooo", "shareurl=========" + shareurl);
                    Log.e("oooooo", "shareContent=========" + shareContent);
                    Log.e("oooooo", "shareTitle=========" + shareTitle);
                    Log.e("oooooo", "shareThumb=========" + shareThumb);
                    Log.e("oooooo", "mini_icon=========" + shareMini_icon);
                    Log.e("oooooo", "mini_path=========" + shareMini_path);
                    Log.e("oooooo", "xcx_qrcode_url=========" + shareXcx_qrcode_url);

                    JSONObject poster = data.optJSONObject("poster");
                    if (poster != null) {
                        JSONObject conImg = poster.optJSONObject("conImg");
                        if (conImg != null) {
                            String bg = conImg.optString("bg");
                            String qrCode = conImg.optString("qrCode");
                        }
                    }
                    // Picks the thumbnail: the mini-program icon only when path and icon are both
                    // set. For example, path "pages/a" with icon "" loads shareThumb instead.
                    if ((!TextUtils.isEmpty(shareMini_icon) && !TextUtils.isEmpty(shareMini_path))
                            && (!"null".equals(shareMini_path) && !"null".equals(shareMini_icon))) {
                        loadShareIcon(shareMini_icon);
                    } else {
                        loadShareIcon(shareThumb);
                    }
                } else if ("gotoLogin".equals(method)) {
                    RouterUtils.getInstance().launchLogin();
                } else if ("getPageTitle".equals(method)) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    String pageTitle = data.optString("pageTitle");
                } else if ("gotoPage".equals(method)) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    Log.e("ls", "gotoPageClick_data===" + data);
                    String page = data.optString("page");
                    // "awardRecord" and "gotoAccount" both open the same list with argument 1.
                    if ("awardRecord".equals(page)) {
                        RouterUtils.getInstance().goToUserGbList(1);
                    } else if ("otherLottery".equals(page)) {

                    } else if ("qrCode".equals(page)) {
                        String url = data.optString("url");
                        PublicWebViewActivity.launch(parentContext, url, 9);
                    } else if ("gotoGCoinExchange".equals(page)) {
                        String url = data.optString("url");
                        PublicWebViewActivity.launch(parentContext, url, 7);
                    } else if ("gotoAccount".equals(page)) {
                        RouterUtils.getInstance().goToUserGbList(1);
                    } else if ("gotoTaskCenter".equals(page)) {
                        RouterUtils.getInstance().intentMainPage(4);
                    } else if ("joinPersonRecord".equals(page)) {
                        String url = data.optString("url");
                        PublicWebViewActivity.launch(parentContext, url, 14);
                    } else if ("address".equals(page)){
                        String url = data.optString("url");
                        PublicWebViewActivity.launch(parentContext, url, 4);
                    } else if ("address_list".equals(page)){//地址页面
                        String url = data.optString("url");//地址管理
                        String add_url = data.optString("add_url");//添加新地址
                        // Passes both the management URL and the add-address URL to the new
                        // screen.
                        PublicWebViewActivity.launch(parentContext, url, add_url, 10);
                    } else if ("chat_nim".equals(page)){
                        String otherUid = data.optString("other_uid");
                        // Only sends a signed-out user to login; a signed-in user gets no action
                        // here.
                        if (!UserInfoControl.isLogin()){
                            RouterUtils.getInstance().launchLogin();
                        }
                    } else if ("save_address".equals(page)){//点击新建收货地址，保存成功之后的回调

                    } else if ("edit_address".equals(page)){
                        String url = data.optString("url");
                        PublicWebViewActivity.launch(parentContext, url, 6);
                    } else if ("shopShare".equals(page)){
                        // The commodity object is converted through its JSON text into a ShopBean
                        // before routing.
                        JSONObject commodityInfo = data.optJSONObject("commodityInfo");
                        ShopBean shopBean = JsonUtils.fromJson(commodityInfo.toString(), ShopBean.class);
                        RouterUtils.getInstance().gotoTaoBaoKeShareUI(shopBean);
                    } else if("jumpModule".equals(page)) {
                        String url=data.optString("url");
                        RouterUtils.getInstance().intentPage(url);
                    }
                } else if ("shareInfo".equals(method)) {
                    ShareBean shareBean = new ShareBean();
                    shareBean.setContent(shareContent);
                    shareBean.setTitle(shareTitle);
                    shareBean.setUrl(shareurl);
                    shareBean.setMini_path(shareMini_path);
                    shareBean.setMini_icon(shareMini_icon);
                    shareBean.setImage_url(shareThumb);
                    shareBean.setXcx_qrcode_url(shareXcx_qrcode_url);
                    GfanShareUtils.showShareDialog(shareBean);
                } else if ("shareClick:".equals(method)) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    Log.e("ls", "shareClick=========" + data);
                    String thirdName = data.optString("thirdName");
                    if ("qq".equals(thirdName)) {
                        shareToQQ();
                    } else if ("wechat".equals(thirdName)) {
                        if ((!TextUtils.isEmpty(shareMini_icon) && !TextUtils.isEmpty(shareMini_path))
                                && (!"null".equals(shareMini_path) && !"null".equals(shareMini_icon))) {
                            shareToWeiniProgram();
                        } else {
                            shareToWeChat(false);
                        }
                    } else if ("friend".equals(thirdName)) {
                        shareToWeChat(true);
                    } else if ("sina".equals(thirdName)) {
                        shareToSina();
                    } else if ("poster".equals(thirdName)) {


                    }

                } else if ("saveImg".equals(method)) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    String imgUrl = data.optString("imgUrl");
                    Log.e("lscxd", "imgUrl=========" + imgUrl);
                    savePicture(imgUrl);
                } else if ("shareImg".equals(method)) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    String imgUrl = data.optString("imgUrl");
                    String thirdName = data.optString("thirdName");
                    String imgPath = getImgPath(imgUrl);
                    if ("wechat".equals(thirdName)) {
                        if (!TextUtils.isEmpty(imgPath)) {
                            shareImgToWeChat(imgPath, false);
                        }
                    } else if ("friend".equals(thirdName)) {
                        if (!TextUtils.isEmpty(imgPath)) {
                            shareImgToWeChat(imgPath, true);
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns null for every call.
         */
        @JavascriptInterface
        public String getCommodityInfo(){
            return null;
        }

    }

    /**
     * Draws the view into an RGB_565 bitmap, which has no alpha and uses 2 bytes per pixel. A view
     * that has not been laid out has zero width or height, and Bitmap.createBitmap rejects zero
     * sizes with IllegalArgumentException.
     */
    private Bitmap createViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Fetches the icon as 300x300 on a background thread and stores it in bitmap. A share made
     * before the fetch ends still sees the old or null bitmap and uses the fallback drawable.
     */
    private void loadShareIcon(final String icon) {
        CustomThread thread = new CustomThread();
        thread.addListener(new CustomThread.Listener() {
            @Override
            public void run() {
                bitmap = ImageUtil.getBitmap(parentContext, icon, 300, 300);
                thread.cancel();
            }
        });
        thread.start();
    }

    /**
     * Creates and registers the WeChat API and the Weibo share handler; the share methods
     * dereference both, so this must run before any share.
     */
    private void initShare() {
        iwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        shareHandler = new WbShareHandler(getActivity());
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xff33b5e5);
    }

    /**
     * Turns on the decor view's drawing cache and returns the cached bitmap, which can be null if
     * the window has not been drawn.
     */
    public static Bitmap capture(Activity activity) {
        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        return activity.getWindow().getDecorView().getDrawingCache();
    }

    /**
     * Registers without a check; initViews checks again before registering, so the fragment is
     * registered once.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }


    /**
     * After a payment, asks the page to refresh through its RefreshData function.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final PayOkEvent event) {
        mMyWebView.loadUrl("javascript:RefreshData()");
    }


    /**
     * Acts only when the event finds the user signed in: reloads the page, then calls RefreshData;
     * sign-out events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginStateEvent event) {
        if (UserInfoControl.isLogin()) {
            mMyWebView.reload();
            mMyWebView.loadUrl("javascript:RefreshData()");
        }
    }

    /**
     * Refreshes the page data on tab selection only for a signed-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabSelectedEvent(MainTabSelected event) {
        if (UserInfoControl.isLogin()) {
            mMyWebView.loadUrl("javascript:RefreshData()");
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Only a cancelled WeChat share shows a toast; success is silent and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WechatTypeEB msg) {
        if (WXEntryActivity.Type.SHARE.equals(msg.getType())) {
            // 分享成功时不提示
        } else if (WXEntryActivity.Type.CANCLE.equals(msg.getType())) {
            ToastUtil.showToast(parentContext, "取消分享");
        }
    }

    /**
     * Keeps http(s) navigation inside the WebView and hands other schemes to the system.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String requestUrl) {
            // Any URL starting with "http" (http or https) loads in place because the method
            // returns false. A null URL throws at startsWith, is caught by the outer catch, and
            // the final return true blocks it.
            if (!TextUtils.isEmpty(requestUrl) && requestUrl.startsWith("http")) {
                Log.i("wsc", "shouldOverrideUrlLoading = " + requestUrl);
                return false;
            }
            try {
                // The BROWSABLE category is added and the component and selector are cleared, so
                // the parsed intent can only reach activities that accept browser links. It starts
                // only when such an activity exists, and the load is consumed either way. A parse
                // error falls through to the generic ACTION_VIEW path below.
                if (requestUrl.startsWith("intent://")) {
                    try {
                        Intent intent;
                        intent = Intent.parseUri(requestUrl, Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                        if (getActivity().getPackageManager().queryIntentActivities(
                                intent, 0).size() > 0) {
                            getActivity().startActivityIfNeeded(intent, -1);
                        }
                        return true;
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }

                }

                // Other schemes, for example "tel:", open through ACTION_VIEW in a new task. When
                // no app handles them, the exception is swallowed and the WebView still does not
                // load the URL.
                if (!requestUrl.startsWith("http")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl));
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reached only when an exception escapes the blocks above; the navigation is blocked.
            return true;
        }

        /**
         * Keeps pageUrl on the page being loaded, including redirects, so the bridge's app-page
         * checks follow navigation.
         */
        @Override
        public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
            super.onPageStarted(view, pageUrl, favicon);
            PublicWebViewFragment.this.pageUrl = pageUrl;
        }


        /**
         * Shows the page or the error view depending on whether a main-frame error came before it,
         * then clears the flag for the next load.
         */
        @Override
        public void onPageFinished(WebView view, String pageUrl) {
            super.onPageFinished(view, pageUrl);
            try {
                if (!isLoadingError) {
                    mMyWebView.setVisibility(View.VISIBLE);
                    Log.i("wsc", "onPageFinished success");
                    showCompleted();
                } else {
                    isLoadingError = false;
                    //加载出错,改显示自定义的错误界面
                    mMyWebView.setVisibility(View.GONE);
                    Log.i("wsc", "onPageFinished error");
                    showError();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * API 23+ path: only main-frame failures mark the load as failed; failed images or scripts
         * are ignored. Below API 23 the version check skips this body, and the legacy callback
         * handles the error instead.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //只有请求主页面时触发
                if (request.isForMainFrame()) {
                    showError();
                    mMyWebView.setVisibility(View.GONE);
                    isLoadingError = true;
                    Log.i("wsc", "onReceivedError");
                }
            }
        }

        /**
         * Legacy callback; it returns early on API 23+ so the same failure is not handled by both
         * callbacks.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return;
            showError();
            mMyWebView.setVisibility(View.GONE);
            isLoadingError = true;
            Log.i("wsc", "onReceivedError");
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }
    }

    /**
     * Strips everything up to the first comma, so "data:image/png;base64,XYZ" becomes "XYZ";
     * without a comma, indexOf gives -1 + 1 = 0 and the whole string is kept. The decoded bytes
     * are saved under DCIM/Camera as a millisecond-timestamped ".png".
     */
    private boolean savePicture(String imageBase64) {
        final String base64 = imageBase64.substring(imageBase64.indexOf(",") + 1); //去掉data:image/png;base64,
        String GALLERY_PATH = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        String fileName = System.currentTimeMillis() + ".png";
        File file = new File(GALLERY_PATH, fileName);
        String ScreenShotPath = file.toString();
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        for (int i = 0; i < bytes.length; ++i) {
            if (bytes[i] < 0) {
                bytes[i] += 256;
            }
        }
        OutputStream outStream = null;
        try {
            // A write failure returns false with no toast; success is announced only after the
            // media scan request.
            outStream = new FileOutputStream(ScreenShotPath);
            outStream.write(bytes);
            outStream.flush();
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Asks the media scanner to index the new file so it appears in the gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        mContext.sendBroadcast(intent);

        ToastUtil.showToast(mContext, "保存成功");
        return true;
    }

    /**
     * Mini-program QR code URL from the latest "makeShareInfo:" data; it only travels to the share
     * dialog through ShareBean.
     */
    private String shareXcx_qrcode_url;

    /**
     * Decodes like savePicture but into FileUtil.getRootFilePath(), with the file name appended
     * directly, so that path must end with a separator. Returns the file path on success and ""
     * for empty input or a write failure.
     */
    private String getImgPath(String imageBase64) {
        if (TextUtils.isEmpty(imageBase64)) {
            return "";
        }
        final String base64 = imageBase64.substring(imageBase64.indexOf(",") + 1); //去掉data:image/png;base64,
        String fileName = System.currentTimeMillis() + ".png";
        String GALLERY_PATH = FileUtil.getRootFilePath() + fileName;
        File file = new File(GALLERY_PATH);
        String ScreenShotPath = file.toString();
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        for (int i = 0; i < bytes.length; ++i) {
            if (bytes[i] < 0) {
                bytes[i] += 256;
            }
        }
        OutputStream outStream = null;
        try {
            outStream = new FileOutputStream(ScreenShotPath);
            outStream.write(bytes);
            outStream.flush();
            outStream.close();
            return GALLERY_PATH;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Sends a local image file by path; if WeChat is not installed, it shows a toast and returns.
     */
    private void shareImgToWeChat(String imagePath, boolean isCycleOfFriend) {
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtil.showToast(getApplicationContext(), "请先安装微信客户端");
            return;
        }
        WXImageObject wxImageObject = new WXImageObject();
        wxImageObject.imagePath = imagePath;
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxImageObject;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        // true posts to the timeline, false sends to a chat.
        req.scene = isCycleOfFriend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }

    /**
     * Pairs with onStop: the WebView is resumed while the fragment is started and paused when it
     * stops.
     */
    @Override
    public void onStart() {
        super.onStart();
        mMyWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers and resumeTimers act on the JavaScript timers of all WebViews in the
        // process, not only this one.
        mMyWebView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the factory asked for it; RefreshData is called on every resume either
        // way.
        if (needReload) {
            mMyWebView.reload();
        }
        mMyWebView.loadUrl("javascript:RefreshData()");
        mMyWebView.resumeTimers();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMyWebView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Loads a blank page, clears history and disk cache, and detaches the WebView from its parent
     * before destroying it, because a WebView should be removed from the view tree first. It is
     * then set to null. Unregistering here means a rebuilt view registers again in initViews.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (mMyWebView != null) {
                mMyWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                mMyWebView.clearHistory();
                mMyWebView.clearCache(true);
                ((ViewGroup) mMyWebView.getParent()).removeView(mMyWebView);
                mMyWebView.destroy();
                mMyWebView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_link_url;
    }

    /**
     * Sends the stored share link as a web page. The thumbnail is fetched synchronously by
     * getShareBitmap on the calling thread, which is the bridge thread when a page asks for the
     * share.
     */
    private void shareToWeChat(boolean isCycleOfFriend) {
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtil.showToast(getApplicationContext(), "请先安装微信客户端");
            return;
        }

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = shareurl;

        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = shareTitle;
        msg.description = shareContent;
        Bitmap thumb = getShareBitmap();
        msg.thumbData = Util.getBitmapBytes(thumb, false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = isCycleOfFriend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }

    /**
     * The thumbnail is the loaded share icon or the bundled logo; the target is always a chat,
     * with an empty transaction id.
     */
    private void shareToWeiniProgram() {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = url;
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgramObj.path = shareMini_path;
        WXMediaMessage message = new WXMediaMessage(miniProgramObj);
        message.title = shareTitle;
        message.description = shareContent;
        Bitmap bmp = bitmap;
        if (bmp == null) {
            bmp = BitmapFactory.decodeResource(getResources(),R.drawable.logo_share);
        }
        message.thumbData = Util.bmpToByteArray(bmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.message = message;
        iwxapi.sendReq(req);
    }

    /**
     * Builds the default QQ share from the stored title, content, link and image URL; the result
     * reaches listener.
     */
    private void shareToQQ() {
        Bundle params = new Bundle();
        params.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString("title", shareTitle);
        params.putString("summary", shareContent);
        params.putString("targetUrl", shareurl);
        params.putString("imageUrl", shareThumb);
        params.putString("appName", "机锋世界");
        tencent.shareToQQ(getActivity(), params, listener);
    }


    /**
     * Downloads shareThumb at 300x300, or uses a bundled icon when that yields null.
     */
    private Bitmap getShareBitmap() {
        Bitmap shareBitmap = ImageUtil.getBitmap(mContext, shareThumb, 300, 300);
        if (shareBitmap == null) {
            shareBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_gf_icon);
        }
        return shareBitmap;
    }

    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        textObject.text = shareTitle + shareurl;
        textObject.title = shareTitle;
        textObject.actionUrl = "";
        return textObject;
    }

    /**
     * Uses the loaded share icon, or the bundled logo when none has loaded.
     */
    private ImageObject getImageObj() {
        ImageObject imageObject = new ImageObject();
        Bitmap bm = bitmap;
        bm = bm != null ? bm : BitmapFactory.decodeResource(getResources(), R.drawable.logo_share);
        imageObject.setImageObject(bm);
        return imageObject;
    }

    /**
     * Web-page object with a fresh random identifier, the launcher icon as thumbnail and the start
     * URL as its link.
     */
    private WebpageObject getWebpageObj() {
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = shareTitle;
        mediaObject.description = shareContent;
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        mediaObject.setThumbImage(bm);
        mediaObject.actionUrl = url;
        mediaObject.defaultText = "机锋世界";
        return mediaObject;
    }

    /**
     * Sends text and image objects; no web-page object is attached.
     */
    private void shareToSina() {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = getTextObj();
        weiboMessage.imageObject = getImageObj();
        shareHandler.shareMessage(weiboMessage, false);
    }

    /**
     * The fragment has no presenter.
     */
    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    /**
     * Shows a toast for each QQ share result using parentContext; the weak activity reference is
     * kept but not read.
     */
    class MyUiListener implements IUiListener {
        private final WeakReference<Activity> weakReference;

        public MyUiListener(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onComplete(Object obj) {
            ToastUtil.showToast(parentContext, "分享成功");
        }

        @Override
        public void onError(UiError e) {
            ToastUtil.showToast(parentContext, "分享失败");
        }

        @Override
        public void onCancel() {
            ToastUtil.showToast(parentContext, "分享取消");
        }
    }

}
