/*
 * Shows a web page in an embedded WebView and lets page script reach native features. These are
 * user info, header control, navigation, payment, image saving, and sharing to QQ, WeChat and
 * Weibo. initViews reads the intent or deep link, then initView builds the header, WebView
 * settings and clients. It registers one bridge class under two script names and loads the page.
 * Page script mostly calls performProcess with a JSON method name. makeShareInfo fills share
 * fields that the later share calls read. onPageStarted keeps pageUrl current for the bridge's
 * domain check, and the static NAV_FLAG_NAME carries a title choice from launch into the next
 * screen.
 */
package cn.net.vellazo.world.module.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.PayBean;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.bean.TitleBean;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.eventbus.PayOkEvent;
import cn.net.vellazo.world.eventbus.WechatTypeEB;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.retrofit.ApiService;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.RetrofitService;
import cn.net.vellazo.world.share.GfanShareUtils;
import cn.net.vellazo.world.share.bean.ShareBean;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.Downloader;
import cn.net.vellazo.world.utils.FileUtil;
import cn.net.vellazo.world.utils.H5UrlControl;
import cn.net.vellazo.world.utils.ImageUtil;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.LogUtils;
import cn.net.vellazo.world.utils.NetUtils;
import cn.net.vellazo.world.utils.RequestParamUtil;
import cn.net.vellazo.world.utils.RequestUtil;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.SystemUtil;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.widget.MyWebView;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.header.NavView;
import cn.net.vellazo.world.wxapi.WXEntryActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.barlibrary.ImmersionBar;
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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A web screen configured by intent extras and a static title flag. It starts no MVP presenter,
 * and it registers with EventBus in initShare and unregisters in onDestroy.
 */
public class PublicWebViewActivity extends GfanBaseActivity {
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String SCOPE = "all";
    /**
     * Created in initViews, before any page can load. shareToQQ passes both to the QQ SDK, and
     * listener turns the result into a toast.
     */
    public Tencent tencent;
    public MyUiListener listener;
    /**
     * Package-private so the generated injector can assign them. Each is filled from the intent
     * extra with the same name.
     */
    String title;
    String url;
    boolean needReload;
    int goneTitleBar;
    WalletsBean walletsBean;

    private NavView mHeadView;
    @BindView(R.id.activity_webView)
    MyWebView mMyWebView;
    private ProgressBar progressBar1;
    /**
     * Set by onReceivedError for a main-frame failure. The next onPageFinished reads it, resets
     * it, and shows the error view instead of the page.
     */
    private boolean isLoadingError = false;
    private WbShareHandler shareHandler;
    private Tencent mTencent;
    private IWXAPI iwxapi; //微信 第三方 APP 和微信通信的 openapi 接口
    /**
     * Share thumbnail filled on a background thread by loadShareIcon. The Weibo image object and
     * the mini program share read it and fall back to a bundled logo while it is still null.
     */
    private Bitmap bitmap;
    /**
     * The share fields are filled by the page's makeShareInfo: call and read by every share path.
     * Until that call runs they are null, and afterwards a missing key becomes an empty string
     * through optString.
     */
    private String shareTitle;
    private String shareContent;
    private String shareurl;
    private String shareMini_path;
    private String shareMini_icon;
    private String shareThumb;
    private String shareXcx_qrcode_url;
    /**
     * Taken from the url2 extra. It is not loaded as the page; with title flag 10 the header's add
     * button opens it.
     */
    private String url2;
    /**
     * Set by showTitle from page script. Tapping the right header icon routes to it when it is
     * non-empty.
     */
    private String jumpUrl;
    /**
     * When showTitle sets it, the back icon closes the screen at once instead of stepping back
     * through WebView history.
     */
    private boolean isFinish = false;
    /**
     * 当前显示的页面地址，js 桥据此只为应用自己的页面服务
     */
    private volatile String pageUrl;
    /**
     * Static, so a launch overload can set it and the next screen's initView reads it when that
     * screen has no title extra. It is shared by all instances, and onDestroy resets it to 0.
     */
    private static int NAV_FLAG_NAME = 0;
    @BindView(R.id.rl_content)
    RelativeLayout mContentRootView;
    @BindView(R.id.rl_root)
    RelativeLayout rootView;
    @BindView(R.id.iv_qr_code)
    ImageView mQrCodeIv;
    @BindView(R.id.iv_qr_code_bg)
    ImageView mQrCodeBgIv;
    @BindView(R.id.rl_invite)
    View mInviteRl;

