/*
 * Shows a share card built from a NewShareImageBean sent in the intent: avatar, background, name
 * with ID, tip and QR code. It then draws the card into a bitmap so the user can save it or share
 * it. Each button calls checkPermission with a type code; once storage permissions are granted,
 * that renders rlRoot and passes the bitmap to handlerShare. handlerShare checks that the target
 * app is installed, writes a timestamped JPEG on an io thread, and on completion, back on the main
 * thread, shows a toast or hands the saved path to the QQ or WeChat SDK. The saved path passes
 * from the save step to the share step through mShareToQQImageLocalUrl.
 */
package cn.net.vellazo.world.share.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.NewShareImageBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.AppUtils;
import cn.net.vellazo.world.utils.FileUtil;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.utils.Utils;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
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

import java.io.FileNotFoundException;
import java.io.IOException;

import pub.devrel.easypermissions.EasyPermissions;

public class NewShareImageActivity extends GfanBaseActivity {

    /**
     * 保存到本地
     */
    private final static int SAVE_TO_LOCAL = 0;

    /**
     * 分享到朋友圈
     */
    private final static int SHARE_TO_CIRCLE = 3;

    /**
     * 分享到微信
     */
    private final static int SHARE_TO_WE_CHAT = 2;

    /**
     * 分享到 QQ
     */
    private final static int SHARE_TO_QQ = 1;

    /**
     * 分享到新浪微博
     */
    private final static int SHARE_TO_SINA = 4;



    private Tencent mTencent;
    public static final int REQUEST_PERMISSION_CODE = 100;
    /**
     * The card container; its direct children's heights set the height of the shared bitmap.
     */
    private RelativeLayout rlRoot;

    /**
     * Null when the intent has no "share_bean" extra; the user section is then never inflated.
     */
    private NewShareImageBean shareImageBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_share_image_layout;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    /**
     * Path of the latest saved JPEG. It is written on the io thread and read on the main thread
     * for QQ and on a worker thread for WeChat and the circle share.
     */
    private String mShareToQQImageLocalUrl;
    /**
     * Created again for every WeChat or circle share, and used later by the thread that sends the
     * request.
     */
    private IWXAPI iwxapi;

    @Override
    protected void initViews() {
        super.initViews();
        fullScreen();
        ImmersionBar.with(mContext)
                .statusBarDarkFont(true)
                .init();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        // Returns null if the extra is absent; initUserInfo then skips the whole card section.
        shareImageBean = getIntent().getParcelableExtra("share_bean");
        initUserInfo(shareImageBean);
        initView();
    }

    private void initUserInfo(NewShareImageBean shareImageBean) {
        if (shareImageBean != null) {
            ViewStub viewStub = findViewById(R.id.view_stub_user);

            // The stub has to be inflated first, because the views looked up below only exist in
            // its inflated layout.
            viewStub.inflate();
            ImageView ivBg = findViewById(R.id.iv_bg);
            ImageView ivUserIcon = findViewById(R.id.iv_user_icon);
            TextView tvName = findViewById(R.id.tv_name);
            TextView tvShareImageTips = findViewById(R.id.tv_share_image_tips);
            ImageView ivQr = findViewById(R.id.iv_qr);

            Glide.with(this).load(shareImageBean.getAvatar()).into(ivUserIcon);
            Glide.with(this).load(shareImageBean.getBg()).into(ivBg);
            // An empty nickname falls back to the logged-in user's username; in both cases the ID
            // part is coloured through a font tag that Html.fromHtml parses.
            if (TextUtils.isEmpty(shareImageBean.getNickname())) {
                tvName.setText(Html.fromHtml("Hi，我是" + UserInfoControl.getUserInfo().getUsername() + "<font color='#FFE18500'> ID:" + shareImageBean.getUid_code() + "</font>"));
            } else {
                tvName.setText(Html.fromHtml("Hi，我是" + shareImageBean.getNickname() + "<font color='#FFE18500'> ID:" + shareImageBean.getUid_code() + "</font>"));
            }
            tvShareImageTips.setText(shareImageBean.getTip());
            String qr = shareImageBean.getQrcode();
            // An empty QR string shows the bundled default image; otherwise the string is drawn
            // into ivQr at 350 by 350.
            if (TextUtils.isEmpty(qr)) {
                Glide.with(this).load(R.drawable.xcx_qrcode_default).into(ivQr);
            }else {
                Utils.zxing(qr,ivQr,350,350);
            }

        }
    }

    private void initView() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        rlRoot = findViewById(R.id.rl_root);
        TextView tvClose = findViewById(R.id.tv_share_image_cancel);
        TextView tvSaveLocal = findViewById(R.id.tv_share_image_save);
        TextView tvShareQQ = findViewById(R.id.tv_share_image_qq);
        TextView tvShareFc = findViewById(R.id.tv_share_image_circle);
        TextView tvShareWx = findViewById(R.id.tv_share_image_we_chat);

