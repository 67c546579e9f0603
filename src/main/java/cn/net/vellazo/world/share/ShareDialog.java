/*
 * Shows a full-width share sheet whose grid of actions depends on the content type carried by the
 * GfanShareBean it is built with. On init it looks up the content id for that type and, unless the
 * type is SHARE_OTHER, asks the presenter for share content. A successful result is stored back
 * into the same GfanShareBean. Each action handler reads that stored ShareBean and returns quietly
 * while it is still null, so taps made before the fetch answers do nothing except a toast from the
 * image action. Image loading for WeChat and Weibo runs off the main thread, and dismiss cancels a
 * pending mini-program send and records a cancel statistic.
 */
package cn.net.vellazo.world.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseDialog;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.GfanShareBean;
import cn.net.vellazo.world.bean.NewCircleBean;
import cn.net.vellazo.world.bean.NewTopicBean;
import cn.net.vellazo.world.bean.OtherPeopleBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.statistics.DataStatisticsManager;
import cn.net.vellazo.world.share.adapter.ShareLayoutAdapter;
import cn.net.vellazo.world.share.bean.ShareBean;
import cn.net.vellazo.world.share.bean.ShareLayoutBean;
import cn.net.vellazo.world.share.mvp.IShareDialog;
import cn.net.vellazo.world.share.mvp.ShareDialogPresenter;
import cn.net.vellazo.world.utils.DateUtil;
import cn.net.vellazo.world.utils.ImageUtil;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Util;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享弹窗
 */

public class ShareDialog extends BaseDialog<IShareDialog.IView, ShareDialogPresenter> implements IShareDialog.IView, WbShareCallback {

    /**
     * Grid of share actions; initRecyclerView gives it a four-column GridLayoutManager and an
     * adapter over the entries chosen for mContentType.
     */
    RecyclerView rvShare;
    private Tencent tencent;
    /**
     * Set to 10 (WeChat timeline), 11 (WeChat session), 12 (QQ) or 13 (Weibo) when a share starts;
     * only the Weibo callbacks put it back to -1.
     */
    private int shareType = -1;
    /**
     * Copied from the share bean at construction; it chooses the menu entries, the id source, the
     * fetch parameters, the fallback thumbnail and the group-share branch.
     */
    private int mContentType;
    private GfanShareBean mShareBean;
    /**
     * Null until the first Weibo share; a new handler is created for every Weibo share.
     */
    private WbShareHandler wbShareHandler;
    /**
     * Cleared only for SHARE_OTHER, which skips the share-content request.
     */
    private boolean mIsLoadData = true;
    private GfanBaseActivity mActivity;
    /**
     * Content id resolved by setShareId; it stays 0 when the matching bean is missing or the type
     * has no case there.
     */
    private int mId;
    /**
     * Subscription of the mini-program thumbnail pipeline, kept so dismiss can cancel it.
     */
    private Disposable mDisposable;
    /**
     * Set true when a mini-program share starts and false once its request has been sent.
     */
    private boolean mIsSharing = false;


    /**
     * The context is cast to GfanBaseActivity, so it must be one, and shareBean is dereferenced at
     * once, so it must not be null.
     */
    public ShareDialog(Context context, GfanShareBean shareBean) {
        super(context);
        mShareBean = shareBean;
        mContentType = shareBean.getShareType();
        mActivity = (GfanBaseActivity) context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the window already has its content; it widens the dialog to
        // full screen width while keeping its height wrapped to the grid.
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    /**
     * The grid is built first and setShareId runs before the request map is filled, so content_id
     * carries the resolved id. For example, SHARE_THEME_ONLY with post tid 42 sends content_id 42
     * with content_type SHARE_THEME.
     */
    @Override
    protected void initContent() {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext());
        initRecyclerView();
        setShareId();
        if (mContentType == ShareConstant.SHARE_OTHER) {
            mIsLoadData = false;
        }
        if (mIsLoadData) {
            Map<String, Object> map = new HashMap<>();
            map.put("content_id", mId);
            if (mContentType == ShareConstant.SHARE_THEME_ONLY) {
                map.put("content_type", ShareConstant.SHARE_THEME);
            } else {
                map.put("content_type", mContentType);
            }
            mPresenter.getShareContent(map);
        }
    }

