/*
 * Hosts a Youzan store page in a YouzanBrowser and loads the url that ARouter injection takes from
 * the intent. initViews sets up the title bar and checks connectivity, then attaches a web client,
 * a progress client and three Youzan event subscriptions. When the store asks for auth, the
 * activity calls YouzanPresenter.loginYouzan, and viewSync or viewSyncNot later passes the outcome
 * to the browser. A LoginStateEvent from EventBus repeats that login after the user signs in; the
 * registration spans onCreate to onDestroy.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.YouzanListBean;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.mvp.YouzanContacts;
import cn.net.vellazo.world.module.mine.mvp.YouzanPresenter;
import cn.net.vellazo.world.share.GfanShareUtils;
import cn.net.vellazo.world.share.bean.ShareBean;
import cn.net.vellazo.world.utils.NetUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdkx5.YouzanBrowser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 有赞商城
 */
public class YouzanWebViewActivity extends GfanBaseActivity<YouzanContacts.IView, YouzanPresenter> implements YouzanContacts.IView {
	@BindView(R.id.view)
	YouzanBrowser view;
	@BindView(R.id.progressbar)
	ProgressBar progressbar;
	@BindView(R.id.nav_title1)
	NavView navView;

	/**
	 * ARouter.inject in initViews fills this from the intent's "url" extra; it is null when the
	 * extra is absent, and loadUrl receives it unchanged.
	 */
	@Autowired(name = "url")
	String url;

	@Override
	protected YouzanPresenter initPresenter() {
		return new YouzanPresenter(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_youzan;
	}

	@Override
	protected void initViews() {
		super.initViews();
		enableSliding = true;
		// Must run before loadUrl below, or url is still null when the page is requested.
		ARouter.getInstance().inject(this);
		ImmersionBar.with(mContext).statusBarDarkFont(true).keyboardEnable(true).init();
		navView.setTitle("机锋精选");
		navView.setListener(new NavView.Listener() {
			@Override
			public void onLeftClick(View view) {
				navBack();
			}

			@Override
			public void onRightClick(View view) {

			}
		});

		// 检测网络情况
		if (!NetUtils.isNetworkConnected(mContext)) {
			showNoData("当前无网络", R.drawable.ic_empty_page_net);
			return;
		}
		showCompleted();

		view.setWebViewClient(new WebViewClient() {
			// Called for each resource the page requests; losing the network mid-page shows the
			// empty-state page, and returning null leaves the request to default loading.
			@Override
			public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
				// 检测网络情况
				if (!NetUtils.isNetworkConnected(mContext)) {
					showNoData("当前无网络", R.drawable.ic_empty_page_net);
					return null;
				} else {
					return super.shouldInterceptRequest(webView, request);
				}
			}
		});
		view.loadUrl(url);


		view.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView arg0, int progress) {
				// The bar is shown with the current value below 100 and hidden at 100, e.g. 40
				// shows it at 40 and a later 100 hides it; the null check covers callbacks after
				// unbinding.
				if (progressbar != null) {
					if (progress == 100) {
						progressbar.setVisibility(View.GONE);
					} else {
						progressbar.setVisibility(View.VISIBLE);
						progressbar.setProgress(progress);
					}
				}
				super.onProgressChanged(arg0, progress);

			}
		});

		view.subscribe(new com.youzan.androidsdk.event.AbsStateEvent() {
			@Override
			public void call(final Context context) {
				if (view != null) {
					view.evaluateJavascript("var removeElm = document.getElementsByClassName('ft-copyright')[0];\n" +
							"        if(removeElm){\n" +
							"            removeElm.remove();\n" +
							"        }", null);
				}
			}
		});
		view.subscribe(new com.youzan.androidsdk.event.AbsAuthEvent() {
			@Override
			public void call(final Context context, boolean shouldLogin) {
				// Logged-in users are signed into the store through the presenter; guests go to
				// the login page only when shouldLogin is true, otherwise nothing happens.
				if (UserInfoControl.isLogin()) {
					mPresenter.loginYouzan();
				} else if (shouldLogin) {
					// 跳转至登录页
					RouterUtils.getInstance().launchLogin();
				}
			}
		});
		view.subscribe(new com.youzan.androidsdk.event.AbsShareEvent() {
			@Override
			public void call(Context context, GoodsShareModel goodsShareModel) {
				// Share text is the description, a space, then the link, e.g. desc "Red mug" and
				// link L give "Red mug L"; the link is also set as the share url.
				String thread_content = goodsShareModel.getDesc() + " " + goodsShareModel.getLink();
				ShareBean shareBean = new ShareBean();
				shareBean.setContent(thread_content);
				shareBean.setTitle(goodsShareModel.getTitle());
				shareBean.setImage_url(goodsShareModel.getImgUrl());
				shareBean.setUrl(goodsShareModel.getLink());
				GfanShareUtils.showShareDialog(shareBean);
			}
		});
	}

	/**
	 * The title bar's back button goes straight to the base back handling and skips the web
	 * history step in onBackPressed.
	 */
	private void navBack() {
		super.onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// The base back handling runs only when pageGoBack returns false; a true result keeps the
		// activity open.
		if (!view.pageGoBack()) {
			super.onBackPressed();
		}
	}

	@Override
	public void onOkGetShopList(YouzanListBean bean) {

	}

	//禁止webview单独开启线程
	@Override
	public void onResume() {
		super.onResume();
		view.resumeTimers();
	}

	@Override
	protected void onPause() {
		super.onPause();
		view.pauseTimers();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		// The browser is destroyed before the base teardown, and the EventBus registration from
		// onCreate is removed last.
		view.destroy();
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(LoginStateEvent event) {
		// Only a login state of 1 starts a store login; null events and other states are ignored.
		if (event != null) {
			if (event.getLoginState() == 1) {
				mPresenter.loginYouzan();
			}
		}
	}

	@Override
	public void viewSync(YouzanToken token) {
		// Both sync methods skip the browser call once bindings have set view to null.
		if (view != null) {
			view.sync(token);
		}
	}

	@Override
	public void viewSyncNot() {
		if (view != null) {
			view.syncNot();
		}
	}

	@Override
	public void onLoadSuccess(BaseResponse<YouzanListBean> baseResponse) {

	}

	@Override
	public void onLoadError(String e) {

	}

	@Override
	public void onRefreshSuccess(BaseResponse<YouzanListBean> baseResponse) {

	}

	@Override
	public void onRefreshError(String e) {

	}

	@Override
	public void initCacheView(YouzanListBean bean) {

	}
}
