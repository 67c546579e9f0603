/*
 * Sends a pasted link to the server for parsing and hands an attached view a PublishLinkBean in
 * every outcome. When parsing fails, it falls back to a type -1 bean built from the input. Only
 * one parse is live at a time: the current callback is kept in a field, so a new parseUrl call or
 * cancelParseUrl can dispose of it first.
 */
package cn.net.vellazo.world.module.publish.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PublishLinkBean;
import cn.net.vellazo.world.module.publish.RegexPatterns;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

public class PublishPresenter extends PublishContacts.AbPresenter {


    /**
     * Callback of the latest parse request; it is null until the first parseUrl call and is
     * replaced on each call.
     */
    ServerResponseCallBack serverResponseCallBack;
    public PublishPresenter(Context context) {
        super(context);
    }

    @Override
    public void parseUrl(String url) {
        // Disposing of the previous callback first stops a slow earlier response from overwriting
        // the result for this newer link.
        cancelParseUrl();
        Map<String, String> map = new HashMap<>();
        map.put("link", url);
        serverResponseCallBack = new ServerResponseCallBack<BaseResponse<PublishLinkBean>>() {
            @Override
            public void onSuccess(BaseResponse<PublishLinkBean> response) {
                if (mView != null) {
                    String sourceUrl = null;
                    // sourceUrl is the first WEB_URL match inside the input, or null when none is
                    // found; in that case the whole input is used as the source.
                    Matcher matcher = RegexPatterns.WEB_URL.matcher(url);
                    if (matcher.find()) {
                        sourceUrl = matcher.group();
                    }
                    if (response.isSuccess()) {
                        mView.onRefreshSuccess(response);
                        PublishLinkBean publishLinkBean = response.getResult();
                        // When the server answers with type -1, its bean is kept, but the title
                        // becomes the raw input and the source URL becomes the matched link.
                        if (response.getResult().getType() == -1) {
                            publishLinkBean.setTitle(url);
                            if (!TextUtils.isEmpty(sourceUrl)) {
                                publishLinkBean.setSourceUrl(sourceUrl);
                            }else {
                                publishLinkBean.setSourceUrl(url);
                            }
                        }
                        mView.onUrlParseResult(publishLinkBean);
                    } else {
                        mView.onRefreshFail(response);
                        PublishLinkBean publishLinkBean = new PublishLinkBean();
                        publishLinkBean.setType(-1);
                        publishLinkBean.setTitle(url);
                        if (!TextUtils.isEmpty(sourceUrl)) {
                            publishLinkBean.setSourceUrl(sourceUrl);
                        }else {
                            publishLinkBean.setSourceUrl(url);
                        }
                        mView.onUrlParseResult(publishLinkBean);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // On a transport failure the fallback bean skips the regex and uses the raw input
                // for both the title and the source URL.
                if (mView != null) {
                    mView.onError(msg, false);
                    PublishLinkBean publishLinkBean = new PublishLinkBean();
                    publishLinkBean.setType(-1);
                    publishLinkBean.setTitle(url);
                    publishLinkBean.setSourceUrl(url);
                    mView.onUrlParseResult(publishLinkBean);
                }
            }
        };
        startHttpTask(createApiRequestServiceLogin().checkMediaLink(RequestBodyUtils.getInstance().getRequestBody(map)), serverResponseCallBack);
    }

    @Override
    public void cancelParseUrl() {
        if (serverResponseCallBack!=null&&!serverResponseCallBack.isDisposed()){
            serverResponseCallBack.dispose();
        }
    }
}