        // Close finishes the activity; the other four buttons differ only in the type code they
        // pass on.
        tvClose.setOnClickListener(v -> finish());
        tvSaveLocal.setOnClickListener(v -> checkPermission(SAVE_TO_LOCAL));
        tvShareFc.setOnClickListener(v -> checkPermission(SHARE_TO_CIRCLE));
        tvShareQQ.setOnClickListener(v -> checkPermission(SHARE_TO_QQ));
        tvShareWx.setOnClickListener(v -> checkPermission(SHARE_TO_WE_CHAT));
    }

    /**
     * This call only asks for permission when it is missing and does not repeat the action, so the
     * user must tap again after granting it.
     */
    private void checkPermission(int type) {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (checkPermissions(permissions)) {
            // The bitmap is captured on the main thread at tap time, so it reflects the card as it
            // looks now.
            Bitmap bitmap = createViewBitmap(rlRoot);
            handlerShare(bitmap, type);
        } else {
            requestPermission(permissions, "机锋需要存储存储权限来保存图片");
        }
    }

    @Override
    public boolean checkPermissions(String[] permissions) {
        return EasyPermissions.hasPermissions(getApplicationContext(), permissions);
    }

    @Override
    public void requestPermission(String[] permissions, String hint) {
        EasyPermissions.requestPermissions(this, hint, REQUEST_PERMISSION_CODE, permissions);
    }

    /**
     * Width comes from v, but height is the sum of rlRoot's direct children's heights. For
     * example, children 800 and 400 pixels tall give a bitmap 1200 pixels tall. createBitmap
     * throws IllegalArgumentException if either size is 0, as it is before layout. RGB_565 uses 2
     * bytes per pixel and has no alpha channel.
     */
    private Bitmap createViewBitmap(View v) {

        int height = 0;
        int childCount = rlRoot.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = rlRoot.getChildAt(i);
            height = height + childAt.getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(),
                height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    private void handlerShare(final Bitmap bitmap, final int type) {
        // The QQ check uses the package name and returns before any file is written; the WeChat
        // check below goes through the SDK instead.
        if (type == SHARE_TO_QQ && !AppUtils.checkAppInstalled(this, "com.tencent.mobileqq")) {
            Toast.makeText(this, "请先安装QQ客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        if (type == SHARE_TO_WE_CHAT || type == SHARE_TO_CIRCLE) {
            String appId = "YOUR_WECHAT_APP_ID";
            iwxapi = WXAPIFactory.createWXAPI(this, appId);
            iwxapi.registerApp(appId);
            if (!iwxapi.isWXAppInstalled()) {
                Toast.makeText(this, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Emits no items, only onComplete or onError, so the observer's onNext never runs.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                try {
                    // The name is the current time in milliseconds, so two saves in the same
                    // millisecond would write the same file.
                    String fileName = System.currentTimeMillis() + ".jpg";
                    String path = FileUtil.getRootFilePath() + fileName;
                    mShareToQQImageLocalUrl = path;
                    FileUtil.saveBitmap(path, bitmap);
                    // Only the save option adds the file to the gallery; share options leave it in
                    // FileUtil's root path.
                    if (type == SAVE_TO_LOCAL) {
                        try {
                            // A FileNotFoundException here is only logged, and the save still
                            // reports success.
                            MediaStore.Images.Media.insertImage(getContentResolver(),
                                    path, fileName, null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        // The scan runs only on KitKat and later; once it completes,
                        // ACTION_MEDIA_SCANNER_SCAN_FILE is broadcast with the scanned uri.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            MediaScannerConnection.scanFile(NewShareImageActivity.this, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    mediaScanIntent.setData(uri);
                                    sendBroadcast(mediaScanIntent);
                                }
                            });
                        }
                    }
                    // Completes as soon as the file is written, without waiting for the media
                    // scan.
                    emitter.onComplete();
                } catch (IOException e) {
                    // Only IOException is caught here; the observer then shows the failure toast.
                    emitter.onError(new Throwable());
                    e.printStackTrace();
                }

            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Bitmap>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(NewShareImageActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        if (type == SAVE_TO_LOCAL) {
                            Toast.makeText(NewShareImageActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        } else if (type == SHARE_TO_QQ && !TextUtils.isEmpty(mShareToQQImageLocalUrl)) {

                            Bundle params = new Bundle();
                            params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCALURL, mShareToQQImageLocalUrl);
                            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
                            mTencent.shareToQQ(NewShareImageActivity.this, params, new IUiListener() {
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
                            // Builds and sends the WeChat request off the main thread, using the
                            // saved file path as the image and a small thumbnail.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    WXImageObject imageObject = new WXImageObject();
                                    imageObject.imagePath = mShareToQQImageLocalUrl;
                                    WXMediaMessage msg = new WXMediaMessage();
                                    msg.mediaObject = imageObject;

                                    // The thumbnail is scaled to 100 by 100 before the source is
                                    // recycled, because a recycled bitmap can no longer be read.
                                    Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                                    bitmap.recycle();
                                    msg.thumbData = Util.getBitmapBytes(bmp, true);

                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    req.transaction = String.valueOf(System.currentTimeMillis());
                                    req.message = msg;
                                    // Type 2 sends to a chat session and type 3 to the timeline,
                                    // the only two types that reach this branch.
                                    req.scene = type == SHARE_TO_WE_CHAT ?
                                            SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                                    iwxapi.sendReq(req);
                                }
                            }).start();
                        }

                    }
                });

    }

}
