/*
 * Shows one post's body in a web view. The post travels in the arguments bundle, and initViews
 * takes it out and merges its content into the post's HTML template before loading it. The
 * template is expected to hold a {{content}} placeholder that the content text replaces; if either
 * string is empty, nothing is loaded. No presenter is used.
 */
package cn.net.vellazo.world.module.topic.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.common.CommonAndroidBridge;
import cn.net.vellazo.world.module.common.CommonWebViewClient;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.widget.MyWebView;

public class PictureTextDetailFragment extends GfanBaseFragment {

    @BindView(R.id.web_view)
    MyWebView mWebView;

    /**
     * Passing the post through the arguments lets it be restored when the fragment is recreated.
     */
    public static PictureTextDetailFragment newInstance(PostBean postBean) {
        PictureTextDetailFragment fragment = new PictureTextDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", postBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            PostBean postBean = bundle.getParcelable("content");
            if (postBean != null) {
                // resumeTimers restarts WebView timers, which are shared by every web view in the
                // process, in case another screen paused them.
                mWebView.resumeTimers();
                setDescHtml(mWebView, postBean.getContent(), postBean.getHtml_templete_content());
            }
        }

    }

    private void setDescHtml(MyWebView webView, String content, String extras) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(extras)) {
            return;
        }
        content = content.replace("<img", "<img");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(true);

        settings.setUserAgentString("gfan-app-android");
        try {
            webView.setWebViewClient(new CommonWebViewClient(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Text autosizing exists only from KitKat on, so older versions fall back to the normal
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // For example, the template <body>{{content}}</body> with the content <p>Hi</p> yields
        // <body><p>Hi</p></body>; every occurrence of the placeholder is replaced.
        String htmlString = extras.replace("{{content}}", content);
        webView.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null);
        webView.addJavascriptInterface(getJavascriptInterfaceObj(), "Android");
    }

    private Object getJavascriptInterfaceObj() {
        return new CommonAndroidBridge(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_picture_text_detail;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }
}