    /**
     * Chooses the id field that fits the content type: circle id, post tid, topic id, user id,
     * live id or game id. A null sub-bean leaves mId unchanged.
     */
    private void setShareId() {
        if (mShareBean == null) return;
        switch (mContentType) {
            case ShareConstant.SHARE_CIRCLE://圈子
                NewCircleBean circleBean = mShareBean.getCircleBean();
                if (circleBean != null) {
                    mId = circleBean.getId();
                }
                break;
            case ShareConstant.SHARE_THEME://普通帖子
                PostBean postBean = mShareBean.getPostBean();
                if (postBean != null) {
                    mId = postBean.getTid();
                }

                break;
            case ShareConstant.SHARE_TOPIC://话题
                NewTopicBean topicBean = mShareBean.getTopicBean();
                if (topicBean != null) {
                    mId = topicBean.getTopic_id();
                }
                break;
            case ShareConstant.SHARE_USER://用户
                OtherPeopleBean peopleBean = mShareBean.getPeopleBean();
                if (peopleBean != null) {
                    mId = peopleBean.getId();
                }
                break;
            case ShareConstant.SHARE_LIVE://直播
                mId = mShareBean.getLiveId();
                break;
            case ShareConstant.SHARE_GAME_COMMENT://答题赛
                ReplyCircleDetailBean replyCircleDetailBean = mShareBean.getReplyCircleDetailBean();
                if (replyCircleDetailBean != null) {
                    mId = replyCircleDetailBean.getGameId();
                }
                break;
            case ShareConstant.SHARE_THEME_ONLY://帖子
                PostBean vodePost = mShareBean.getPostBean();

                if (vodePost != null)
                    mId = vodePost.getTid();
                break;
        }


    }

    @Override
    protected ShareDialogPresenter initPresenter() {
        return new ShareDialogPresenter(mContext);
    }

    /**
     * A non-empty mini path sends a WeChat mini-program card; otherwise a web-page card goes to a
     * chat session. The analytics event fires before the WeChat install check in either branch.
     */
    void shareToWeChat() {
        if (mShareBean == null) return;
        ShareBean shareBean = mShareBean.getShareBean();
        if (shareBean == null) return;
        String mini_path = shareBean.getMini_path();
        AnalysysManager.trackShare(shareBean.getTitle(), null, null, null, false, "帖子", "微信");
        if (TextUtils.isEmpty(mini_path)) {
            shareToWeChatOrCircle(false);
        } else {
            shareToWeiniProgram();
        }

    }

    public WbShareHandler getWbShareHandler() {
        return wbShareHandler;
    }

    /**
     * 分享到新浪微博
     */
    private void shareToSina() {
        if (mShareBean == null) return;
        ShareBean shareBean = mShareBean.getShareBean();
        if (shareBean == null) return;
        AnalysysManager.trackShare(shareBean.getTitle(), null, null, null, false, "帖子", "微博");
        shareType = 13;
        wbShareHandler = new WbShareHandler(mActivity);
        wbShareHandler.registerApp();
        // ARGB colour with full alpha.
        wbShareHandler.setProgressColor(0xff00b4b4);
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = shareBean.getUrl();
        textObject.title = shareBean.getTitle();
        new Thread() {
            @Override
            public void run() {
                ImageObject imageObject = getImageObj();
                weiboMessage.textObject = textObject;
                weiboMessage.imageObject = imageObject;
                wbShareHandler.shareMessage(weiboMessage, false);
            }
        }.start();


    }