    @Override
    protected int getLayoutId() {
        return R.layout.web_activity_public_webview;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    /**
     * Order matters here. Injection runs first so the title, url and flags are set before a deep
     * link may replace url. initView loads the page only after url is final. The goneTitleBar
     * switch runs last because goneTitle uses mHeadView and progressBar1, which initView looks up.
     */
    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        initShareResult();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();

        enableSliding = true;
        if (null != getIntent()) {
            Intent intent = getIntent();
            Uri uri = intent.getData();
            String datastrings = intent.getDataString();
            // A deep link can name the target page in its url2 query parameter, and that value
            // replaces the injected url. Checking the raw data string first skips the query lookup
            // for links that lack it.
            if (null != uri && !TextUtils.isEmpty(datastrings)) {
                if (datastrings.contains("url2")) {
                    url = uri.getQueryParameter("url2");
                }
            }
            // This url2 extra is separate from the query parameter of the same name. It only feeds
            // the add button of title flag 10.
            url2 = getIntent().getStringExtra("url2");

            // Any non-empty outside_page parameter takes priority over both the extra and the
            // deep-link url2. The page then loads the task list address held by H5UrlControl.
            if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter("outside_page"))) {
                url = H5UrlControl.getH5UrlBeanInfo().getTask_list_url();
            }
        }

        initShareView();

        tencent = Tencent.createInstance("YOUR_TENCENT_APP_ID", getApplicationContext());

        initTitle();
        initLoadView();
        initLeftBack();

        listener = new MyUiListener(this);
        Log.e("ls", "pub_url===" + url);
        Log.e("ls", "pub_url_title===" + title);
        initView();
        initShare();

        // Value 1 keeps a transparent floating back button over a page that starts at the top.
        // Value 2 hides the header entirely. Any other value, including the default 0, keeps the
        // normal header and adds the top menu.
        switch (goneTitleBar) {
            case 1:
                goneTitle();
                break;
            case 2:
                goneTitleHeader();
                break;
            default:
                initTopMenu(rootView);
        }

    }

    /**
     * 隐藏导航兰
     */
    private void goneTitle() {
        // Guarded to API 17 and above because RelativeLayout.LayoutParams.removeRule needs that
        // level. On older devices the header stays unchanged. showTitle also calls this when the
        // page asks for no title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mHeadView.getLeftIV().setImageResource(R.drawable.ic_black_back);
            mHeadView.setBackgroundColor(getResources().getColor(R.color.transparent));
            mHeadView.getTitleTV().setVisibility(View.GONE);
            mHeadView.hideRightImage();
            mHeadView.getRightTv().setVisibility(View.GONE);

            int padding = ScreenTools.dip2px(PublicWebViewActivity.this, 10);

            mHeadView.getLeftIV().setPadding(padding, padding, padding, padding);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mHeadView.getLayoutParams();
            // The header moves down by the status bar height, so the back icon sits below the
            // status bar rather than under it.
            lp.topMargin = getStatusBarHeight();
            mHeadView.setLayoutParams(lp);

            // Removing the BELOW rule lets the web view, loading view and progress bar start at
            // the parent's top instead of under the header. The web view still keeps a margin of
            // the status bar height plus 10dp.
            RelativeLayout.LayoutParams webViewLP = (RelativeLayout.LayoutParams) mMyWebView.getLayoutParams();
            webViewLP.removeRule(RelativeLayout.BELOW);
            webViewLP.topMargin = getStatusBarHeight() + ScreenTools.dip2px(PublicWebViewActivity.this, 10);
            mMyWebView.setLayoutParams(webViewLP);

            RelativeLayout.LayoutParams loadLp = (RelativeLayout.LayoutParams) mLoadViewNl.getLayoutParams();
            loadLp.removeRule(RelativeLayout.BELOW);
            mLoadViewNl.setLayoutParams(loadLp);

            RelativeLayout.LayoutParams progressLp = (RelativeLayout.LayoutParams) progressBar1.getLayoutParams();
            progressLp.removeRule(RelativeLayout.BELOW);
            progressBar1.setLayoutParams(progressLp);

        }
    }

    private void goneTitleHeader() {
        // Hides the header and pushes the whole content block down by the status bar height, which
        // keeps the page clear of the status bar.
        mHeadView.setVisibility(View.GONE);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mContentRootView.getLayoutParams();
        lp.topMargin = getStatusBarHeight();
        mContentRootView.setLayoutParams(lp);
    }

    private void initShareView() {
        // Sizes the poster background image to the screen size stored on the application class.
        // The cast requires the image's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mQrCodeBgIv.getLayoutParams();
        layoutParams.width = GfanApplication.screenWidth;
        layoutParams.height = GfanApplication.screenHeight;
        mQrCodeBgIv.setLayoutParams(layoutParams);
    }

    @Override
    public void getData() {
        // Retry action that reloads the current page. If the reload fails, onReceivedError and
        // onPageFinished switch to the error view again.
        mMyWebView.reload();
        showCompleted();
    }

    /**
     * The flag is not sent as an extra; it goes into the static NAV_FLAG_NAME. The new screen uses
     * it only because no title extra is passed here.
     */
    public static void launch(Context context, String url, int flag) {
        Intent intent = new Intent(context, PublicWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
        NAV_FLAG_NAME = flag;
    }

    /**
     * Passes a title, so the new screen shows that title and leaves NAV_FLAG_NAME unchanged.
     */
    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, PublicWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Also passes url2. performProcess uses this with flag 10 so the new screen's add button can
     * open the url2 page.
     */
    public static void launch(Context context, String url, String url2, int flag) {
        Intent intent = new Intent(context, PublicWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("url2", url2);
        context.startActivity(intent);
        NAV_FLAG_NAME = flag;
    }

    /**
     * Builds the header actions, chooses the title, and configures the WebView with its clients,
     * bridge and download handling, then loads url. pageUrl is set before loadUrl, so the bridge's
     * domain check already covers the first page before onPageStarted fires.
     */
    private void initView() {
        mHeadView = (NavView) findViewById(R.id.public_nav);
        mHeadView.getLeftIV().setImageResource(R.drawable.ic_black_back);
        mHeadView.getLeftIV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFinish is set, the screen closes even if the WebView has history.
                // Otherwise the icon acts like the system back key.
                if (isFinish) {
                    finish();
                } else {
                    if (mMyWebView.canGoBack()) {
                        mMyWebView.goBack();
                    } else {
                        finish();
                    }
                }

            }
        });

        mHeadView.getRightIV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(jumpUrl)) {
                    RouterUtils.getInstance().intentPage(jumpUrl);
                }
            }
        });

        // An explicit title takes priority. Otherwise NAV_FLAG_NAME picks a fixed label; for
        // example, the qrCode page action launches with 9 and gets the QR invite label. Values
        // with no case show a generic details label, and onReceivedTitle later replaces whichever
        // label was chosen.
        if (!TextUtils.isEmpty(title)) {
            mHeadView.getTitleTV().setText(title);
        } else {
            switch (NAV_FLAG_NAME) {
                case 1:
                    mHeadView.getTitleTV().setText("抽奖");
                    break;
                case 2:
                    mHeadView.getTitleTV().setText("阅读收益");
                    break;
                case 3:
                    mHeadView.getTitleTV().setText("新人专享");
                    break;
                case 4: {
                    mHeadView.getTitleTV().setText("完善收货地址");
                    break;
                }
                case 5:
                    mHeadView.getTitleTV().setText("添加收货地址");
                    break;
                case 6:
                    mHeadView.getTitleTV().setText("编辑收货地址");
                    break;
                case 7:
                    mHeadView.getTitleTV().setText("G币兑换");
                    break;
                case 8:
                    mHeadView.getTitleTV().setText("邀请好友");
                    break;
                case 9:
                    mHeadView.getTitleTV().setText("二维码邀请");
                    break;
                // Only flag 10 shows the right text button. It reopens this screen on url2 with
                // flag 5, the add-address title.
                case 10:
                    mHeadView.getTitleTV().setVisibility(View.VISIBLE);
                    mHeadView.getTitleTV().setText("完善收货地址");
                    mHeadView.getRightTv().setText("添加");
                    mHeadView.getRightTv().setTextColor(getResources().getColor(R.color.home_back_selected));
                    mHeadView.getRightTv().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            launch(PublicWebViewActivity.this, url2, 5);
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

        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // 初始化WebView
        initWebSettings();
        mMyWebView.setWebViewClient(new MyWebViewClient());

        mMyWebView.setWebChromeClient(new WebChromeClient() {

            private WebChromeClient.CustomViewCallback mCustomViewCallback;
            private View mCustomView;


            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Only one fullscreen custom view is allowed at a time. A second request is
                // refused by reporting it hidden straight away.
                if (this.mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                this.mCustomView = view;

                // The video view is added to the root and the normal content is hidden. The screen
                // is forced to landscape until onHideCustomView restores portrait.
                rootView.addView(mCustomView);
                rootView.setBackgroundColor(getResources().getColor(R.color.gfan_color_000000));
                mCustomViewCallback = callback;
                mContentRootView.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            }

            @Override
            public void onHideCustomView() {
                // The content is shown again before the null check, so a hide call with no active
                // custom view still restores the page.
                mContentRootView.setVisibility(View.VISIBLE);
                if (mCustomView == null) {
                    return;
                }
                mCustomView.setVisibility(View.GONE);
                rootView.removeView(mCustomView);
                rootView.setBackgroundColor(getResources().getColor(R.color.gfan_color_ffffff));
                //回调
                mCustomViewCallback.onCustomViewHidden();
                mCustomView = null;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                super.onHideCustomView();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // Progress runs from 0 to 100. At 100 the bar hides; any lower value shows it and
                // sets it, so a new navigation makes it visible again.
                if (newProgress == 100) {
                    progressBar1.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar1.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar1.setProgress(newProgress);//设置进度值
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's own title overrides the one chosen in initView or set by showTitle
                // whenever a new title is received.
                mHeadView.getTitleTV().setText(title);
            }
        });
        // Two separate instances of the same bridge class are registered under two names. Script
        // calling either window.Android or window.mengchuang reaches the same methods.
        AndroidBridge androidBridge = new AndroidBridge(this);
        mMyWebView.addJavascriptInterface(androidBridge, "Android");
        AndroidBridge mengchuangBridge = new AndroidBridge(this);
        mMyWebView.addJavascriptInterface(mengchuangBridge, "mengchuang");

        // 设置WebView的DownloadListener
        mMyWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Posted to the main thread before the permission check. Without storage
                // permission the request dialog is shown and this download is dropped, so the user
                // must start it again. Only URLs ending in apk are downloaded, in the background
                // under a name taken from the URL; other downloads are ignored.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ContextCompat.checkSelfPermission(PublicWebViewActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(PublicWebViewActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        } else {
                            try {
                                if (url.endsWith("apk")) {
                                    Downloader downloader = new Downloader(PublicWebViewActivity.this);
                                    ToastUtil.showToast(PublicWebViewActivity.this, "后台下载中...");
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
        // If url is still null here, no extra and no deep link supplied a page.
        mMyWebView.loadUrl(url);

        // Only the connection state at creation time is checked here. Later failures come through
        // MyWebViewClient.onReceivedError.
        if (!NetUtils.isNetworkConnected(mContext)) {
            showError();
        }
        showCompleted();
    }

    /**
     * JavaScript must stay enabled for the bridge and the RefreshData calls. LOAD_NO_CACHE makes
     * every load fetch from the network. DOM storage and the database stay enabled, with their
     * files in the app's private directories.
     */
    private void initWebSettings() {
        WebSettings setting = mMyWebView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);

        setting.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        setting.setPluginState(WebSettings.PluginState.ON);

        setting.setJavaScriptCanOpenWindowsAutomatically(true);

        //自适应屏幕
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        //默认缩放展示
        setting.setUseWideViewPort(true);//是否使用 javascript 解析 meta 中的 viewport 属性
        setting.setLoadWithOverviewMode(true);

        setting.setCacheMode(WebSettings.LOAD_NO_CACHE); //不走缓存
        setting.setDomStorageEnabled(true);
        setting.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        // The limit is 5 * 1024 * 1024, which is 5,242,880 bytes.
        setting.setAppCacheMaxSize(5 * 1024 * 1024);
        setting.setDatabaseEnabled(true);
        setting.setDisplayZoomControls(false);
        setting.setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, hence the guard. The mode chosen lets an
        // https page load http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Lets page media start playing without a user tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setting.setMediaPlaybackRequiresUserGesture(false);
        }

        setting.setDatabasePath(getApplicationContext().getDir("db", Context.MODE_PRIVATE).getPath());

    }

    /**
     * 应用自己的网页域名（含子域名）：只有这些 http(s) 页面可以经 js 桥取用户信息、打开应用页面
     */
    private static final String[] APP_WEB_DOMAINS = {"app.example", "app-web.example", "h5.example", "docs.example",
            "activity.example", "web.example", "share.example", "shop.example", "info.example", "x.example"};

    /**
     * Returns true only for http or https URLs whose lowercased host equals a listed domain or
     * ends with a dot plus one. For example, h5.example and a.h5.example pass, while xh5.example
     * fails because the dot is required. A null, empty or hostless URL, or any other scheme,
     * returns false.
     */
    static boolean isAppPage(String pageUrl) {
        Uri uri = TextUtils.isEmpty(pageUrl) ? null : Uri.parse(pageUrl);
        if (uri == null || uri.getHost() == null
                || !("https".equalsIgnoreCase(uri.getScheme()) || "http".equalsIgnoreCase(uri.getScheme()))) {
            return false;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language before the
        // comparisons.
        String host = uri.getHost().toLowerCase(Locale.ROOT);
        for (String domain : APP_WEB_DOMAINS) {
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    private class AndroidBridge {
        private Context context;

        public AndroidBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public String getCommodityInfo() {
            return null;
        }

        /**
         * Returns a JSON string with the user's token, uid, name, icon and member status. When the
         * launch supplied walletsBean, the wallet data is added as a nested JSON string made by
         * Gson. org.json leaves out a key whose value is null. The result is null for pages
         * outside the allowed domains or when a put throws.
         */
        @JavascriptInterface
        public String getInfoWithJS() {
            if (!isAppPage(pageUrl)) {
                return null;
            }
            JSONObject obj = null;
            String info = null;
            try {
                obj = new JSONObject();
                String token = UserInfoControl.getUserToken();
                String uid = UserInfoControl.getUserId() + "";
                String userName = "";
                if (UserInfoControl.getUserInfo() != null) {
                    userName = UserInfoControl.getUserInfo().getName();
                }
                String icon = UserInfoControl.getPortrait();
                // The member status is stored as an int and sent to the page as its decimal
                // string.
                String memberStatus = Cfsp.getInstance().getInt("memberStatus") + "";

                obj.put("token", token);
                obj.put("uid", uid);
                obj.put("userName", userName);
                obj.put("user_icon", icon);
                obj.put("memberStatus", memberStatus);
                if (walletsBean != null) {
                    obj.put("wallets", new Gson().toJson(walletsBean, WalletsBean.class));
                }

                info = obj.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return info;
        }

        @JavascriptInterface
        public void finish() {
            PublicWebViewActivity.this.finish();
        }

        @JavascriptInterface
        public String getPhoneModel() {
            // Brand and model are joined by one space.
            return SystemUtil.getDeviceBrand() + " " + SystemUtil.getSystemModel();
        }

        /**
         * Expects TitleBean JSON. Empty input, a null parse result, or isShowTitle false all call
         * goneTitle, while malformed JSON is only logged and changes nothing. When the title is
         * shown, isFinish and jumpUrl are always replaced, but the title text and icon change only
         * when non-empty.
         */
        @JavascriptInterface
        public void showTitle(String pubTitleBean) {
            if (!isAppPage(pageUrl)) {
                return;
            }
            // Posted to the main thread because it changes views. The domain check has already
            // passed on the bridge thread.
            runOnUiThread(() -> {
            if (!TextUtils.isEmpty(pubTitleBean)) {
                Gson gson = new Gson();
                try {
                    TitleBean titleBean = gson.fromJson(pubTitleBean, TitleBean.class);
                    if (titleBean != null) {
                        if (titleBean.isIsShowTitle()) {
                            mHeadView.setVisibility(View.VISIBLE);
                            isFinish = titleBean.isIsFinish();
                            jumpUrl = titleBean.getJumpUrl();
                            if (!TextUtils.isEmpty(titleBean.getTitle())) {
                                mHeadView.setTitle(titleBean.getTitle());
                            }
                            if (!TextUtils.isEmpty(titleBean.getIcon())) {
                                GlideUtils.loadImage(context, titleBean.getIcon(), mHeadView.getRightIV());
                            }

                        } else {
                            goneTitle();
                        }

                    } else {
                        goneTitle();
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            } else {
                goneTitle();
            }

            });
        }

        @JavascriptInterface
        public int getAppVersion() {
            return Util.getVersionCode(PublicWebViewActivity.this);
        }

        /**
         * Dispatches on the JSON method string and ignores unknown methods. makeShareInfo: and
         * shareClick: include a trailing colon that must match exactly. A JSONException from bad
         * JSON, a missing method or a missing data object read by getJSONObject is logged and ends
         * the call.
         */
        @JavascriptInterface
        public void performProcess(String json) {
            if (!isAppPage(pageUrl)) {
                return;
            }
            try {
                JSONObject resultObject = new JSONObject(json);

                String method = resultObject.getString("method");
                Log.e("ls", "method=========" + json);
                // Stores the share fields for later share calls. If a poster object with conImg is
                // present, its background and QR images load into the two poster views on the main
                // thread.
                if ("makeShareInfo:".equals(method)) {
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
                    JSONObject posterObject = jsonObject.optJSONObject("poster");
                    if (posterObject != null) {
                        JSONObject conImgObject = posterObject.optJSONObject("conImg");
                        if (conImgObject != null) {
                            String bgUrl = conImgObject.optString("bg");
                            String qrCodeUrl = conImgObject.optString("qrCode");
                            runOnUiThread(() -> {
                                GlideUtils.loadImage(PublicWebViewActivity.this, bgUrl, mQrCodeBgIv);
                                GlideUtils.loadImage(PublicWebViewActivity.this, qrCodeUrl, mQrCodeIv);
                            });
                        }

                    }

                    // The background thumbnail is the mini program icon only when both mini fields
                    // are non-empty and not the text null; otherwise it is thumb. For example,
                    // mini_path set with an empty mini_icon falls back to thumb.
                    if (TextUtils.isEmpty(shareMini_icon) || TextUtils.isEmpty(shareMini_path) || "null".equals(shareMini_path) || "null".equals(shareMini_icon)) {
                        loadShareIcon(shareThumb);
                    } else {
                        loadShareIcon(shareMini_icon);
                    }

                } else if ("gotoLogin".equals(method)) {

                    RouterUtils.getInstance().launchLogin();

                } else if ("getPageTitle".equals(method)) {
                    JSONObject jsonObject = resultObject.getJSONObject("data");
                    String title = jsonObject.optString("pageTitle");
                    runOnUiThread(() -> mHeadView.getTitleTV().setText(title));
                } else if ("gotoPage".equals(method)) {
                    JSONObject jsonObject = resultObject.getJSONObject("data");
                    Log.e("ls", "gotoPageClick_data===" + jsonObject);
                    String gotoPage = jsonObject.optString("page");
                    if ("awardRecord".equals(gotoPage)) {
                        //中奖纪录
                        RouterUtils.getInstance().goToUserGbList(1);
                    } else if ("otherLottery".equals(gotoPage)) {
                        //完善地址抽奖/免费领取抽奖
                        finish();

                    } else if ("qrCode".equals(gotoPage)) {//二维码邀请
                        String url = jsonObject.optString("url");
                        launch(PublicWebViewActivity.this, url, 9);
                    } else if ("gotoGCoinExchange".equals(gotoPage)) {//G币兑换（充值）
                        String url = jsonObject.optString("url");
                        launch(PublicWebViewActivity.this, url, 7);
                    } else if ("gotoAccount".equals(gotoPage)) {
                        //跳转G币明细(中奖记录)
                        RouterUtils.getInstance().goToUserGbList(1);
                    } else if ("gotoTaskCenter".equals(gotoPage)) {
                        //返回
                        RouterUtils.getInstance().intentMainPage(4);
                        finish();
                    } else if ("joinPersonRecord".equals(gotoPage)) {
                        //参与记录
                        String url = jsonObject.optString("url");
                        launch(PublicWebViewActivity.this, url, 14);
                    } else if ("address".equals(gotoPage)) {//完善收货地址
                        String url = jsonObject.optString("url");
                        launch(PublicWebViewActivity.this, url, 4);
                    } else if ("address_list".equals(gotoPage)) {//地址列表
                        String url = jsonObject.optString("url");
                        String add_url = jsonObject.optString("add_url");
                        launch(PublicWebViewActivity.this, url, add_url, 10);
                    } else if ("chat_nim".equals(gotoPage)) {
                        jsonObject.optString("other_uid");
                        if (!UserInfoControl.isLogin()) {
                            RouterUtils.getInstance().launchLogin();
                        }
                    } else if ("save_address".equals(gotoPage)) {//保存完善地址/管理收货地址
                        finish();
                    } else if ("edit_address".equals(gotoPage)) {//编辑收货地址
                        String url = jsonObject.optString("url");
                        launch(PublicWebViewActivity.this, url, 6);
                    } else if ("shopShare".equals(gotoPage)) {//分享淘宝商品

                        JSONObject commodityInfoJson = jsonObject.optJSONObject("commodityInfo");

                        ShopBean commodityInfo = JsonUtils.fromJson(commodityInfoJson.toString(), ShopBean.class);

                        RouterUtils.getInstance().gotoTaoBaoKeShareUI(commodityInfo);
                    } else if ("jumpModule".equals(gotoPage)) {
                        // Routes to the given url and closes this screen only when finishPage is
                        // true; a missing finishPage is read as false.
                        String url = jsonObject.optString("url");
                        boolean finishPage = jsonObject.optBoolean("finishPage");
                        RouterUtils.getInstance().intentPage(url);
                        if (finishPage) {
                            finish();
                        }
                    }
                } else if ("shareInfo".equals(method)) {
                    // Opens the shared dialog with whatever makeShareInfo last stored, or nulls if
                    // it never ran.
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
                    // Picks the channel by thirdName. wechat sends the mini program card only when
                    // both mini fields pass the same test as in makeShareInfo, otherwise a webpage
                    // link. friend posts to the WeChat timeline, sina to Weibo, and poster shares
                    // a picture of the invite view.
                    JSONObject jsonObject = resultObject.getJSONObject("data");
                    Log.e("ls", "shareClick=========" + jsonObject);
                    String thirdName = jsonObject.optString("thirdName");
                    if ("qq".equals(thirdName)) {
                        shareToQQ();
                    } else if ("wechat".equals(thirdName)) {
                        if (TextUtils.isEmpty(shareMini_icon) || TextUtils.isEmpty(shareMini_path) || "null".equals(shareMini_path) || "null".equals(shareMini_icon)) {
                            shareToWeChat(false);
                        } else {
                            shareToWeiniProgram();
                        }
                    } else if ("friend".equals(thirdName)) {
                        shareToWeChat(true);
                    } else if ("sina".equals(thirdName)) {
                        shareToSina();
                    } else if ("poster".equals(thirdName)) {//生成海报并分享保存
                        // Runs on the main thread because it draws a view. The capture is saved as
                        // a JPEG named by the current time, then sent to a WeChat chat as an image
                        // with a 100x100 scaled copy as its thumbnail. A failed save is only
                        // logged. The full bitmap is recycled after scaling, so only the scaled
                        // copy may be used afterwards.
                        runOnUiThread(() -> {

                            Bitmap bitmap = createViewBitmap(mInviteRl);
                            String photoName = System.currentTimeMillis() + ".jpg";
                            String photoPath = FileUtil.getRootFilePath() + photoName;
                            try {
                                FileUtil.saveBitmap(photoPath, bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            iwxapi = WXAPIFactory.createWXAPI(PublicWebViewActivity.this, "YOUR_WECHAT_APP_ID");
                            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                            if (!iwxapi.isWXAppInstalled()) {
                                dismissDialog();
                                ToastUtil.showToast(PublicWebViewActivity.this, "请先安装微信客户端");
                                return;
                            }
                            WXImageObject imgObj = new WXImageObject();
                            imgObj.imagePath = photoPath;
                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = imgObj;
                            Bitmap thumoBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                            bitmap.recycle();
                            msg.thumbData = Util.getBitmapBytes(thumoBitmap, true);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = System.currentTimeMillis() + "";
                            req.message = msg;
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            iwxapi.sendReq(req);

                        });
                    }


                } else if ("saveImg".equals(method)) {//保存图片
                    // imgUrl is expected to be base64 image data, optionally behind a data URL
                    // header. savePicture drops everything up to the first comma.
                    JSONObject jsonObject = resultObject.getJSONObject("data");
                    String jsonRes = jsonObject.optString("imgUrl");
                    Log.e("lscxd", "imgUrl=========" + jsonRes);
                    savePicture(jsonRes);
                } else if ("shareImg".equals(method)) {//分享B64图片
                    // The base64 image is written to a file first. Nothing is sent when the write
                    // fails and returns an empty path, or when thirdName is neither wechat nor
                    // friend.
                    JSONObject jsonObject = resultObject.getJSONObject("data");
                    String jsonRes = jsonObject.optString("imgUrl");
                    String thirdName = jsonObject.optString("thirdName");
                    String path = getImgPath(jsonRes);
                    if ("wechat".equals(thirdName)) {
                        if (!TextUtils.isEmpty(path)) {
                            shareImgToWeChat(path, false);
                        }
                    } else if ("friend".equals(thirdName)) {
                        if (!TextUtils.isEmpty(path)) {
                            shareImgToWeChat(path, true);
                        }
                    }
                } else if ("h5Sdk".equals(method)) {//支付
                    // Requires a nested data object and adds the app version code to it as
                    // gfan_version before either branch. The pay branch turns that object into a
                    // parameter string for requestPay. The jumpModule branch routes to its url
                    // through intentNoEncryptionPage.
                    JSONObject jsonObject = resultObject.getJSONObject("data");
                    String page = jsonObject.optString("page");
                    JSONObject jsonData = jsonObject.getJSONObject("data");
                    jsonData.put("gfan_version", Util.getVersionCode(GfanApplication.getApp()));

                    if ("pay".equals(page)) {
                        String payParams = RequestParamUtil.getRequestParamString(jsonData);
                        requestPay(payParams);
                    } else if ("jumpModule".equals(page)) {
                        String url = jsonData.optString("url");
                        RouterUtils.getInstance().intentNoEncryptionPage(url);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        @JavascriptInterface
        public void getPayResultData(String data) {
            // Only logs the data and shows a fixed toast.
            Log.i("kk", data);
            ToastUtil.showToast(PublicWebViewActivity.this, "mengchaung");
        }
    }


    /**
     * Posts the pay parameters on an io thread and handles the reply on the main thread. The true
     * argument to observeOn delays an error until queued items are delivered. The dialog shown on
     * subscribe is closed in onComplete or onError. A reply with status 200 and a URL opens that
     * URL in a pay web view, any other status shows return_msg, and an empty or unparsable reply
     * is ignored.
     */
    public void requestPay(String params) {

        RetrofitService.getInstance().create(ApiService.class)
                .getGamePayPost(RequestBodyUtils.getInstance().getPayRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showDialog();
                    }

                    @Override
                    public void onNext(ResponseBody response) {

                        try {
                            String json = RequestUtil.getResponse(response.string());
                            if (TextUtils.isEmpty(json)) {
                                return;
                            }
                            Gson gson = new Gson();
                            PayBean payBean = gson.fromJson(json, PayBean.class);
                            if (null == payBean) {
                                return;
                            }
                            if (payBean.getStatus() == 200) {
                                if (!TextUtils.isEmpty(payBean.getUrl())) {
                                    RouterUtils.getInstance().launchWebView("支付", payBean.getUrl());
                                }
                            } else {
                                ToastUtil.showToast(PublicWebViewActivity.this, payBean.getReturn_msg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });

    }

    /**
     * Draws the view at its current laid-out size into an RGB_565 bitmap, which has no alpha and
     * uses 2 bytes per pixel; 1080x1920 takes about 4 MB. The view must already be laid out,
     * because a width or height of 0 makes createBitmap throw.
     */
    private Bitmap createViewBitmap(View v) {

        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), h, Bitmap.Config.RGB_565);

        Canvas c = new Canvas(bmp);

        v.draw(c);

        return bmp;

    }

    /**
     * Loads the thumbnail at 300x300 off the main thread into the bitmap field. A share made
     * before the load finishes uses the bundled logo instead.
     */
    private void loadShareIcon(final String thumb) {
        final CustomThread thread = new CustomThread();
        thread.addListener(new CustomThread.Listener() {
            @Override
            public void run() {
                bitmap = ImageUtil.getBitmap(PublicWebViewActivity.this, thumb, 300, 300);
                thread.cancel();
            }
        });
        thread.start();
    }

    /**
     * Registers the WeChat API, this activity on EventBus, and the Weibo share handler. onDestroy
     * unregisters EventBus, so the two calls stay paired.
     */
    private void initShare() {
        // 通过 WXAPIFactory 工厂，获取 IWXAPI 的实例

        iwxapi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");

        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        // 注册EventBus
        EventBus.getDefault().register(this);
        //初始化微博分享
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        // The colour is an opaque ARGB value used for the Weibo handler's progress display.
        shareHandler.setProgressColor(0xff33b5e5);
    }


    /**
     * 截图
     */
    public static Bitmap capture(Activity actvity) {
        // Turns on the decor view's drawing cache and returns the cached bitmap of the whole
        // window.
        actvity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        return actvity.getWindow().getDecorView().getDrawingCache();
    }


    /**
     * Runs on the main thread after a payment success event and calls the page's global
     * RefreshData function.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayOkEvent event) {
        //刷新webView
        mMyWebView.loadUrl("javascript:RefreshData()");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WechatTypeEB event) {
        // Only the CANCLE event type shows the cancel toast; other types do nothing here.
        if (!WXEntryActivity.Type.SHARE.equals(event.getType()) && WXEntryActivity.Type.CANCLE.equals(event.getType())) {
            ToastUtil.showToast(this, "取消分享");
        }
    }

    /**
     * 微博
     */
    private void shareToSina() {

        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // The message holds a text object and an image object. The image is the background-loaded
        // thumbnail or the bundled logo.
        weiboMessage.textObject = getTextObj();
        weiboMessage.imageObject = getImageObj();


        // 2. 发送到微博
        shareHandler.shareMessage(weiboMessage, false);

    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        // Title and link are joined with no separator. If makeShareInfo never ran, both are null
        // and the text reads nullnull.
        textObject.text = shareTitle + shareurl;
        textObject.title = shareTitle;
        textObject.actionUrl = "";
        return textObject;
    }

    /**
     * 创建多媒体（网页）消息对象。
     *
     * @return 多媒体（网页）消息对象。
     */
    private WebpageObject getWebpageObj() {
        // Builds a webpage object that links to this screen's loaded url rather than shareurl,
        // with the launcher icon as its thumbnail.
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = shareTitle;
        mediaObject.description = shareContent;
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        mediaObject.setThumbImage(bmp);
        mediaObject.actionUrl = url;
        mediaObject.defaultText = "机锋世界";
        return mediaObject;
    }

    /**
     * 创建图片消息对象。
     *
     * @return 图片消息对象。
     */
    private ImageObject getImageObj() {
        // Uses the thumbnail from loadShareIcon when it has finished loading, and otherwise
        // decodes the bundled share logo.
        ImageObject imageObject = new ImageObject();
        Bitmap bmp = bitmap;
        Bitmap logoBmp = null;
        if (null == bmp) {
            logoBmp = BitmapFactory.decodeResource(getResources(), R.drawable.logo_share);
            imageObject.setImageObject(logoBmp);
        } else {
            imageObject.setImageObject(bmp);
        }

        return imageObject;
    }


    /**
     * QQ好友
     */
    private void shareToQQ() {
        // Default QQ share type with the title, summary, target link and image URL from
        // makeShareInfo. The result comes back through listener as a toast.
        final Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, shareTitle);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareContent);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareurl);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareThumb);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "机锋世界");
        tencent.shareToQQ(PublicWebViewActivity.this, params, listener);
    }

    /**
     * Maps the QQ SDK's complete, error and cancel callbacks to three toasts on this activity.
     */
    class MyUiListener implements IUiListener {

        private final WeakReference<Activity> weakReference;//持有弱引用,GC回收时会被回收掉.

        public MyUiListener(Activity activity) {
            weakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void onComplete(Object response) {
            ToastUtil.showToast(PublicWebViewActivity.this, "分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showToast(PublicWebViewActivity.this, "分享失败");
        }

        @Override
        public void onCancel() {
            ToastUtil.showToast(PublicWebViewActivity.this, "分享取消");
        }


    }

    /**
     * 微信 朋友圈
     */
    private void shareToWeChat(boolean isTimeline) {

        // Stops with a toast when WeChat is not installed. isTimeline chooses the timeline or a
        // chat.
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtil.showToast(getApplicationContext(), "请先安装微信客户端");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareurl;

        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareContent;
        // The thumbnail loads synchronously on the calling thread, and the bundled icon is used
        // when the load fails.
        Bitmap thumb = getShareBitmap();
        msg.thumbData = Util.getBitmapBytes(thumb, false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds, as a string, serves as the request's transaction id.
        req.transaction = System.currentTimeMillis() + "";
        req.message = msg;
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);

    }

    /**
     * 微信分享本地图片
     */
    private void shareImgToWeChat(String imagePath, boolean isTimeline) {
        // Sends a local image file by path, with no thumbnail, to a chat or the timeline.
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtil.showToast(getApplicationContext(), "请先安装微信客户端");
            return;
        }
        WXImageObject imgObj = new WXImageObject();
        imgObj.imagePath = imagePath;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = System.currentTimeMillis() + "";
        req.message = msg;
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    }

    /**
     * Falls back to share_gf_icon, which differs from the logo_share fallback used by the Weibo
     * and mini program shares.
     */
    private Bitmap getShareBitmap() {

        Bitmap bitmap = ImageUtil.getBitmap(mContext, shareThumb, 300, 300);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_gf_icon);
        }

        return bitmap;
    }

    /**
     * Blanks the page, clears history and cache, detaches the WebView from its parent, then
     * destroys it. Any teardown exception is only logged, so the EventBus unregister and
     * super.onDestroy still run. Resetting NAV_FLAG_NAME makes a later launch without a flag show
     * the generic label.
     */
    @Override
    protected void onDestroy() {
        try {
            if (null != mMyWebView) {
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


        //注销EventBus
        EventBus.getDefault().unregister(this);
        NAV_FLAG_NAME = 0;
        super.onDestroy();
    }

    /**
     * 保存图片
     */
    private boolean savePicture(String data) {
        // Keeps the text after the first comma; without a comma indexOf gives -1 and the whole
        // string is decoded. The image is written as a PNG named by the current time under
        // DCIM/Camera, then a media scan broadcast lets galleries see it. Returns false when the
        // write fails, and decode throws IllegalArgumentException on invalid base64.
        data = data.substring(data.indexOf(",") + 1);
        boolean exist = true;
        String rootPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera"
                + File.separator;
        File dir = new File(rootPath);
        File newFile = new File(dir, System.currentTimeMillis() + ".png");
        String filePath = newFile.toString();
        byte[] byteimg = Base64.decode(data, Base64.DEFAULT);
        for (int i = 0; i < byteimg.length; i++) {
            if (byteimg[i] < 0) {
                byteimg[i] += 256;
            }
        }
        try (OutputStream out = new FileOutputStream(filePath)) {
            out.write(byteimg);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            exist = false;
        } finally {
            if (exist) {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(newFile));
                mContext.sendBroadcast(intent);
                ToastUtil.showToast(mContext, "保存成功");
            }
        }
        return exist;
    }

    /**
     * 得到 base64 图片image文件
     */
    private String getImgPath(String data) {
        // Decodes like savePicture but writes under FileUtil's root path. It returns that path, or
        // an empty string when the input is empty or the write fails.
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        data = data.substring(data.indexOf(",") + 1);
        String imgName = System.currentTimeMillis() + ".png";
        String rootPath = FileUtil.getRootFilePath();
        String filePath = rootPath + imgName;
        File fileImg = new File(filePath);
        String path = fileImg.toString();
        byte[] byteimg = Base64.decode(data, Base64.DEFAULT);
        for (int i = 0; i < byteimg.length; i++) {
            if (byteimg[i] < 0) {
                byteimg[i] += 256;
            }
        }
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(byteimg);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            filePath = "";
        }
        return filePath;
    }

    //webview调用的方法写在这里面
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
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
                        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
                        if (list.size() > 0) {
                            // A request code of -1 asks for no result.
                            startActivityIfNeeded(intent, -1);
                        }
                        return true;
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
                if (!url.startsWith("http")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Keeps the bridge's domain check in step with the page actually loading, including
            // links followed inside the WebView.
            pageUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                // Either shows the page or, after a main-frame error, hides it and shows the error
                // view. The flag is cleared so the next successful load displays normally.
                if (!isLoadingError) {
                    mMyWebView.setVisibility(View.VISIBLE);
                    Log.i("wsc", "onPageFinished success");
                    showCompleted();
                } else {
                    isLoadingError = false;
                    mMyWebView.setVisibility(View.GONE);
                    Log.i("wsc", "onPageFinished error");
                    showError();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            // This request-based callback is delivered from API 23. Only main-frame failures
            // switch to the error view; a failed image or script leaves the page visible.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (request.isForMainFrame()) {
                    showError();
                    mMyWebView.setVisibility(View.GONE);
                    isLoadingError = true;
                    Log.i("wsc", "onReceivedError");
                }

            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Skipped on API 23 and above, where the request-based overload already handles the
            // error, so it is not reported twice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            showError();
            mMyWebView.setVisibility(View.GONE);
            isLoadingError = true;
            Log.i("wsc", "onReceivedError");
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时不继续加载
            handler.cancel();
        }

    }


    /**
     * WebView onResume and onPause follow onStart and onStop, while resumeTimers and pauseTimers
     * follow onResume and onPause. The timers are process-wide, so they affect every WebView in
     * the app.
     */
    @Override
    protected void onStart() {
        super.onStart();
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
        // With needReload set, the page reloads on every resume, including the first one right
        // after creation. RefreshData is called on every resume as well.
        if (needReload) {
            mMyWebView.reload();
        }
        mMyWebView.loadUrl("javascript:RefreshData()");
        mMyWebView.resumeTimers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mMyWebView.onPause();
    }

    @Override
    public void onBackPressed() {
        // Steps back through WebView history first and leaves the screen only when there is none.
        if (mMyWebView.canGoBack()) {
            mMyWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sends a mini program card to a WeChat chat, with this screen's url as the fallback web link
     * and shareMini_path as the page. The thumbnail is the background-loaded bitmap or the bundled
     * logo.
     */
    private void shareToWeiniProgram() {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = url; // 兼容低版本的网页链接
        //小程序 原始id
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        //小程序页面路径
        miniProgramObj.path = shareMini_path;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareTitle; // 小程序消息title
        msg.description = shareContent; // 小程序消息desc
        Bitmap bmp = bitmap;
        if (null == bmp) {
            bmp = BitmapFactory.decodeResource(getResources(), R.drawable.logo_share);
        }
        msg.thumbData = Util.bmpToByteArray(bmp, true);


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.message = msg;
        iwxapi.sendReq(req);
    }
}
