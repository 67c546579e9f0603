/*
 * Hosts a shop web page in a WebView under a transparent header, with a JavaScript bridge named
 * Android and share actions to QQ, WeChat and Weibo. initViews first fills the launch fields
 * through ARouter injection and an optional url2 query on the data URI. It then builds the header,
 * settings, clients and bridge in initView, which starts the load, and registers the share SDKs
 * and EventBus in initShare. Page script drives the screen through AndroidBridge.performProcess: a
 * makeShareInfo: command stores the share fields and prefetches a thumbnail, and later shareClick:
 * or shareInfo commands read them. MyWebViewClient keeps pageUrl current and uses the
 * isLoadingError flag to choose between the page and the error view.
 */
package cn.net.vellazo.world.module.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.RelativeLayout;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.eventbus.WechatTypeEB;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.shop.activity.ShopTaobaokeUtils;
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
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.Strings;
import cn.net.vellazo.world.utils.SystemUtil;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.widget.MyWebView;
import cn.net.vellazo.world.widget.header.NavView;
import cn.net.vellazo.world.wxapi.WXEntryActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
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

public class ShopWebViewActivity extends GfanBaseActivity {

    private MyWebView mMyWebView;
    private NavView mHeadView;
    private static final String SCOPE = "all";
    private Tencent mTencent;
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private ProgressBar progressBar1;
    /**
     * Set by either onReceivedError overload when the main page fails, then read and cleared by
     * onPageFinished, which runs after the error callback and would otherwise show the failed page
     * again.
     */
    private boolean isLoadingError = false;
    /**
     * Share payload last sent by the page's makeShareInfo: command; until that command arrives,
     * every share action sends null fields.
     */
    private String shareTitle, shareurl, shareContent, shareThumb;
    /**
     * Filled by ARouter injection from the launch extras; initViews may replace url with a url2
     * query parameter from the data URI.
     */
    String title;
    String url;
    /**
     * 当前显示的页面地址，js 桥据此只为应用自己的页面服务
     */
    private volatile String pageUrl;
    /**
     * Thumbnail fetched in the background by loadShareIcon; the Weibo image and the mini program
     * card fall back to logo_share while it is still null.
     */
    private Bitmap bitmap;
    private IWXAPI iwxapi;
    private WbShareHandler shareHandler;
    /**
     * Static so launch can hand a header flag to the next instance without an Intent extra;
     * initView reads it only when no title extra was given, and onDestroy resets it to 0.
     */
    private static int NAV_FLAG_NAME;
    /**
     * Page opened by the header's 添加 button when the flag is 10; it comes from the url2 extra, not
     * from the data URI query.
     */
    private String url2;
    /**
     * During fullscreen video the custom view is added to rootView while mContentRootView is
     * hidden; see the chrome client in initView.
     */
    RelativeLayout mContentRootView;
    RelativeLayout rootView;

    private String shareMini_icon, shareMini_path, shareXcx_qrcode_url;
    /**
     * QQ share client and its result listener, both created in initViews before initView adds the
     * bridge that can request a share.
     */
    public MyUiListener listener;
    public Tencent tencent;


    /**
     * When true after injection, initViews opens the authorization page in the WebView.
     */
    boolean taobaokeAuth;
    /**
     * Product passed by the launcher; in the code shown it only feeds the commodity-view analytics
     * event.
     */
    ShopBean shopBean;


