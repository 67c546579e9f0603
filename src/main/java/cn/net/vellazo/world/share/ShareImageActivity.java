/*
 * Builds a shareable card for a post, circle, topic or user from the GfanShareBean in the
 * launching intent, then renders that card to a bitmap and either saves it to the gallery or sends
 * it to QQ, WeChat chat, WeChat Moments or Weibo. initViews picks one ViewStub layout by share
 * type and fills it. Each share action passes a target code to checkPermission, which draws rlRoot
 * into a bitmap and hands it to handlerShare. handlerShare checks that the client app is
 * installed, writes the image file on an IO thread, and then branches per target on the main
 * thread. The saved file path is kept in mShareToQQImageLocalUrl and read by every sending branch,
 * so the file is always written before any send.
 */
package cn.net.vellazo.world.share;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.GfanShareBean;
import cn.net.vellazo.world.bean.NewCircleBean;
import cn.net.vellazo.world.bean.NewTopicBean;
import cn.net.vellazo.world.bean.OtherPeopleBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.ShareImageBean;
import cn.net.vellazo.world.bean.UserBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.share.adapter.ImageShareAdapter;
import cn.net.vellazo.world.share.bean.ShareBean;
import cn.net.vellazo.world.utils.AppUtils;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.FileUtil;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.gyf.barlibrary.ImmersionBar;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 生成图片分享界面
 */

public class ShareImageActivity extends GfanBaseActivity {
    /**
     * Target codes that the share actions pass through checkPermission to handlerShare; both the
     * install checks and the onComplete dispatch branch on these values.
     */
    private static final int SHARE_TO_QQ = 1;

    private static final int SHARE_TO_WE_CHAT = 2;

    /**
     * Only this code inserts the file into MediaStore and runs the media scan; every other code
     * just writes the file and then sends it.
     */
    private static final int SAVE_TO_LOCAL = 0;

    private static final int SHARE_TO_CIRCLE = 3;

    private static final int SHARE_TO_SINA = 4;

    /**
     * Equals 2 × 1024 × 1024 bytes.
     */
    private static final long SINA_IMAGE_SIZE = 2097152L;

    /**
     * View drawn into the share bitmap. The heights of its direct children are summed for the
     * bitmap height, so scrolled-off content is captured, not just the visible part.
     */
    NestedScrollView rlRoot;

    /**
     * QQ SDK instance made in initViews; only the QQ branch of handlerShare uses it.
     */
    private Tencent mTencent;

    /**
     * Path of the latest written image file. It is set on the IO thread before saving and read
     * later by the QQ, WeChat and Weibo branches, despite the QQ in its name.
     */
    private String mShareToQQImageLocalUrl;