    /**
     * 分享到qq
     */
    private void shareToQQ() {

        // Builds a default-type QQ share from title, summary, target URL and image URL; mActivity
        // is handed to the Tencent SDK as the listener for the share result.
        if (mShareBean == null) return;
        ShareBean shareBean = mShareBean.getShareBean();
        if (shareBean == null) return;
        AnalysysManager.trackShare(shareBean.getTitle(), null, null, null, false, "帖子", "QQ");
        shareType = 12;
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, shareBean.getTitle());
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareBean.getContent());
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareBean.getUrl());
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareBean.getImage_url());
        tencent.shareToQQ((Activity) mContext, params, mActivity);
    }

    /**
     * 生成图片
     */
    private void makePhoto() {
        // Unlike the other actions, a missing ShareBean shows a network toast instead of failing
        // silently, and the dialog closes in every case.
        if (mShareBean != null) {
            ShareBean shareBean = mShareBean.getShareBean();
            if (shareBean == null) {
                ToastUtil.showToast(mContext, "当前网络环境差，请稍后再试");
            } else {
                AnalysysManager.trackShare(shareBean.getTitle(), null, null, null, false, "帖子", "生成图片");
                RouterUtils.getInstance().gotoShareImagePage(mShareBean);
            }
        }

        dismiss();
    }

    /**
     * 复制链接
     */
    private void copyLink() {
        // Prefers pc_url and falls back to url when pc_url is empty; the dialog closes only if
        // copyContent2SystemClipBoard actually copies.
        if (mShareBean == null) return;
        ShareBean shareBean = mShareBean.getShareBean();

        if (shareBean == null) return;
        AnalysysManager.trackShare(shareBean.getTitle(), null, null, null, false, "帖子", "复制链接");
        String pc_url = shareBean.getPc_url();
        if (TextUtils.isEmpty(pc_url)) {
            copyContent2SystemClipBoard(shareBean.getUrl());
        } else {
            copyContent2SystemClipBoard(pc_url);
        }

    }

    /**
     * 使用浏览器打开
     */
    private void openInBrowser() {
        // Opens the share URL with ACTION_VIEW and closes the dialog once the intent has been
        // started.
        if (mShareBean == null) return;
        ShareBean shareBean = mShareBean.getShareBean();
        if (shareBean == null) return;
        AnalysysManager.trackShare(shareBean.getTitle(), null, null, null, false, "帖子", "打开浏览器");
        Uri content_url = Uri.parse(shareBean.getUrl());
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);//动作，查看
        intent.setData(content_url);//设置数据
        mContext.startActivity(intent);
        dismiss();

    }


    /**
     * 举报
     */
    private void report() {
        // Passes the content type and resolved id to ReportDialog, then closes this sheet so only
        // the report dialog stays on screen.
        ReportDialog reportDialog = new ReportDialog(mContext, mContentType, mId);
        reportDialog.show();
        dismiss();


    }

    /**
     * 复制内容到剪切板
     */
    private void copyContent2SystemClipBoard(String text) {
        // Empty or null text copies nothing, shows no toast and leaves the dialog open; a null
        // clipboard service has the same result.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", text);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
            ToastUtil.showToast(mContext, "复制成功");
            dismiss();
        }
    }

    /**
     * 分享给微信好友和微信朋友圈
     */
    private void shareToWeChatOrCircle(final boolean isFriendCircle) {
        // isFriendCircle true posts to the WeChat timeline with shareType 10; false posts to a
        // chat session with shareType 11. Only the timeline path records its own analytics event
        // here, because the session path is tracked by shareToWeChat.
        if (mShareBean == null) return;
        final ShareBean shareBean = mShareBean.getShareBean();

        if (shareBean == null) return;
        if (isFriendCircle) {
            AnalysysManager.trackShare(shareBean.getTitle(), null, null, null, false, "帖子", "朋友圈");
        }
        shareType = isFriendCircle ? 10 : 11;
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // When WeChat is not installed the user gets a toast and nothing is sent, though shareType
        // has already been changed.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mContext, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        webpage.webpageUrl = shareBean.getUrl();
        msg.title = shareBean.getTitle();
        // Bitmap loading and compression to thumbData run on a new thread; the transaction id is
        // the current time in milliseconds as a string.
        new Thread(() -> {

            Bitmap bitmap = getShareBitmap();
            msg.description = shareBean.getContent();
            msg.thumbData = Util.getBitmapBytes(bitmap, false);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = System.currentTimeMillis() + "";
            req.message = msg;
            req.scene = isFriendCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        }).start();


    }

    /**
     * Wraps getShareBitmap's result for the Weibo message; it is called on the Weibo share thread.
     */
    private ImageObject getImageObj() {
        ImageObject imageObject = new ImageObject();
        Bitmap bitmap = getShareBitmap();
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    /**
     * Loads the share image at 300 by 300. If there is no share bean or the load returns null, it
     * decodes topic_share_bg for topics and share_gf_icon for every other type.
     */
    private Bitmap getShareBitmap() {
        Bitmap bitmap = null;

        if (mShareBean != null) {
            ShareBean shareBean = mShareBean.getShareBean();
            if (shareBean != null) {
                bitmap = ImageUtil.getBitmap(mContext, shareBean.getImage_url(), 300, 300);
            }
        }

        if (bitmap == null) {
            if (mContentType == ShareConstant.SHARE_TOPIC) {

                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.topic_share_bg);

            } else {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_gf_icon);
            }
        }
        return bitmap;
    }

    /**
     * Builds a mini-program card for a WeChat chat session from url, mini path, title and content,
     * then loads its thumbnail asynchronously before sending.
     */
    private void shareToWeiniProgram() {
        if (mShareBean == null) return;
        ShareBean shareBean = mShareBean.getShareBean();
        if (shareBean == null) return;
        mIsSharing = true;
        final IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Returns early with a toast when WeChat is missing, leaving mIsSharing true.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mContext, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = shareBean.getUrl();
        miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgramObject.path = shareBean.getMini_path();
        WXMediaMessage wxMiniMessage = new WXMediaMessage(miniProgramObject);
        wxMiniMessage.title = shareBean.getTitle();
        wxMiniMessage.description = shareBean.getContent();
        // Emits exactly one string and never completes: mini_icon when non-empty, otherwise the
        // literal "https:". The map step loads it on the io scheduler at 300 by 240 and falls back
        // to the logo_share drawable on null.
        mDisposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                if (!TextUtils.isEmpty(shareBean.getMini_icon())) {
                    emitter.onNext(shareBean.getMini_icon() == null ? "" : shareBean.getMini_icon());
                } else {
                    emitter.onNext("https:");
                }
            }
        }).map(s -> {
            Bitmap bitmap = ImageUtil.getBitmap(mContext, s, 300, 240);
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.logo_share);
            }
            return bitmap;

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    if (bitmap == null) {

                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.logo_share);
                    }
                    wxMiniMessage.thumbData = Util.bmpToByteArrayOut(bitmap, false);
                    SendMessageToWX.Req wxReq = new SendMessageToWX.Req();
                    wxReq.transaction = "";
                    wxReq.scene = SendMessageToWX.Req.WXSceneSession;//微信朋友
                    wxReq.message = wxMiniMessage;
                    api.sendReq(wxReq);
                    mIsSharing = false;
                });


    }


    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void onRefreshFail(BaseResponse baseResponse) {

    }

    @Override
    public void onError(String msg, boolean showToast) {
        // Shows the message whatever the showToast flag says.
        ToastUtil.showToast(mContext, msg);

    }

    @Override
    public void getShareContentSuccess(BaseResponse<ShareBean> response) {
        ShareBean bean = response.getResult();
        if (mShareBean != null) {
            if (bean != null) {
                bean.setId(mId);
                mShareBean.setShareBean(bean);
            }
        }
    }

    /**
     * Theme, circle and topic list every SHARE_TYPE entry, dropping make_image for logged-out
     * users. Lottery, live and other list indices 1 to 4, theme-only lists 0 to 4, user lists 0
     * plus index 7 for another person's profile, and type 5 lists everything except make_image.
     * Any other type gets an empty grid.
     */
    private void initRecyclerView() {
        List<ShareLayoutBean> layoutBeans = new ArrayList<>();
        ShareLayoutBean layoutBean;

        if (mContentType == ShareConstant.SHARE_THEME || mContentType == ShareConstant.SHARE_CIRCLE || mContentType == ShareConstant.SHARE_TOPIC) {
            for (int i = 0; i < ShareConstant.SHARE_TYPE.length; i++) {
                layoutBean = new ShareLayoutBean();
                layoutBean.setType(ShareConstant.SHARE_TYPE[i]);
                layoutBean.setImageRes(ShareConstant.SHARE_IMAGE_RES[i]);
                layoutBean.setNameRes(ShareConstant.SHARE_TEXT_RES[i]);
                if (!UserInfoControl.isLogin()) {
                    if (!(ShareConstant.SHARE_TEXT_RES[i] == R.string.make_image)) {
                        layoutBeans.add(layoutBean);
                    }
                } else {
                    layoutBeans.add(layoutBean);
                }

            }

        } else if (mContentType == ShareConstant.SHARE_LOTTERY || mContentType == ShareConstant.SHARE_LIVE || mContentType == ShareConstant.SHARE_OTHER) {
            layoutBean = new ShareLayoutBean();
            layoutBean.setType(ShareConstant.SHARE_TYPE[1]);
            layoutBean.setImageRes(ShareConstant.SHARE_IMAGE_RES[1]);
            layoutBean.setNameRes(ShareConstant.SHARE_TEXT_RES[1]);
            layoutBeans.add(layoutBean);

            layoutBean = new ShareLayoutBean();
            layoutBean.setType(ShareConstant.SHARE_TYPE[2]);
            layoutBean.setImageRes(ShareConstant.SHARE_IMAGE_RES[2]);
            layoutBean.setNameRes(ShareConstant.SHARE_TEXT_RES[2]);
            layoutBeans.add(layoutBean);

            layoutBean = new ShareLayoutBean();
            layoutBean.setType(ShareConstant.SHARE_TYPE[3]);
            layoutBean.setImageRes(ShareConstant.SHARE_IMAGE_RES[3]);
            layoutBean.setNameRes(ShareConstant.SHARE_TEXT_RES[3]);
            layoutBeans.add(layoutBean);

            layoutBean = new ShareLayoutBean();
            layoutBean.setType(ShareConstant.SHARE_TYPE[4]);
            layoutBean.setImageRes(ShareConstant.SHARE_IMAGE_RES[4]);
            layoutBean.setNameRes(ShareConstant.SHARE_TEXT_RES[4]);
            layoutBeans.add(layoutBean);
        } else if (mContentType == ShareConstant.SHARE_THEME_ONLY) {
            layoutBean = new ShareLayoutBean();
            layoutBean.setType(ShareConstant.SHARE_TYPE[0]);
            layoutBean.setImageRes(ShareConstant.SHARE_IMAGE_RES[0]);
            layoutBean.setNameRes(ShareConstant.SHARE_TEXT_RES[0]);
            layoutBeans.add(layoutBean);

            layoutBean = new ShareLayoutBean();
            layoutBean.setType(ShareConstant.SHARE_TYPE[1]);
            layoutBean.setImageRes(ShareConstant.SHARE_IMAGE_RES[1]);
            layoutBean.setNameRes(ShareConstant.SHARE_TEXT_RES[1]);
            layoutBeans.add(layoutBean);

            layoutBean = new ShareLayoutBean();
            layoutBean.setType(ShareConstant.SHARE_TYPE[2]);
            layoutBean.setImageRes(ShareConstant.SHARE_IMAGE_RES[2]);
            layoutBean.setNameRes(ShareConstant.SHARE_TEXT_RES[2]);
            layoutBeans.add(layoutBean);

            layoutBean = new ShareLayoutBean();
            layoutBean.setType(ShareConstant.SHARE_TYPE[3]);
            layoutBean.setImageRes(ShareConstant.SHARE_IMAGE_RES[3]);
            layoutBean.setNameRes(ShareConstant.SHARE_TEXT_RES[3]);
            layoutBeans.add(layoutBean);

            layoutBean = new ShareLayoutBean();
            layoutBean.setType(ShareConstant.SHARE_TYPE[4]);
            layoutBean.setImageRes(ShareConstant.SHARE_IMAGE_RES[4]);
            layoutBean.setNameRes(ShareConstant.SHARE_TEXT_RES[4]);
            layoutBeans.add(layoutBean);

        } else if (mContentType == ShareConstant.SHARE_USER) {

            layoutBean = new ShareLayoutBean();
            layoutBean.setType(ShareConstant.SHARE_TYPE[0]);
            layoutBean.setImageRes(ShareConstant.SHARE_IMAGE_RES[0]);
            layoutBean.setNameRes(ShareConstant.SHARE_TEXT_RES[0]);
            layoutBeans.add(layoutBean);

            if (mShareBean != null) {
                OtherPeopleBean peopleBean = mShareBean.getPeopleBean();
                // The report entry (index 7) appears only when the profile shown belongs to
                // someone other than the current user.
                if (peopleBean != null && UserInfoControl.getUserId() != peopleBean.getId()) {
                    layoutBean = new ShareLayoutBean();
                    layoutBean.setType(ShareConstant.SHARE_TYPE[7]);
                    layoutBean.setImageRes(ShareConstant.SHARE_IMAGE_RES[7]);
                    layoutBean.setNameRes(ShareConstant.SHARE_TEXT_RES[7]);
                    layoutBeans.add(layoutBean);
                }


            }

        } else if (mContentType == 5) {
            for (int i = 0; i < ShareConstant.SHARE_TYPE.length; i++) {
                layoutBean = new ShareLayoutBean();
                layoutBean.setType(ShareConstant.SHARE_TYPE[i]);
                layoutBean.setImageRes(ShareConstant.SHARE_IMAGE_RES[i]);
                layoutBean.setNameRes(ShareConstant.SHARE_TEXT_RES[i]);
                if (!(ShareConstant.SHARE_TEXT_RES[i] == R.string.make_image)) {
                    layoutBeans.add(layoutBean);
                }

            }
        }

        // The click listener maps the tapped position back to layoutBeans, so the list order here
        // is the order shown on screen.
        rvShare.setLayoutManager(new GridLayoutManager(mContext, 4));
        ShareLayoutAdapter adapter = new ShareLayoutAdapter(R.layout.item_share_layout, layoutBeans);
        rvShare.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int type = layoutBeans.get(position).getType();
                initItemClick(type);

            }
        });

    }

    /**
     * Routes a menu type to its handler; type 5 goes to makePhoto. The click statistic is recorded
     * only for the four social targets, after their share call, and for Weibo only when its client
     * is installed.
     */
    private void initItemClick(int type) {
        switch (type) {
            case ShareConstant.SHARE_TO_WE_CHAT:
                shareToWeChat();
                statisticsDataShare("click_share", "分享到微信");
                break;
            case ShareConstant.SHARE_TO_FRIEND_CIRCLE:
                shareToWeChatOrCircle(true);
                statisticsDataShare("click_share", "分享到朋友圈");
                break;
            case ShareConstant.SHARE_TO_SINA:
                //判断是否安装新浪微博
                if (isSinaInstalled(mContext)) {
                    shareToSina();
                    statisticsDataShare("click_share", "分享到微博");
                } else {
                    ToastUtil.showToast(mContext, "请先安装微博客户端~");
                }
                break;
            case ShareConstant.SHARE_TO_QQ:
                shareToQQ();
                statisticsDataShare("click_share", "分享到QQ");
                break;
            case 5:
                makePhoto();
                break;
            case ShareConstant.SHARE_TO_COPY_LINK:
                copyLink();
                break;
            case ShareConstant.SHARE_TO_OPEN_BROWSER:
                openInBrowser();
                break;
            case ShareConstant.SHARE_TO_REPORT:
                report();
                break;
            default:
                break;

        }
    }


    @Override
    public void getShareContentFailure(String msg) {
        // Shows the failure message; mShareBean keeps no ShareBean, so later actions return early.
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * Logged-out users are sent to login and the sheet stays open. For theme, circle, topic and
     * user it overwrites the stored ShareBean's url with the plain numeric id, and for users also
     * its content, before launching the group share with mode 1 and closing.
     */
    private void clickGroup() {
        if (!UserInfoControl.isLogin()) {
            RouterUtils.getInstance().launchLogin();
            return;
        }
        if (mShareBean == null || mShareBean.getShareBean() == null) return;
        ShareBean shareBean = mShareBean.getShareBean();
        if (mContentType == ShareConstant.SHARE_THEME) {
            //普通帖子
            PostBean postBean = mShareBean.getPostBean();
            if (postBean != null) {
                shareBean.setLinkMode(postBean.getLink_mode());
                shareBean.setUrl(String.valueOf(postBean.getTid()));
                boolean isFollow = postBean.getIs_follow() == 1;
                AnalysysManager.trackShare(postBean.getTitle(), postBean.getCircle_name(), null, postBean.getUsername(), isFollow, "帖子", "群聊");
            }

        } else if (mContentType == ShareConstant.SHARE_CIRCLE) {
            //圈子
            NewCircleBean circleBean = mShareBean.getCircleBean();
            if (circleBean != null) {
                shareBean.setUrl(String.valueOf(circleBean.getId()));
                AnalysysManager.trackShare(null, circleBean.getCircleName(), null, null, false, "圈子", "群聊");

            }

        } else if (mContentType == ShareConstant.SHARE_TOPIC) {
            //话题
            NewTopicBean topicBean = mShareBean.getTopicBean();
            if (topicBean != null) {
                shareBean.setUrl(String.valueOf(topicBean.getTopic_id()));
            }

        } else if (mContentType == ShareConstant.SHARE_USER) {
            //用户
            OtherPeopleBean peopleBean = mShareBean.getPeopleBean();
            if (peopleBean != null) {
                shareBean.setContent("为你推荐用户”" + peopleBean.getNickName() + "“---TA的主页很有趣，快去看看吧");
                shareBean.setUrl(String.valueOf(peopleBean.getId()));

            }

        }
        RouterUtils.getInstance().launchNimShare(1, shareBean, mContentType);
        dismiss();

    }

    /**
     * Stamps the click time as yyyy-MM-dd HH:mm:ss and adds clickSource only when it is non-empty,
     * then passes both to DataStatisticsManager under eventId.
     */
    private void statisticsDataShare(String eventId, String entrySource) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, String> map = new HashMap<String, String>();
        map.put("clickTime", DateUtil.dateToStr(currentTimeMillis, "yyyy-MM-dd HH:mm:ss"));
        if (!TextUtils.isEmpty(entrySource)) {
            map.put("clickSource", entrySource);
        }
        DataStatisticsManager.statisticsDuration(mContext, eventId, map);

    }

    /**
     * Cancelling mDisposable stops a pending mini-program send from firing after the sheet closes.
     * The cancel statistic is recorded on every dismissal, including those that follow a finished
     * action.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        statisticsDataShare("click_cancel_share", "取消分享");

    }

    /**
     * 判断是否安装新浪微博客户端
     */
    private boolean isSinaInstalled(Context context) {
        // Looks for an installed package whose name is exactly com.sina.weibo; a null package list
        // counts as not installed.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String pn = packageInfos.get(i).packageName;
                if ("com.sina.weibo".equals(pn)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Resets shareType, reports a share task with the resolved id as tid, and closes the sheet.
     */
    @Override
    public void onWbShareSuccess() {
        shareType = -1;
        ToastUtil.showToast(mContext, "分享成功");
        Map<String, Object> params = new HashMap<>();
        params.put("tid", mId);
        LikeManager.getInstance().taskReport("share", params);
        dismiss();
    }

    /**
     * Resets shareType and shows a toast, but keeps the sheet open so the user can pick another
     * target.
     */
    @Override
    public void onWbShareCancel() {
        shareType = -1;
        ToastUtil.showToast(mContext, "分享取消");
    }

    /**
     * Resets shareType, shows a failure toast and closes the sheet.
     */
    @Override
    public void onWbShareFail() {
        shareType = -1;
        ToastUtil.showToast(mContext, "分享失败");
        dismiss();
    }

    public void onViewClicked() {
        dismiss();
    }


}