    @Override
    protected int getLayoutId() {
        return R.layout.shop_web_activity_public_webview;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection must run before anything reads title, url, taobaokeAuth or shopBean, since
        // these fields are filled only here.
        ARouter.getInstance().inject(this);
        //初始化状态栏
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        enableSliding = true;
        if (getIntent() != null) {
            Intent intent = getIntent();
            Uri data = intent.getData();
            String uriString = intent.getDataString();
            if (data != null && !TextUtils.isEmpty(uriString) && uriString.contains("url2")) {
                url = data.getQueryParameter("url2");
            }
            url2 = getIntent().getStringExtra("url2");
        }
        tencent = Tencent.createInstance("YOUR_TENCENT_APP_ID", getApplicationContext());
        initTitle();
        initLoadView();
        initLeftBack();
        listener = new MyUiListener(this);

        // initView assigns mHeadView and starts loading url, so it must run before the header
        // margin below is applied.
        initView();
        initShare();

        // Pushes the header down by the status bar height, since the immersive status bar set
        // above lets content draw beneath it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mHeadView.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight();
        mHeadView.setLayoutParams(layoutParams);

        // The authorization URL carries the current user id in its state parameter;
        // ShopTaobaokeUtils.openShop receives the WebView after initView has already started
        // loading url.
        if (taobaokeAuth) {
            ShopBean shop = new ShopBean();
            shop.setItem_url("https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_TAOBAO_APP_KEY&state="
                    + UserInfoControl.getUserId()
                    + "&view=wap&redirect_uri=http://tbkauth.shop.example/ecommerce-service/tbk/auth/android");
            ShopTaobaokeUtils.openShop(this, null, null, shop, mMyWebView);
        }

        // Without a connection the error view shows at once, but the load started in initView
        // still runs and its callbacks may switch the view again.
        if (!NetUtils.isNetworkConnected(mContext)) {
            showError();
        } else {
            showCompleted();
        }

        if (shopBean!=null){
            // A missing or non-numeric diamond count is reported as 0; for example "12" gives 12,
            // while "" or "abc" gives 0.
            int golden=0;
            try {
                if (!TextUtils.isEmpty(shopBean.getGoldenDiamond())){
                    golden=Integer.parseInt(shopBean.getGoldenDiamond());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            AnalysysManager.trackCommodityView(String.valueOf(shopBean.getId()),shopBean.getTitle(),
                    shopBean.getReserve_price(),
                    shopBean.getArrivalPrice(),
                  golden,
                    "淘宝");
        }
    }


    /**
     * 抽奖活动webview
     *
     * @param context
     * @param url
     * @param flag_name
     */
    public static void launch(Context context, String url, int flag_name) {
        // The static flag is set after startActivity; the new instance reads it later in initView
        // on the main thread, so this order still delivers it.
        Intent intent = new Intent(context, ShopWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
        NAV_FLAG_NAME = flag_name;
    }

    /**
     * 抽奖活动webview
     *
     * @param context
     * @param url
     * @param title
     */
    public static void launch(Context context, String url, String title) {
        // Leaves NAV_FLAG_NAME untouched; the title extra takes priority in initView, so a
        // leftover flag matters only when title is empty.
        Intent intent = new Intent(context, ShopWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    @Override
    public void getData() {
        // Reloads the current page and marks the base view completed; if the reload fails, the
        // error callbacks and onPageFinished switch back to the error view.
        mMyWebView.reload();
        showCompleted();
    }

    /***
     * 携带参数
     * @param context
     * @param url
     * @param url2
     * @param flag_name
     */
    public static void launch(Context context, String url, String url2, int flag_name) {
        // Used for the address list (flag 10), whose header 添加 button later opens url2 in a new
        // instance with flag 5.
        Intent intent = new Intent(context, ShopWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("url2", url2);
        context.startActivity(intent);
        NAV_FLAG_NAME = flag_name;
    }


    @SuppressLint("JavascriptInterface")
    private void initView() {
        mHeadView = findViewById(R.id.public_nav);
        mHeadView.getLeftIV().setImageResource(R.drawable.icon_back_round);
        mHeadView.setBackgroundColor(getResources().getColor(R.color.transparent));
        mHeadView.getTitleTV().setVisibility(View.GONE);

        int padding = ScreenTools.dip2px(this, 10);
        mHeadView.getLeftIV().setPadding(padding, padding, padding, padding);
        mHeadView.getLeftIV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // An explicit title wins; otherwise the static flag picks a fixed title, and unknown
        // values, including the 0 left after onDestroy, fall to 详情. onReceivedTitle later replaces
        // any of these with the document title.
        if (!TextUtils.isEmpty(title)) {
            mHeadView.getTitleTV().setText(title);
        } else {
            switch (NAV_FLAG_NAME) {
                case 1://抽奖
                    mHeadView.getTitleTV().setText("抽奖");
                    break;
                case 2://每日阅读
                    mHeadView.getTitleTV().setText("阅读收益");
                    break;
                case 3://新人专享
                    mHeadView.getTitleTV().setText("新人专享");
                    break;
                case 4://完善收货地址
                    mHeadView.getTitleTV().setText("完善收货地址");
                    break;
                case 5://添加收货地址,
                    mHeadView.getTitleTV().setText("添加收货地址");
                    break;
                case 6://编辑收货地址,
                    mHeadView.getTitleTV().setText("编辑收货地址");
                    break;
                case 7://G币兑换
                    mHeadView.getTitleTV().setText("G币兑换");
                    break;
                case 8://邀请好友
                    mHeadView.getTitleTV().setText("邀请好友");
                    break;
                case 9://二维码邀请用户
                    mHeadView.getTitleTV().setText("二维码邀请");
                    break;
                case 10://地址添加
                    // Only this case makes the title visible and adds a right-side button.
                    mHeadView.getTitleTV().setVisibility(View.VISIBLE);
                    mHeadView.getTitleTV().setText("完善收货地址");
                    mHeadView.getRightTv().setText("添加");
                    mHeadView.getRightTv().setTextColor(getResources().getColor(R.color.home_back_selected));
                    mHeadView.getRightTv().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShopWebViewActivity.launch(ShopWebViewActivity.this, url2, 5);
                        }
                    });
                    break;
                case 11:
                    mHeadView.getTitleTV().setText("福利规则");
                    break;
                case 12:
                    mHeadView.getTitleTV().setText("订单详情");
                    break;
                case 13:
                    mHeadView.getTitleTV().setText("抽奖详情");
                    break;
                case 14:
                    mHeadView.getTitleTV().setText("全部抽奖");
                    break;
                case 15:
                    mHeadView.getTitleTV().setText("扫描结果");
                    break;
                default:
                    mHeadView.getTitleTV().setText("详情");
                    break;
            }
        }

        progressBar1 = findViewById(R.id.progressBar1);
        mMyWebView = findViewById(R.id.public_webview);
        initWebSettings();

        mMyWebView.setWebViewClient(new MyWebViewClient());
        mMyWebView.setWebChromeClient(new WebChromeClient() {

            private WebChromeClient.CustomViewCallback mCustomViewCallback;
            private View mCustomView;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden only at 100 percent; any lower value shows it and sets its
                // progress.
                if (newProgress == 100) {
                    progressBar1.setVisibility(View.GONE);
                } else {
                    progressBar1.setVisibility(View.VISIBLE);
                    progressBar1.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Overwrites whatever title initView chose as soon as the page reports its own.
                mHeadView.getTitleTV().setText(title);
            }

            @Override
            public void onHideCustomView() {
                // Undoes onShowCustomView in reverse order; the content is made visible before the
                // null check, so it reappears even when no custom view is held.
                mContentRootView.setVisibility(View.VISIBLE);
                if (mCustomView == null) {
                    return;
                }

                mCustomView.setVisibility(View.GONE);
                rootView.removeView(mCustomView);
                rootView.setBackgroundColor(getResources().getColor(R.color.gfan_color_ffffff));

                mCustomViewCallback.onCustomViewHidden();
                mCustomView = null;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                super.onHideCustomView();
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {

                // Only one fullscreen view is kept; a second request is dismissed at once through
                // its own callback.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }

                // The fullscreen view goes into rootView over a black background while normal
                // content is hidden and the screen turns landscape; the callback is kept so
                // onHideCustomView can report the exit.
                mCustomView = view;
                rootView.addView(mCustomView);
                rootView.setBackgroundColor(getResources().getColor(R.color.gfan_color_000000));
                mCustomViewCallback = callback;
                mContentRootView.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });

        // Exposed to page script as window.Android; WebView calls JavascriptInterface methods on a
        // background thread, not the main thread.
        AndroidBridge ab = new AndroidBridge(this);
        mMyWebView.addJavascriptInterface(ab, "Android");
        mMyWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Without storage permission only the request dialog is shown and nothing
                        // from this download is kept; with it, only URLs ending in apk are
                        // downloaded, under a name taken from the URL.
                        if (ContextCompat.checkSelfPermission(ShopWebViewActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                            ActivityCompat.requestPermissions(ShopWebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        } else {
                            try {
                                if (url.endsWith("apk")) {
                                    Downloader downloader = new Downloader(ShopWebViewActivity.this);
                                    ToastUtil.showToast(ShopWebViewActivity.this, "后台下载中...");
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
        // Recorded before loadUrl so the bridge's page check has an address before onPageStarted
        // fires.
        pageUrl = url;
        mMyWebView.loadUrl(url);
    }

    @SuppressLint("NewApi")
    private void initWebSettings() {
        // JavaScript must stay on for the Android bridge to be reachable; LOAD_NO_CACHE fetches
        // every page from the network, and the app cache is capped at 1024*1024*5 = 5,242,880
        // bytes in a private directory.
        WebSettings mSettings = mMyWebView.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setSupportZoom(true);
        mSettings.setBuiltInZoomControls(true);
        mSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mSettings.setPluginState(WebSettings.PluginState.ON);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mSettings.setUseWideViewPort(true);

        mSettings.setLoadWithOverviewMode(true);
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mSettings.setDomStorageEnabled(true);
        mSettings.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        mSettings.setAppCacheMaxSize(1024 * 1024 * 5);

        mSettings.setDatabaseEnabled(true);
        mSettings.setDisplayZoomControls(false);
        mSettings.setBlockNetworkImage(false);
        // Mixed content and media playback without a gesture are set only on API levels that
        // provide these settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        mSettings.setDatabasePath(getApplicationContext().getDir("db", Context.MODE_PRIVATE).getPath());
    }

    private void loadShareIcon(final String thumb) {
        // Fetches the thumbnail at 300x300 on a CustomThread, stores it in bitmap and calls cancel
        // on the thread after the one fetch; a share started before then sees bitmap as null and
        // uses the bundled logo.
        CustomThread customThread = new CustomThread();
        customThread.addListener(new CustomThread.Listener() {
            @Override
            public void run() {
                bitmap = ImageUtil.getBitmap(ShopWebViewActivity.this, thumb, 300, 300);
                customThread.cancel();
            }
        });
        customThread.start();

    }

    /**
     * getInfoWithJS and performProcess first require PublicWebViewActivity.isAppPage to accept
     * pageUrl, while getPhoneModel and getAppVersion answer any page.
     */
    private class AndroidBridge {
        private Context context;

        public AndroidBridge(Context context) {
            this.context = context;
        }


        @JavascriptInterface
        public String getCommodityInfo() {
            return null;
        }

        @JavascriptInterface
        public String getInfoWithJS() {
            // Builds the logged-in user as a JSON string with token, uid, user_name, user_icon and
            // memberStatus. uid and memberStatus are sent as strings (uid 42 becomes "42"), and
            // user_name is empty when no user info exists. Returns null when the page check fails
            // or the JSON cannot be built.
            if (!PublicWebViewActivity.isAppPage(pageUrl)) {
                return null;
            }
            String jsonInfo = null;
            try {
                JSONObject object = new JSONObject();
                String token = UserInfoControl.getUserToken();
                String uId = "" + UserInfoControl.getUserId();
                String name = UserInfoControl.getUserInfo() != null ? UserInfoControl.getUserInfo().getName() : "";
                String portrait = Cfsp.getInstance().getString("portrait");
                String memberStatus = "" + Cfsp.getInstance().getInt("memberStatus");
                object.put("token", token);
                object.put("uid", uId);
                object.put("user_name", name);
                object.put("user_icon", portrait);
                object.put("memberStatus", memberStatus);
                jsonInfo = object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonInfo;
        }


        @JavascriptInterface
        public String getPhoneModel() {
            // Brand and model joined by a single space.
            return SystemUtil.getDeviceBrand() + " " + SystemUtil.getSystemModel();
        }

        @JavascriptInterface
        public int getAppVersion() {
            // Returns the integer version code, not the version name.
            return Util.getVersionCode(ShopWebViewActivity.this);
        }


        @JavascriptInterface
        public void performProcess(final String msg) {
            // Dispatches one command of the form {"method": ..., "data": {...}}, matching method
            // names exactly, including the trailing colon in makeShareInfo: and shareClick:. Text
            // that is not JSON, or lacks method, or lacks data where a branch needs it, ends in
            // the JSONException catch with no action.
            if (!PublicWebViewActivity.isAppPage(pageUrl)) {
                return;
            }
            try {

                JSONObject resultObject = new JSONObject(msg);
                String method = resultObject.getString("method");
                Log.e("ls", "method=========" + method);

                if ("makeShareInfo:".equals(method)) {

                    /**
                     * 接收前端，上传要分享的信息
                     */

                    JSONObject jsonObject = resultObject.getJSONObject("data");
                    shareurl = jsonObject.optString("url");
                    shareContent = jsonObject.optString("content");
                    shareTitle = jsonObject.optString("title");
                    shareThumb = jsonObject.optString("thumb");


                    shareMini_path = jsonObject.optString("mini_path");
                    shareMini_icon = jsonObject.optString("mini_icon");
                    shareXcx_qrcode_url = jsonObject.optString("xcx_qrcode_url");

                    Log.e("oooooo", "jsonObject1=========" + jsonObject);
                    Log.e("oooooo", "shareurl=========" + shareurl);
                    Log.e("oooooo", "shareContent=========" + shareContent);
                    Log.e("oooooo", "shareTitle=========" + shareTitle);
                    Log.e("oooooo", "shareThumb=========" + shareThumb);
                    Log.e("oooooo", "mini_icon=========" + shareMini_icon);
                    Log.e("oooooo", "mini_path=========" + shareMini_path);
                    Log.e("oooooo", "xcx_qrcode_url=========" + shareXcx_qrcode_url);

                    // The mini program icon is prefetched only when mini_path and mini_icon are
                    // both non-empty and not the literal text "null"; otherwise the regular thumb
                    // is used. shareClick: repeats this test to choose between mini program and
                    // web page.
                    if (!TextUtils.isEmpty(shareMini_icon) && !TextUtils.isEmpty(shareMini_path) && !"null".equals(shareMini_path) && !"null".equals(shareMini_icon)) {
                        loadShareIcon(shareMini_icon);
                    } else {
                        loadShareIcon(shareThumb);
                    }


                } else if ("gotoLogin".equals(method)) {
                    /**
                     * 去登录
                     */
                    RouterUtils.getInstance().launchLogin();

                } else if ("getPageTitle".equals(method)) {
                    /**
                     * 动态设置标题,(从返回的页面动态获取标题)
                     */
                    JSONObject jsonObject = resultObject.getJSONObject("data");
                    final String pageTitle = jsonObject.optString("pageTitle");
                    // Bridge calls run off the main thread, so the header is changed through
                    // runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mHeadView.getTitleTV().setText(pageTitle);
                        }
                    });

                } else if ("gotoPage".equals(method)) {
                    /**
                     * 按 page 字段跳转到对应页面
                     */
                    JSONObject jsonObject = resultObject.getJSONObject("data");
                    Log.e("ls", "shareClick_data===" + jsonObject);
                    // Several pages reopen this activity with a header flag: qrCode 9,
                    // gotoGCoinExchange 7, joinPersonRecord 14, address 4, edit_address 6, and
                    // address_list 10 with add_url as url2. Any page value not listed does
                    // nothing.
                    String page = jsonObject.optString("page");
                    if ("awardRecord".equals(page)) {
                        RouterUtils.getInstance().goToUserGbList(1);
                    } else if ("otherLottery".equals(page)) {
                        finish();
                    } else if ("qrCode".equals(page)) {
                        String url = jsonObject.optString("url");

                        ShopWebViewActivity.launch(ShopWebViewActivity.this, url, 9);


                    } else if ("gotoGCoinExchange".equals(page)) {//G币兑换
                        String url = jsonObject.optString("url");
                        ShopWebViewActivity.launch(ShopWebViewActivity.this, url, 7);


                    } else if ("gotoAccount".equals(page)) {//跳转到G币账户页
                        RouterUtils.getInstance().goToUserGbList(1);
                    }else if ("gotoTaskCenter".equals(page)) {//跳转到任务中心
                        // Opens the main page with argument 3, then closes this page.
                        RouterUtils.getInstance().intentMainPage(3);
                        finish();
                    } else if ("joinPersonRecord".equals(page)) {//跳转到参与记录页
                        String url = jsonObject.optString("url");
                        ShopWebViewActivity.launch(ShopWebViewActivity.this, url, 14);

                    } else if ("address".equals(page)) {//待完善信息
                        String url = jsonObject.optString("url");
                        ShopWebViewActivity.launch(ShopWebViewActivity.this, url, 4);

                    } else if ("address_list".equals(page)) {//地址管理
                        String url = jsonObject.optString("url");
                        String addUrl = jsonObject.optString("add_url");

                        ShopWebViewActivity.launch(ShopWebViewActivity.this, url, addUrl, 10);

                    } else if ("chat_nim".equals(page)) {//商家客服

                        jsonObject.optString("other_uid");
                        // Sends the user to login when no token is stored; this branch does
                        // nothing else.
                        if (Strings.isBlank(UserInfoControl.getUserToken())) {
                            RouterUtils.getInstance().launchLogin();
                        }

                    } else if ("save_address".equals(page)) {//保存成功，回退上一页

                        finish();

                    } else if ("edit_address".equals(page)) {//编辑_回跳到编辑页
                        String url = jsonObject.optString("url");
                        ShopWebViewActivity.launch(ShopWebViewActivity.this, url, 6);
                    } else if ("shopShare".equals(page)) {//点击分享
                        JSONObject commodityInfo = jsonObject.optJSONObject("commodityInfo");
                        // commodityInfo is turned back into JSON text and parsed into a ShopBean
                        // for the share screen.
                        ShopBean shopShareBean = JsonUtils.fromJson(commodityInfo.toString(), ShopBean.class);
                        RouterUtils.getInstance().gotoTaoBaoKeShareUI(shopShareBean);
                    } else if ("jumpModule".equals(page)) {//跳转模块
                        String url = jsonObject.optString("url");
                        RouterUtils.getInstance().intentPage(url);
                    }

                } else if ("shareInfo".equals(method)) {
                    /**
                     * 直接展示分享
                     */
                    final ShareBean shareBean = new ShareBean();
                    // Shows the share dialog with whatever makeShareInfo: last stored; fields stay
                    // null if the page never sent that command.
                    shareBean.setContent(shareContent);
                    shareBean.setTitle(shareTitle);
                    shareBean.setUrl(shareurl);
                    shareBean.setMini_path(shareMini_path);
                    shareBean.setMini_icon(shareMini_icon);
                    shareBean.setImage_url(shareThumb);
                    shareBean.setXcx_qrcode_url(shareXcx_qrcode_url);
                    GfanShareUtils.showShareDialog(shareBean);


                } else if ("shareClick:".equals(method)) {
                    /**
                     * 监听分享点击
                     */
                    JSONObject jsonObject = resultObject.getJSONObject("data");
                    Log.e("ls", "shareClick=========" + jsonObject);

                    // qq shares to QQ, wechat to a WeChat chat as a mini program card or a web
                    // page, friend to WeChat moments, and sina to Weibo; any other name does
                    // nothing.
                    String thirdName = jsonObject.optString("thirdName");
                    if ("qq".equals(thirdName)) {
                        shareToQQ();

                    } else if ("wechat".equals(thirdName)) {
                        if (!TextUtils.isEmpty(shareMini_icon) && !TextUtils.isEmpty(shareMini_path) && !"null".equals(shareMini_path) && !"null".equals(shareMini_icon)) {
                            shareToWeiniProgram();
                        } else {
                            shareToWeChat(false);
                        }


                    } else if ("friend".equals(thirdName)) {
                        shareToWeChat(true);

                    } else if ("sina".equals(thirdName)) {
                        shareToSina();

                    }


                } else if ("saveImg".equals(method)) {

                    /**
                     * 保存图片方法
                     */
                    JSONObject jsonObject = resultObject.getJSONObject("data");
                    String imgUrl = jsonObject.optString("imgUrl");
                    Log.e("lscxd", "imgUrl=========" + imgUrl);
                    // savePicture treats imgUrl as base64 image data, with an optional data URL
                    // prefix that it strips.
                    savePicture(imgUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    private void initShare() {
        // Registers the WeChat API, subscribes this activity to EventBus for WechatTypeEB results
        // and registers the Weibo share handler; the EventBus registration is undone in onDestroy.
        iwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WX_APP_ID");
        iwxapi.registerApp("YOUR_WX_APP_ID");
        //注册EventBus
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        //第一：默认初始化
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        shareHandler.setProgressColor(0xff33b5e5);

    }

    public static Bitmap capture(Activity activity) {
        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        return activity.getWindow().getDecorView().getDrawingCache();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WechatTypeEB event) {
        // Shows the cancel toast only when the event type equals CANCLE; a SHARE event never shows
        // it.
        if (!WXEntryActivity.Type.SHARE.equals(event.getType()) && WXEntryActivity.Type.CANCLE.equals(event.getType())) {
            ToastUtil.showToast(this, "取消分享");
        }
    }


    private void shareToSina() {
        // Sends text and image together; the image is the prefetched thumbnail or the logo_share
        // fallback.
        WeiboMultiMessage message = new WeiboMultiMessage(); // 初始化微博的分享消息
        message.textObject = getTextObj(); // 设置文本
        message.imageObject = getImageObj(); // 设置图片
        shareHandler.shareMessage(message, false);
    }

    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        textObject.text = shareTitle + shareurl;
        textObject.title = shareTitle;
        textObject.actionUrl = "";
        return textObject;
    }

    // 获取分享的网页。
    private WebpageObject getWebpageObj() {
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = shareTitle;
        mediaObject.description = shareContent;
        // 设置 Bitmap 类型的缩略图到网页对象里
        mediaObject.setThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        mediaObject.actionUrl = url;
        mediaObject.defaultText = "示例应用";
        return mediaObject;
    }

    private ImageObject getImageObj() {
        ImageObject imageObject = new ImageObject();

        imageObject.setImageObject(bitmap == null ? BitmapFactory.decodeResource(getResources(), R.drawable.logo_share) : bitmap);
        return imageObject;
    }


    /**
     * 分享到QQ好友
     */
    private void shareToQQ() {
        // Sends a default link share from the stored fields, passing shareThumb as an image URL
        // rather than the prefetched bitmap; listener reports the outcome.
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, shareTitle);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareContent);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareurl);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareThumb);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
        tencent.shareToQQ(this, params, listener);
    }


    /**
     * 分享到微信好友
     *
     * @param isMoments 是否分享微信朋友圈，false，微信好友，true,朋友圈
     */
    private void shareToWeChat(boolean isMoments) {
        // Without the WeChat app installed, only a toast is shown and nothing is sent.
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtil.showToast(getApplicationContext(), "请先安装微信客户端");
            return;
        }
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = shareurl;
        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        msg.title = shareTitle;
        msg.description = shareContent;
        // getShareBitmap fetches shareThumb again on the calling thread instead of reading the
        // prefetched bitmap.
        msg.thumbData = Util.getBitmapBytes(getShareBitmap(), false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based transaction id built from the current milliseconds.
        req.transaction = System.currentTimeMillis() + "";
        req.message = msg;
        req.scene = isMoments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }

    /**
     * 分享到微信小程序
     */
    private void shareToWeiniProgram() {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // The card's web page fallback is the activity's launch url, not shareurl, and the card is
        // always sent to a single chat.
        miniProgramObj.webpageUrl = url;//低版本的网页连接
        miniProgramObj.userName = "YOUR_WX_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = shareMini_path;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareTitle;
        msg.description = shareContent;

        Bitmap shareBitmap = bitmap == null ? BitmapFactory.decodeResource(getResources(), R.drawable.logo_share) : bitmap;

        msg.thumbData = Util.bmpToByteArray(shareBitmap, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.message = msg;
        iwxapi.sendReq(req);
    }

    private Bitmap getShareBitmap() {
        // Loads shareThumb at 300x300 and falls back to the bundled share_gf_icon when the load
        // returns null.
        Bitmap bitmap = ImageUtil.getBitmap(mContext, shareThumb, 300, 300);
        if (bitmap == null) {
            return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_gf_icon);
        }
        return bitmap;
    }


    @Override
    protected void onDestroy() {
        // Blanks the page and clears history and cache, then detaches the WebView from its parent
        // before destroying it. Also unregisters EventBus and resets the static header flag to 0
        // for the next launch.
        if (mMyWebView != null) {
            mMyWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mMyWebView.clearHistory();
            mMyWebView.clearCache(true);
            ((ViewGroup) mMyWebView.getParent()).removeView(mMyWebView);
            mMyWebView.destroy();
            mMyWebView = null;
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        NAV_FLAG_NAME = 0;

        super.onDestroy();
    }

    private boolean savePicture(String base64) {
        // Keeps only the text after the first comma, so "data:image/png;base64,AAAA" becomes
        // "AAAA", while a string without a comma is used whole because indexOf gives -1 and -1
        // plus 1 is 0.
        String endString = base64.substring(base64.indexOf(",") + 1);
        File screenShot = null;
        // The file goes to DCIM/Camera on external storage and is named with the current
        // milliseconds plus .png.
        File path = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator);
        screenShot = new File(path, System.currentTimeMillis() + ".png");
        String pic = screenShot.toString();
        byte[] decode = Base64.decode(endString, Base64.DEFAULT);
        for (int i = 0; i < decode.length; i++) {
            if (decode[i] < 0) {
                decode[i] += 256;
            }
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(pic);
            out.write(decode);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write returns false before the media scanner broadcast and the success
            // toast.
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
        // Asks the media scanner to index the new file so it shows up in galleries.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(screenShot));
        mContext.sendBroadcast(intent);
        ToastUtil.showToast(mContext, "保存成功");
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The WebView's own pause and resume follow onStop and onStart, while the JavaScript
        // timers, which are shared by every WebView in the process, follow onPause and onResume.
        mMyWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMyWebView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMyWebView.resumeTimers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mMyWebView.onPause();
    }

    @Override
    public void onBackPressed() {
        // Walks back through web history first; the activity closes only when the page has no
        // history.
        if (mMyWebView.canGoBack()) {
            mMyWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Keeps navigation inside the WebView for http links, routes other schemes to apps, tracks
     * pageUrl and switches between page and error view.
     */
    @SuppressWarnings("deprecation")
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Log.i("wsc", "shouldOverrideUrlLoading = " + url);
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                Log.i("wsc", "shouldOverrideUrlLoading = " + url);
                return false;
            }
            try {
                if (url.startsWith("intent://")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                        // When no activity resolves the intent, the URL is still consumed and
                        // nothing opens.
                        if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                            startActivityIfNeeded(intent, -1);
                        }
                        return true;
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
                // 此部分代码解析的是一个自定义的 schema 协议地址，并跳转到原生的页面
                if (!url.startsWith("http")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Updated on every navigation, so the bridge checks the page now loading rather than
            // the launch address.
            pageUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                // For a failed main page the error callback has already set the flag; clearing it
                // here lets the next load start clean.
                if (!isLoadingError) {
                    mMyWebView.setVisibility(View.VISIBLE);
                    showCompleted();
                } else {
                    isLoadingError = false;
                    mMyWebView.setVisibility(View.GONE);
                    showError();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 6.0以上使用
         *
         * @param view
         * @param request
         * @param error
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Handled here only on API 23 and above, and only for the main frame; the deprecated
            // overload below returns early on those versions, so each failure is handled once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 主页面加载出错时显示错误页
                if (request.isForMainFrame()) {
                    showError();
                    mMyWebView.setVisibility(View.GONE);
                    isLoadingError = true;


                }
            }
        }

        /**
         * 6.0以下使用（已弃用）
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            showError();
            mMyWebView.setVisibility(View.GONE);
            isLoadingError = true;

        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every certificate error cancels the request instead of proceeding.
            handler.cancel();
        }
    }

    /**
     * Reports the outcome of a QQ share with a toast for success, failure or cancel.
     */
    class MyUiListener implements IUiListener {
        private final WeakReference<Activity> weakReference;

        public MyUiListener(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onComplete(Object o) {
            ToastUtil.showToast(ShopWebViewActivity.this, "分享成功");

        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showToast(ShopWebViewActivity.this, "分享失败");
        }

        @Override
        public void onCancel() {
            ToastUtil.showToast(ShopWebViewActivity.this, "分享取消");
        }
    }


}
