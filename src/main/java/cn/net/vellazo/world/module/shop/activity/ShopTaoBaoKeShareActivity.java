/*
 * Shows a share page for one goods item: a strip of its images, a poster of title, prices, chosen
 * image and QR code, and a copyable share text. initViews reads the injected shopBean and tkl,
 * builds the image list with the first entry selected, requests the share code from the presenter
 * and fills the poster via setShareContent, which reruns on each new selection. showTkl writes the
 * arriving code into the share text and copies it to the clipboard and the "SP_TKL_CACHE" key. The
 * WeChat buttons render the poster to a bitmap, save it on an io thread, then send it to WeChat.
 */
package cn.net.vellazo.world.module.shop.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.bean.TaoBaoKeShareImageBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.shop.adapter.ShopTaoBaoKeShareImageImpl;
import cn.net.vellazo.world.module.shop.mvp.MainShopShareContacts;
import cn.net.vellazo.world.module.shop.mvp.MainShopSharePresenter;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.FileUtil;
import cn.net.vellazo.world.utils.NetUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Util;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.gyf.barlibrary.ImmersionBar;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.iswsc.jacenrecyclerviewadapter.OnItemClickListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class ShopTaoBaoKeShareActivity extends GfanBaseActivity<MainShopShareContacts.IView
        , MainShopSharePresenter> implements MainShopShareContacts.IView {
    /**
     * Share targets passed to handlerShare: only SAVE_TO_LOCAL also adds the file to the gallery,
     * and only SHARE_TO_WE_CHAT and SHARE_TO_CIRCLE trigger the WeChat check and send.
     */
    private static final int SAVE_TO_LOCAL = 0x00;
    private static final int SHARE_TO_QQ = 0x01;
    private static final int SHARE_TO_WE_CHAT = 0x02;
    private static final int SHARE_TO_CIRCLE = 0x03;
    private static final int SHARE_TO_SINA = 0x04;

    /**
     * Filled from the "shopBean" extra by the ARouter inject call; initViews and every later
     * method dereference it with no null check, so the activity needs this extra to start.
     */
    ShopBean shopBean;

    /**
     * Share code from the "tkl" extra; when it is empty the share text stays blank until showTkl
     * fills it.
     */
    String tkl;

    /**
     * One entry per image in the strip; each click on a status icon leaves exactly the tapped
     * entry selected, and setShareContent puts the selected entry's image on the poster.
     */
    JacenRecyclerViewAdapter<TaoBaoKeShareImageBean> mAdapter;

    RecyclerView mRecyclerView;
    TextView mShareTitleTv;
    ImageView mShareImageImageIv;
    TextView mShareTklTv;
    TextView mShareTklCopyTv;
    TextView mShareTipsTv;

    /**
     * Poster container that createViewBitmap renders, so whatever it shows at that moment is what
     * gets saved and shared.
     */
    ConstraintLayout mShareImageCl;
    TextView mShareImageTitleTv;
    TextView mShareImagePayCountTv;
    TextView mShareImageSourcePayTv;
    ImageView mShareImageScanCodeIv;

    private String jumpUrl;

    /**
     * Path of the last poster written to disk; set on the io thread.
     */
    private String mShareToQQImageLocalUrl;
    /**
     * Created and registered anew by handlerShare on each WeChat share; the send thread started in
     * onComplete reads it later.
     */
    private IWXAPI iwxapi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taobaoke_share;
    }


    @Override
    protected MainShopSharePresenter initPresenter() {
        return new MainShopSharePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must come before any use of shopBean or tkl below; without it shopBean is still null and
        // the next lines throw.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        View layoutTitleMenu = findViewById(R.id.layoutTitleMenu);
        initTopMenu(layoutTitleMenu);
        enableSliding = true;
        List<TaoBaoKeShareImageBean> dataList = new ArrayList<>();
        // Uses the small image list when it exists, otherwise one entry with the main picture url;
        // a non-null but empty small list leaves dataList empty.
        if (null != shopBean.getSmallImagesList()) {
            for (String path : shopBean.getSmallImagesList()) {
                TaoBaoKeShareImageBean taoBaoKeShareImageBean = new TaoBaoKeShareImageBean();
                taoBaoKeShareImageBean.setPath(path);
                dataList.add(taoBaoKeShareImageBean);
            }
        } else {
            TaoBaoKeShareImageBean taoBaoKeShareImageBean = new TaoBaoKeShareImageBean();
            taoBaoKeShareImageBean.setPath(shopBean.getPict_url());
            dataList.add(taoBaoKeShareImageBean);
        }
        // Selects the first image as the poster default; the guard covers the empty list case,
        // where nothing is selected and setShareContent loads an empty path.
        if (!dataList.isEmpty()) {
            dataList.get(0).setSelected(true);
        }

        // Example: 5 coupons left and a coupon url set gives the coupon url; 0 left gives the
        // click url; with both urls empty jumpUrl stays null.
        if (shopBean.getCoupon_remain_count() > 0 && !TextUtils.isEmpty(shopBean.getCoupon_click_url())) {
            jumpUrl = shopBean.getCoupon_click_url();
        } else if (!TextUtils.isEmpty(shopBean.getClick_url())) {
            jumpUrl = shopBean.getClick_url();
        }
        // Requests the share code for this item; the reply arrives later through showTkl, so the
        // text fields below may still be empty at this point.
        mPresenter.getTklByNum_iid(shopBean.getNum_iid(), (int) shopBean.getUser_type());
        mAdapter = new JacenRecyclerViewAdapter<>(this,
                dataList, new ShopTaoBaoKeShareImageImpl());
        mAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the status icon makes the tapped entry the only selected one and
                // rebuilds the poster; e.g. tapping position 2 of 4 sets the flags to false,
                // false, true, false.
                if (view.getId() == R.id.mShareImageStatusIv) {
                    for (int i = 0; i < mAdapter.getItemCount(); i++) {
                        mAdapter.getList().get(i).setSelected(i == position);
                    }
                    mAdapter.updateList(mAdapter.getList());
                    setShareContent();
                } else {
                    // Any other tap opens the image preview, passing the item only when this entry
                    // is selected, together with the poster image width, the clicked view and the
                    // name "view".
                    TaoBaoKeShareImageBean shareImageBean = mAdapter.getList().get(position);
                    RouterUtils.getInstance().gotoTaoBaoKeShareImageUI(ShopTaoBaoKeShareActivity.this,
                            shareImageBean.isSelected() ? shopBean : null,
                            shareImageBean.getPath(), mShareImageImageIv.getWidth(),
                            view, "view");
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Adds 10dp of right spacing after every item except the last, so the
                        // strip has no trailing gap.
                        int position = parent.getChildLayoutPosition(view);
                        if (position != mAdapter.getItemCount() - 1) {
                            outRect.right = ScreenTools.dip2px(ShopTaoBaoKeShareActivity.this, 10);
                        }
                    }
                }
        );
        mRecyclerView.setAdapter(mAdapter);
        // Runs before layout; the QR code is drawn once the scan code view has its size.
        setShareContent();
        // With a code from the Intent the text is filled at once; user_type 10 picks the JD
        // template, and the arguments are title, final price, arrival price and code.
        if (!TextUtils.isEmpty(tkl)) {
            mShareTklTv.setText(getResources().getString(
                    shopBean.getUser_type() == 10 ? R.string.taobaoke_share_content_copy_jd :
                            R.string.taobaoke_share_content_copy, shopBean.getTitle(), shopBean.getZk_final_price(),
                    shopBean.getArrivalPrice(), tkl));
        }
        // The button label and the visibility of the tips link switch on the same user_type 10
        // test as the template.
        mShareTklCopyTv.setText(shopBean.getUser_type() == 10 ? "复制这条信息" :
                "复制这条【淘口令】");
        mShareTipsTv.setVisibility(shopBean.getUser_type() == 10 ? View.GONE : View.VISIBLE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mShareTipsTv:
                RouterUtils.getInstance().launchWebView(
                        "分享三部曲",
                        "https://share.example/JF_activity/jf_web_2019_agreement/share_commodity_desc.html");
                break;
            case R.id.mShareTklCopyTv:
                // An empty text means the code has not arrived yet, so the tap requests it again
                // and showTkl copies it when it comes; otherwise the current text is copied and
                // cached under the same key showTkl writes.
                if (TextUtils.isEmpty(mShareTklTv.getText().toString())) {
                    mPresenter.getTklByNum_iid(shopBean.getNum_iid(), (int) shopBean.getUser_type());
                } else {
                    ShopTaobaokeUtils.setClipboard(this, mShareTklTv.getText());
                    ToastUtil.showToast(this, "复制成功");
                    Cfsp.getInstance().putString("SP_TKL_CACHE", mShareTklTv.getText().toString());
                }
                break;
            case R.id.mShareWeChatCircleTv:
                // The network check comes first, so without a connection no poster bitmap is
                // rendered or saved.
                if (!NetUtils.isNetworkConnected(this)) {
                    ToastUtil.showToast(this, "请检查网络连接");
                    return;
                }
                handlerShare(createViewBitmap(mShareImageCl), SHARE_TO_CIRCLE);
                // This toast appears as soon as handlerShare returns, while the file save and the
                // send still run in the background.
                ToastUtil.showToast(this, "已复制分享文案，点击粘贴分享");
                break;
            case R.id.mShareWeChatTv:
                if (!NetUtils.isNetworkConnected(this)) {
                    ToastUtil.showToast(this, "请检查网络连接");
                    return;
                }
                handlerShare(createViewBitmap(mShareImageCl), SHARE_TO_WE_CHAT);
                ToastUtil.showToast(this, "已复制分享文案，点击粘贴分享");
                break;
                default:break;
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    /**
     * Receives the code from the presenter, formats it with the same template choice as initViews,
     * then copies the full text to the clipboard and the cache key right away, with no toast.
     */
    @Override
    public void showTkl(String tkl) {
        mShareTklTv.setText(getResources().getString(
                shopBean.getUser_type() == 10 ? R.string.taobaoke_share_content_copy_jd :
                        R.string.taobaoke_share_content_copy, shopBean.getTitle(), shopBean.getZk_final_price(),
                shopBean.getArrivalPrice(), tkl));
        ShopTaobaokeUtils.setClipboard(this, mShareTklTv.getText());
        Cfsp.getInstance().putString("SP_TKL_CACHE", mShareTklTv.getText().toString());
    }

    /**
     * Fills both the on-screen title and the poster from shopBean; it runs once during initViews
     * and again after each selection change.
     */
    private void setShareContent() {
        long currentTimeMillis = System.currentTimeMillis();
        int shopIcon;
        String priceTitle;
        String shopTitle;
        // user_type 1 gives the Tmall icon and price label, 10 the JD ones, and any other value
        // the Taobao ones; all three use the same title.
        switch ((int) shopBean.getUser_type()) {
            case 1:
                shopIcon = R.drawable.icon_main_shop_tmall;
                shopTitle = shopBean.getTitle();
                priceTitle = "天猫价";
                break;
            case 10:
                shopIcon = R.drawable.ic_small_jd;
                shopTitle = shopBean.getTitle();
                priceTitle = "京东价";
                break;
            default:
                shopIcon = R.drawable.icon_main_shop_taobao;
                shopTitle = shopBean.getTitle();
                priceTitle = "淘宝价";
                break;
        }
        TextViewUtils.setTextImageLeft(this, mShareTitleTv, shopIcon, shopTitle);
        TextViewUtils.setTextImageLeft(this, mShareImageTitleTv, shopIcon, shopTitle);
        mShareImagePayCountTv.setText(shopBean.getArrivalPrice());
        mShareImageSourcePayTv.setText(String.format("%s %s", priceTitle, shopBean.getZk_final_price()));
        // ORs the strike-through flag into the existing paint flags, so the original price is
        // crossed out and repeated calls leave it unchanged.
        mShareImageSourcePayTv.getPaint().setFlags(mShareImageSourcePayTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Path of the selected entry; if several were selected the last one wins, and with none it
        // stays empty for the image load.
        String path = "";
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (mAdapter.getData(i).isSelected()) {
                path = mAdapter.getData(i).getPath();
            }
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mShareImageImageIv.getLayoutParams();
        // Square image side is screen width minus 30dp; if 30dp converts to 90 px, a 1080 px wide
        // screen gives a 990 × 990 image.
        layoutParams.height = GfanApplication.screenWidth - ScreenTools.dip2px(this, 30);
        layoutParams.width = layoutParams.height;
        mShareImageImageIv.setLayoutParams(layoutParams);
        GlideUtils.loadNormalImageView(this, mShareImageImageIv, path, 3);

        final String shareQRCodeUrl = shopBean.getShareQRCodeUrl();
        // Posted to the view's queue so getWidth() is read after layout, and the QR code is
        // encoded at that width.
        mShareImageScanCodeIv.post(new Runnable() {
            @Override
            public void run() {
                mShareImageScanCodeIv.setImageBitmap(createQRCodeBitmap(shareQRCodeUrl,
                        mShareImageScanCodeIv.getWidth()));
            }
        });

        long endCurrentTimeMillis = System.currentTimeMillis();
        Log.i("TaoBaoKeShare", "time = " + (endCurrentTimeMillis - currentTimeMillis));
    }

    /**
     * Encodes with error correction level H, UTF-8 text and a one-module margin, and returns null
     * on WriterException, which leaves the scan code view without an image.
     */
    private Bitmap createQRCodeBitmap(String url, int size) {
        // Without a share url, fall back to the goods detail page
        if (TextUtils.isEmpty(url)) {
            // The fallback url carries the item's num_iid and the current user id as query
            // parameters.
            url = "https://share.example/JF_activity/jf_web_2019/shop_details.html?num_iid="
                    + shopBean.getNum_iid() + "&uid=" + UserInfoControl.getUserId();
        }
        Map<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix bitMatrix = new MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE, size, size, hints);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // Each matrix cell becomes one pixel in row-major order, set cells opaque black and
            // others opaque white; e.g. in a 200-wide matrix cell (3, 2) lands at index 2 × 200 +
            // 3 = 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            // The bitmap takes the matrix's own width and height rather than the requested size.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    private void handlerShare(final Bitmap bitmap, final int type) {
        // For WeChat targets the API is checked first, so a missing WeChat client ends the share
        // before any file is written.
        if (type == SHARE_TO_WE_CHAT || type == SHARE_TO_CIRCLE) {
            iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
            if (!iwxapi.isWXAppInstalled()) {
                dismissDialog();
                ToastUtil.showToast(this, "请先安装微信客户端");
                return;
            }
        }
        // A millisecond timestamp names the file, so each share writes a new jpg under
        // FileUtil.getRootFilePath().
        final String pictureName = System.currentTimeMillis() + ".jpg";
        final String pictureLocalPath = FileUtil.getRootFilePath() + pictureName;
        // The save runs on the io scheduler and the callbacks on the main thread; the stream emits
        // no items and ends with either onComplete or onError.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                try {
                    mShareToQQImageLocalUrl = pictureLocalPath;
                    FileUtil.saveBitmap(pictureLocalPath, bitmap);
                    // A local save also inserts the file into MediaStore and, on KitKat and above,
                    // scans it and broadcasts the scanned uri; a FileNotFoundException from the
                    // insert is only printed, so the save still completes.
                    if (type == SAVE_TO_LOCAL) {
                        try {
                            MediaStore.Images.Media.insertImage(getContentResolver(),
                                    pictureLocalPath, pictureName, null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            MediaScannerConnection.scanFile(ShopTaoBaoKeShareActivity.this, new String[]{
                                    pictureLocalPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    mediaScanIntent.setData(uri);
                                    sendBroadcast(mediaScanIntent);
                                }
                            });
                        }
                    }
                    emitter.onComplete();
                } catch (IOException e) {
                    emitter.onError(new Throwable());
                    e.printStackTrace();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bitmap bitmap) {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(ShopTaoBaoKeShareActivity.this, R.string.generate_save_failure);
            }

            @Override
            public void onComplete() {
                // For WeChat targets the thumbnail and request are built on a new thread; the
                // image is sent by its saved file path.
                if (type == SHARE_TO_WE_CHAT || type == SHARE_TO_CIRCLE) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            WXImageObject imageObject = new WXImageObject();
                            imageObject.imagePath = pictureLocalPath;
                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = imageObject;
                            // The 100 × 100 thumbnail is scaled from the poster before the poster
                            // bitmap is recycled, so that bitmap cannot be used again after this
                            // point.
                            Bitmap tbmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                            bitmap.recycle();
                            msg.thumbData = Util.getBitmapBytes(tbmp, true);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The current time in milliseconds gives each request its own
                            // transaction id.
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg;
                            // SHARE_TO_WE_CHAT sends to a chat session; SHARE_TO_CIRCLE sends to
                            // the timeline.
                            req.scene = type == SHARE_TO_WE_CHAT ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req
                                    .WXSceneTimeline;
                            iwxapi.sendReq(req);
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * Renders the container at its current size, so it must already be laid out; a zero width or
     * zero total child height makes Bitmap.createBitmap throw.
     */
    private Bitmap createViewBitmap(ViewGroup v) {
        // Bitmap height is the sum of the children's heights
        int childHeight = 0;
        for (int i = 0; i < v.getChildCount(); i++) {
            childHeight += v.getChildAt(i).getHeight();
        }
        // RGB_565 uses 2 bytes per pixel with no alpha; e.g. a 1000 × 1500 poster takes 3,000,000
        // bytes.
        Bitmap vBitmap = Bitmap.createBitmap(v.getWidth(), childHeight, Bitmap
                .Config.RGB_565);
        Canvas canvas = new Canvas(vBitmap);
        v.draw(canvas);
        return vBitmap;
    }
}