    /**
     * Created and registered in handlerShare for the two WeChat targets, then used from a worker
     * thread to send the request.
     */
    private IWXAPI iwxapi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_image;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        // The screen has no presenter; all work happens in the activity.
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Full screen plus dark status-bar text, so the light card shows edge to edge.
        fullScreen();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        Intent intent = getIntent();
        // Without a bean, no stub is inflated and the screen stays empty apart from the base
        // layout.
        GfanShareBean gfanShareBean = intent.getParcelableExtra("share_bean");
        if (gfanShareBean == null) return;
        int shareType = gfanShareBean.getShareType();
        // An unrecognised share type also inflates nothing, so the captured bitmap holds only the
        // base layout.
        if (shareType == ShareConstant.SHARE_THEME) {
            initThreadInfo(gfanShareBean);
        } else if (shareType == ShareConstant.SHARE_CIRCLE) {
            initCircleInfo(gfanShareBean);
        } else if (shareType == ShareConstant.SHARE_TOPIC) {
            initTopicInfo(gfanShareBean);
        } else if (shareType == ShareConstant.SHARE_USER) {
            initUserInfo(gfanShareBean);
        }
    }

    private void initUserInfo(GfanShareBean gfanShareBean) {
        if (gfanShareBean == null) return;
        OtherPeopleBean peopleBean = gfanShareBean.getPeopleBean();
        ShareBean shareBean = gfanShareBean.getShareBean();
        // This builder checks for null before inflating, unlike the other three, so a missing bean
        // leaves the user layout uninflated.
        if (peopleBean == null || shareBean == null) {
            return;
        }
        //inflate用户分享
        ((ViewStub) findViewById(R.id.view_stub_user)).inflate();
        ImageView ivUserIcon = findViewById(R.id.iv_user_icon);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvAttentionNumber = findViewById(R.id.tv_attention_number);
        TextView tvFansNumber = findViewById(R.id.tv_fans_number);
        TextView tvDesc = findViewById(R.id.tv_desc);
        TextView tvTime = findViewById(R.id.tv_time);
        ImageView ivQr = findViewById(R.id.iv_qr);
        TextView tvBottom = findViewById(R.id.tv_bottom);
        GlideUtils.loadCircleImageView(this, ivUserIcon, peopleBean.
                getPortrait(), 1);
        tvName.setText(peopleBean.getNickName());
        tvAttentionNumber.setText(String.valueOf(peopleBean.getFollowCount()));
        tvFansNumber.setText(String.valueOf(peopleBean.getFansCount()));
        tvDesc.setText(peopleBean.getAutograph());
        // Whole days since registration, with the registration time treated as epoch milliseconds.
        // Example: 3.5 days ago is 302,400,000 ms, and 302,400,000 / 86,400,000 truncates to 3,
        // giving "3天".
        tvTime.setText(String.valueOf((int) ((System.currentTimeMillis() - peopleBean.getRegistTime()) / (24 * 60 * 60 * 1000))) + "天");
        String xqu = shareBean.getXcx_qrcode_url();
        // All four builders use the same QR rule: a null or empty URL shows the bundled default
        // drawable, otherwise the remote image loads with corner radius 3.
        if (TextUtils.isEmpty(xqu)) {
            //取本地二维码图片
            GlideUtils.loadAssetsToImageView(mContext, ivQr, R.drawable.xcx_qrcode_default);
        } else {
            GlideUtils.loadCornerImageView(mContext, ivQr, xqu, 3);
        }
        // The bottom prompt repeats the nickname so viewers can search for this user in the app.
        tvBottom.setText("下载机锋世界APP,搜索“" + peopleBean.getNickName() + "”");
    }

    /**
     * 初始化话题信息
     */
    private void initTopicInfo(GfanShareBean gfanShareBean) {
        //inflate话题布局
        ((ViewStub) findViewById(R.id.view_stub_topic)).inflate();
        ImageView ivTopicTop = findViewById(R.id.iv_share_image_topic_top);
        TextView tvTopicName = findViewById(R.id.tv_share_image_topic_name);
        TextView tvTopicDesc = findViewById(R.id.tv_share_image_topic_desc);
        ImageView ivTopicUserIcon = findViewById(R.id.iv_share_image_topic_user_icon);
        TextView tvTopicUserName = findViewById(R.id.tv_share_image_topic_user_name);
        ImageView ivTopicQrCode = findViewById(R.id.iv_share_image_topic_qr_code);
        // The beans are read after the stub is inflated, so a missing topic or share bean leaves
        // the topic layout visible but unfilled.
        NewTopicBean newTopicBean = gfanShareBean.getTopicBean();
        ShareBean shareBean = gfanShareBean.getShareBean();
        if (newTopicBean == null || shareBean == null) {
            return;
        }
        String xcx_qrcode_url = shareBean.getXcx_qrcode_url();
        if (TextUtils.isEmpty(xcx_qrcode_url)) {
            //取本地二维码图片
            GlideUtils.loadAssetsToImageView(mContext, ivTopicQrCode, R.drawable.xcx_qrcode_default);
        } else {
            GlideUtils.loadCornerImageView(mContext, ivTopicQrCode, xcx_qrcode_url, 3);
        }
        String topic_name = newTopicBean.getTopic_name();
        // The topic logo falls back to the bundled topic drawable when it can't load.
        GlideUtils.loadImageRound(this, newTopicBean.getTopic_logo(), 0, 14, false,
                false, ivTopicTop, R.drawable.img_share_image_topic_default);
        tvTopicName.setText(topic_name);
        tvTopicDesc.setText(newTopicBean.getDescription());
        // The recommender line reflects the logged-in user; with no user the text view keeps its
        // layout default.
        UserBean userInfo = UserInfoControl.getUserInfo();
        if (userInfo != null) {
            tvTopicUserName.setText(userInfo.getUsername() + " 为你推荐");
        }
        // The recommender avatar comes from the "portrait" preference, not from the user bean read
        // above.
        Cfsp instance = Cfsp.getInstance();
        String portrait = instance.getString("portrait");
        GlideUtils.loadCircleImage(this,portrait,ivTopicUserIcon,false);
    }

    /**
     * 初始化帖子信息
     */
    private void initThreadInfo(GfanShareBean gfanShareBean) {
        //初始化帖子信息
        ((ViewStub) findViewById(R.id.view_stub_thread)).inflate();
        ImageView ivTopLogo = findViewById(R.id.iv_share_image_top_logo);
        TextView tvTopName = findViewById(R.id.tv_share_image_top_name);
        TextView tvTopDesc = findViewById(R.id.tv_share_image_top_desc);
        ImageView ivUserLogo = findViewById(R.id.iv_share_image_user_logo);
        TextView tvUserName = findViewById(R.id.tv_share_image_user_name);
        TextView tvCircleLabel = findViewById(R.id.tv_circle_detail_label);
        TextView tvTime = findViewById(R.id.tv_time);
        TextView tvContentTitle = findViewById(R.id.tv_image_share_content_title);
        HtmlTextView htmlContentDesc = findViewById(R.id.tv_image_share_content_desc);
        RecyclerView rvImageShare = findViewById(R.id.rv_image_share);
        ImageView ivQrCode = findViewById(R.id.iv_image_share_qr_code);
        RelativeLayout layout = findViewById(R.id.rl_top);
        ShareBean shareBean = gfanShareBean.getShareBean();
        PostBean postBean = gfanShareBean.getPostBean();
        // As with the topic builder, this return happens after inflation, leaving the thread
        // layout empty.
        if (shareBean == null || postBean == null) {
            return;
        }
        String xcx_qrcode_url = shareBean.getXcx_qrcode_url();
        if (TextUtils.isEmpty(xcx_qrcode_url)) {
            //取本地二维码图片
            GlideUtils.loadAssetsToImageView(mContext, ivQrCode, R.drawable.xcx_qrcode_default);
        } else {
            GlideUtils.loadCornerImageView(mContext, ivQrCode, xcx_qrcode_url, 3);
        }
        GlideUtils.loadCornerImageView(mContext, ivTopLogo, postBean.getCircle_logo(), 3);
        GlideUtils.loadCircleImage(this,postBean.getAvatar(),ivUserLogo,true);
        String circle_name = postBean.getCircle_name();
        // With no circle name, the whole header block is hidden; the later setText calls still run
        // on the hidden views.
        if (TextUtils.isEmpty(circle_name)) {
            layout.setVisibility(View.GONE);
        }
        tvTopName.setText(circle_name);
        tvTopDesc.setText(postBean.getCircle_desc());
        tvUserName.setText(postBean.getNickname());
        String user_label = postBean.getUser_label();
        // An empty label hides its view rather than leaving a blank gap in the captured image.
        if (TextUtils.isEmpty(user_label)) {
            tvCircleLabel.setVisibility(View.GONE);
        } else {
            tvCircleLabel.setText(user_label);
        }
        // Nested scrolling is turned off so the list scrolls with the outer NestedScrollView
        // instead of separately.
        rvImageShare.setNestedScrollingEnabled(false);
        tvTime.setText(postBean.getPub_time());
        tvContentTitle.setText(postBean.getTitle());
        String content = postBean.getContent();
        // Empty content hides the HTML view. Otherwise the HTML is rendered and
        // HtmlHttpImageGetter fetches its inline remote images.
        if (TextUtils.isEmpty(content)) {
            htmlContentDesc.setVisibility(View.GONE);
        } else {
            htmlContentDesc.setHtml(content, new HtmlHttpImageGetter(htmlContentDesc));
        }
        //处理多图以及视频分享界面
        List<ShareImageBean.SimpleShareImageBean> listImages = new ArrayList<>();
        // Attachment type 1 gives one type-1 item per entry in the image list. Any other type
        // gives at most one type-2 item, the video cover, and a null video info gives an empty
        // list.
        if (postBean.getAtt_type() == 1) {
            //全部展示图片
            for (PostBean.ImageListBeanX imageListBeanX : postBean.getImage_list()) {
                ShareImageBean.SimpleShareImageBean bean = new ShareImageBean.SimpleShareImageBean();
                bean.setType(1);
                bean.setImageUrl(imageListBeanX.getImage_url());
                listImages.add(bean);
            }
        } else {
            //非图片类型时展示视频封面
            PostBean.VideoInfoBean videoInfo = postBean.getVideo_info();
            if (videoInfo != null) {
                ShareImageBean.SimpleShareImageBean bean = new ShareImageBean.SimpleShareImageBean();
                bean.setType(2);
                bean.setImageUrl(videoInfo.getThumb_url());
                listImages.add(bean);
            }
        }
        // The list is vertical, so the images stack inside the captured card.
        rvImageShare.setLayoutManager(new LinearLayoutManager(this));
        ImageShareAdapter shareAdapter = new ImageShareAdapter(R.layout.item_share_image_image, listImages);
        rvImageShare.setAdapter(shareAdapter);
    }

    /**
     * 初始化圈子信息
     */
    private void initCircleInfo(GfanShareBean gfanShareBean) {
        //初始化圈子信息
        ((ViewStub) findViewById(R.id.view_stub_circle)).inflate();
        ImageView ivCircleBackImage = findViewById(R.id.iv_share_image_circle_back_image);
        ImageView ivCircleLogo = findViewById(R.id.iv_share_image_circle_logo);
        TextView tvCircleName = findViewById(R.id.tv_share_image_circle_name);
        TextView tvCircleDesc = findViewById(R.id.tv_share_image_circle_desc);
        ImageView ivCircleUserIcon = findViewById(R.id.iv_share_image_circle_user_icon);
        TextView tvCircleUserName = findViewById(R.id.tv_share_image_circle_user_name);
        ImageView ivCircleQrCode = findViewById(R.id.iv_share_image_circle_qr_code);
        TextView tvCircleUserDesc = findViewById(R.id.tv_share_image_circle_user_desc);
        NewCircleBean circleBean = gfanShareBean.getCircleBean();
        ShareBean shareBean = gfanShareBean.getShareBean();
        // A null circle or share bean returns after inflation, leaving an empty circle layout.
        if (circleBean == null || shareBean == null) {
            return;
        }
        GlideUtils.loadCornerImageView(mContext, ivCircleBackImage, circleBean.getCoverUrl(), 3);
        GlideUtils.loadCornerImageView(mContext, ivCircleLogo, circleBean.getCircleLogo(), 3);
        tvCircleName.setText(circleBean.getCircleName());
        String circleAbstract = circleBean.getCircleAbstract();
        // An empty abstract hides the description view instead of showing blank space.
        if (TextUtils.isEmpty(circleAbstract)) {
            tvCircleDesc.setVisibility(View.GONE);
        } else {
            tvCircleDesc.setText(circleAbstract);
        }
        // The member avatar and name come from the circle bean, not from the logged-in user.
        GlideUtils.loadCircleImage(mContext, circleBean.getLeaguerNameUrl(), ivCircleUserIcon, true);
        tvCircleUserName.setText(circleBean.getLeaguerName());
        String xcx_qrcode_url = shareBean.getXcx_qrcode_url();
        if (TextUtils.isEmpty(xcx_qrcode_url)) {
            //取本地二维码图片
            GlideUtils.loadAssetsToImageView(mContext, ivCircleQrCode, R.drawable.xcx_qrcode_default);
        } else {
            GlideUtils.loadCornerImageView(mContext, ivCircleQrCode, xcx_qrcode_url, 3);
        }
        int number = circleBean.getNumber();
        // Fills the invitation string resource with the circle name and member count in that
        // order. Example: a count of 12 is passed as the string "12".
        tvCircleUserDesc.setText(String.format(getResources().getString(R.string.invate_add_circle), circleBean.getCircleName(), String.valueOf(number)));
    }

    /**
     * 分享到微信
     */
    void shareImageToWeChat() {
        //生成图片并且分享到微信
        checkPermission(SHARE_TO_WE_CHAT);
    }

    /**
     * 分享到朋友圈
     */
    void shareImageToCircle() {
        //生成图片并且分享到朋友圈
        checkPermission(SHARE_TO_CIRCLE);
    }

    /**
     * 分享到微博
     */
    void shareImageToSina() {
        // Like the other share actions, this only forwards its target code; capture, saving and
        // sending all happen in checkPermission and handlerShare.
        checkPermission(SHARE_TO_SINA);
    }

    /**
     * 分享到qq
     */
    void shareImageToQQ() {
        //生成图片并且分享到qq
        checkPermission(SHARE_TO_QQ);
    }

    /**
     * 保存图片到本地
     */
    void saveImageToLocal() {
        //生成图片并且保存至本地
        checkPermission(SAVE_TO_LOCAL);
    }

    /**
     * Closes the screen without capturing or sharing anything.
     */
    void clickCancel() {
        finish();
    }

    /**
     * The width comes from v and the height from the children of rlRoot, so v should be rlRoot or
     * match it. Example: width 1080 with children of 1200 and 800 gives a 1080×2000 RGB_565
     * bitmap, at 2 bytes per pixel and no alpha, about 4.3 MB.
     */
    private Bitmap createViewBitmap(View v) {
        int childCount = rlRoot.getChildCount();
        int height = 0;
        for (int i = 0; i < childCount; i++) {
            View childAt = rlRoot.getChildAt(i);
            height += childAt.getHeight();
        }
        // Bitmap.createBitmap rejects a zero width or height, so this must run only after layout
        // has measured the views.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // draw renders the full view tree, including the part scrolled out of view, onto the
        // canvas.
        v.draw(canvas);
        return bitmap;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the QQ, WeChat or Weibo app closes the progress dialog, because those
        // sending branches never dismiss it themselves.
        dismissDialog();
    }

    private void checkPermission(final int type) {
        String[] needPermissons = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both storage permissions must be granted before the bitmap is drawn or any file is
        // written.
        boolean checkPermissions = checkPermissions(needPermissons);
        if (checkPermissions) {
            // The bitmap is drawn on the main thread, because views may only be drawn there.
            // handlerShare returns right after subscribing, so the dialog shows while saving
            // continues on the IO thread.
            Bitmap bitmap = createViewBitmap(rlRoot);
            handlerShare(bitmap, type);
            showDialog();
        } else {
            // Nothing here retries the share after the request, so the user taps the share action
            // again once permission is granted.
            requestPermission(needPermissons, "机锋需要存储存储权限来保存图片");
        }
    }

    private void handlerShare(final Bitmap bitmap, final int type) {
        boolean checkAppInstalled;
        // QQ is detected by its package name. When it is missing, no file is written and the
        // method returns.
        if (type == SHARE_TO_QQ) {
            checkAppInstalled = AppUtils.checkAppInstalled(this, "com.tencent.mobileqq");
            if (!checkAppInstalled) {
                dismissDialog();
                Toast.makeText(this, "请先安装QQ客户端", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The WeChat API is created and registered on each share. Its handle is stored in the
        // field for the worker thread that sends later.
        if (type == SHARE_TO_WE_CHAT || type == SHARE_TO_CIRCLE) {
            /* 这里注册要使用自己的微信appid */
            iwxapi = WXAPIFactory.
                    createWXAPI(this, "YOUR_WECHAT_APP_ID");
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
            checkAppInstalled = iwxapi.isWXAppInstalled();
            if (!checkAppInstalled) {
                dismissDialog();
                Toast.makeText(this, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // Only IOException is caught here. RxJava routes any other exception thrown from
                // subscribe to onError as well.
                try {
                    // The file name is the current epoch milliseconds plus ".jpg", so repeated
                    // shares don't overwrite earlier files.
                    final String imageName = System.currentTimeMillis() + ".jpg";
                    String rootFilePath = FileUtil.getRootFilePath();
                    final String imageLocalUrl = rootFilePath + imageName;
                    // The path is stored before saving, so every later send reads the file written
                    // for this share.
                    mShareToQQImageLocalUrl = imageLocalUrl;
                    FileUtil.saveBitmap(imageLocalUrl, bitmap);
                    if (type == SAVE_TO_LOCAL) {
                        try {
                            // insertImage copies the file into the MediaStore gallery. A
                            // FileNotFoundException is only printed, so the save is still reported
                            // as a success.
                            MediaStore.Images.Media.insertImage(getContentResolver(),
                                    imageLocalUrl, imageName, null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            // After the scan, a scanner broadcast is sent with the returned URI so
                            // gallery apps refresh.
                            MediaScannerConnection.scanFile(ShareImageActivity.this,
                                    new String[]{imageLocalUrl}, null,
                                    new MediaScannerConnection.OnScanCompletedListener() {
                                        public void onScanCompleted(String path, Uri uri) {
                                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                            intent.setData(uri);
                                            sendBroadcast(intent);
                                        }
                                    });
                        }
                    }
                    // No item is ever emitted, only completion, so all follow-up work runs in
                    // onComplete and onNext stays empty.
                    emitter.onComplete();
                } catch (IOException e) {
                    // An IOException becomes a generic Throwable, and onError shows the
                    // save-failure toast.
                    emitter.onError(new Throwable());
                    e.printStackTrace();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bitmap value) {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ShareImageActivity.this, R.string.generate_save_failure);
                dismissDialog();
            }

            @Override
            public void onComplete() {
                // Only the local save dismisses the dialog here; the other targets wait for
                // onResume after the user returns.
                if (type == SAVE_TO_LOCAL) {
                    ToastUtil.showToast(ShareImageActivity.this, R.string.generate_save_success);
                    dismissDialog();
                } else if (type == SHARE_TO_QQ && !TextUtils.isEmpty(mShareToQQImageLocalUrl)) {
                    Bundle params = new Bundle();
                    // QQ receives the local file path and an image-only request type. The listener
                    // callbacks are empty, so the share result is ignored.
                    params.putString("imageLocalUrl", mShareToQQImageLocalUrl);
                    // 5 为纯图片分享
                    params.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                    mTencent.shareToQQ(ShareImageActivity.this, params, new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                        }

                        @Override
                        public void onError(UiError uiError) {
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } else if (type == SHARE_TO_WE_CHAT || type == SHARE_TO_CIRCLE) {
                    // Scaling, byte conversion and the send run on a plain thread, keeping that
                    // work off the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            WXImageObject imgObj = new WXImageObject();
                            imgObj.imagePath = mShareToQQImageLocalUrl;
                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = imgObj;
                            // A 100×100 thumbnail is made for the message. The full bitmap is then
                            // recycled and can't be drawn again.
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                            bitmap.recycle();
                            msg.thumbData = Util.getBitmapBytes(thumbBmp, true);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The current milliseconds give each request its own transaction id.
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg;
                            // Chat share uses the session scene, and the Moments code uses the
                            // timeline scene.
                            req.scene = type == SHARE_TO_WE_CHAT ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;//WXSceneTimeline为分享到朋友圈
                            iwxapi.sendReq(req);
                        }
                    }).start();
                } else if (type == SHARE_TO_SINA) {
                    // Weibo compresses the saved file before sending, unlike the other targets.
                    shareImageToWeibo();
                }
            }
        });
    }

    /**
     * 分享到微博
     */
    private void shareImageToWeibo() {
        // Luban compresses the saved file. ignoreBy(2048) skips files under 2048 KB, and the
        // filter also skips empty paths and GIFs.
        Luban.with(GfanApplication.getApp())
                .load(mShareToQQImageLocalUrl)
                .ignoreBy(2048)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // The extension check is lower-cased first, so ".GIF" is also excluded
                        // from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        WbShareHandler shareHandler = new WbShareHandler(ShareImageActivity.this);
                        shareHandler.registerApp();
                        // An opaque ARGB colour for the Weibo SDK progress indicator.
                        shareHandler.setProgressColor(0xff00b4b4);
                        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                        weiboMessage.imageObject = getImageObject(file.getAbsolutePath());
                        shareHandler.shareMessage(weiboMessage, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    /**
     * 根据图片路径生成微博图片对象
     *
     * @param path 图片路径
     * @return 微博图片对象
     */
    private ImageObject getImageObject(String path) {
        ImageObject imageObject = new ImageObject();
        // Decodes the compressed file. If decoding returns null, the image object is sent without
        // image data.
        final Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            imageObject.setImageObject(bitmap);
        }
        return imageObject;
    }
}
