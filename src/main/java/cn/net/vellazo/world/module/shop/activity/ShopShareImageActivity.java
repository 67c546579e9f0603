/*
 * Shows a product image as a square share picture whose side comes from an injected width. With a
 * shop bean it fills in the title with a platform icon, the arrival price, a struck-through
 * platform price and a QR code. Without one it hides the text labels and the QR code, uses the
 * screen width, and shows the image on black with no padding. initViews injects the extras first,
 * then setShareContent fills the views and calls createQRCodeBitmap. A tap on the root layout acts
 * like Back.
 */
package cn.net.vellazo.world.module.shop.activity;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.shop.mvp.MainShopSharePresenter;
import cn.net.vellazo.world.utils.TextViewUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class ShopShareImageActivity extends GfanBaseActivity {
    @Autowired(name="shopBean") ShopBean shopBean ;
    @Autowired(name="imageUrl") String imageUrl ;
    @Autowired(name="width") int width;
    @BindView(R.id.mShareImageTitleTv) TextView mShareImageTitleTv;
    @BindView(R.id.mShareImagePayCountTv) TextView mShareImagePayCountTv;
    @BindView(R.id.mShareImageSourcePayTv) TextView mShareImageSourcePayTv;
    @BindView(R.id.mShareImageImageIv) ImageView mShareImageImageIv;
    @BindView(R.id.mShareImageScanCodeIv) ImageView mShareImageScanCodeIv;
    @BindView(R.id.mShareImageCl)ConstraintLayout mShareImageCl;

    @Override
    protected MainShopSharePresenter initPresenter() {
        // No presenter backs this screen. It works only from the injected extras.
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must come before the shopBean check, because until injection runs every extra-backed
        // field is still unset and the screen would always take the image-only branch.
        ARouter.getInstance().inject(this);
        findViewById(R.id.rootLayout).setOnClickListener(v -> onBackPressed());
        if(shopBean!=null){
            setShareContent();
        }else{
            // In image-only mode any width extra is ignored and the image spans the screen.
            width = GfanApplication.screenWidth;
            mShareImageTitleTv.setVisibility(View.GONE);
            mShareImagePayCountTv.setVisibility(View.GONE);
            mShareImageSourcePayTv.setVisibility(View.GONE);
            mShareImageScanCodeIv.setVisibility(View.GONE);
            findViewById(R.id.tv_1).setVisibility(View.GONE);
            findViewById(R.id.tv_3).setVisibility(View.GONE);
            findViewById(R.id.tv_4).setVisibility(View.GONE);
            mShareImageCl.setPadding(0,0,0,0);
            mShareImageCl.setBackgroundColor(getResources().getColor(R.color.black));
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mShareImageImageIv.getLayoutParams();
        // Both sides take the same value, so the image is always square.
        layoutParams.width = layoutParams.height = width;
        if (shopBean == null) {
            // The top margin is dropped only in image-only mode, where no text sits above the
            // image.
            layoutParams.topMargin = 0;
        }
        mShareImageImageIv.setLayoutParams(layoutParams);
        GlideUtils.loadNormalImageView(this, mShareImageImageIv, imageUrl,3);
        // Transition names need API 21 or later. The name "view" must match the one used by
        // whatever screen starts this one for a shared-element transition.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            ViewCompat.setTransitionName(mShareImageImageIv,"view");
            supportStartPostponedEnterTransition();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_shop_share_image;
    }

    private void setShareContent(){
        long startTime = System.currentTimeMillis();
        final String priceLabel;
        final int resId;
        // The type is truncated to int. 1 selects Tmall, 10 selects JD, and any other value, for
        // example 0 or 5, falls back to the Taobao icon and label.
        switch ((int) shopBean.getUser_type()) {
            case 1:/*天猫*/
                resId = R.drawable.icon_main_shop_tmall;
                priceLabel = "天猫价";
                break;
            case 10:/*京东*/
                resId = R.drawable.ic_small_jd;
                priceLabel = "京东价";
                break;
            default:
                resId = R.drawable.icon_main_shop_taobao;
                priceLabel = "淘宝价";
                break;
        }
        TextViewUtils.setTextImageLeft(ShopShareImageActivity.this, mShareImageTitleTv, resId, shopBean.getTitle());

        mShareImagePayCountTv.setText(shopBean.getArrivalPrice());
        // Builds the label and price with one space between them, for example "天猫价 99.00" for a
        // Tmall item priced 99.00.
        String sourcePrice=String.format("%s %s", priceLabel, shopBean.getZk_final_price());
        mShareImageSourcePayTv.setText(sourcePrice);
        // ORing with the current flags adds the strike-through without losing the paint's existing
        // flags.
        mShareImageSourcePayTv.getPaint().setFlags(mShareImageSourcePayTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线

        GlideUtils.loadNormalImageView(this, mShareImageImageIv, imageUrl,3);

        String shareQRCodeUrl=shopBean.getShareQRCodeUrl();
        // The QR bitmap is sized from the scan view's current pixel width. A null result leaves
        // the view with no image.
        mShareImageScanCodeIv.setImageBitmap(createQRCodeBitmap(shareQRCodeUrl, mShareImageScanCodeIv.getWidth()));

        mShareImageCl.setVisibility(View.VISIBLE);
        Log.i("wsc", "time = " + (System.currentTimeMillis() - startTime));

    }

    /**
     * Encodes content as a QR code with high error correction, UTF-8 and a one-module quiet zone,
     * then paints it into an opaque black-and-white ARGB bitmap. An empty or null content is
     * replaced by a product-details web URL built from the bean's item id and the current user id.
     * Returns null if encoding fails.
     */
    private Bitmap createQRCodeBitmap(String content, int size){
        if(TextUtils.isEmpty(content)){
            content="https://activity.example/JF_activity/jf_web_2019/shop_details.html?num_iid="+shopBean.getNum_iid()+"&uid="+UserInfoControl.getUserId();
        }
        Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); //设置二维码的纠错级别
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");// 设置字符编码
        hints.put(EncodeHintType.MARGIN, 1);  //边界空白部分
        try {
            BitMatrix encode = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // Width and height are read back from the matrix instead of using size, so the pixel
            // array always matches the matrix's actual dimensions.
            int width = encode.getWidth();
            int height = encode.getHeight();
            int[] pixels = new int[width*height];
            for (int i = 0 ; i <height ; i++){
                for (int j = 0 ; j <width ; j++){
                    if (encode.get(j , i)){
                        // Pixels are stored row-major: with width 200, module (j=5, i=2) lands at
                        // index 2*200+5 = 405.
                        pixels[i * width + j] = 0xff000000;
                    }else{
                        pixels[i * width + j] = 0xffffffff;
                    }
                }
            }
            Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bm.setPixels(pixels , 0 , width , 0 , 0 , width , height);
            return bm;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when encoding threw.
        return null;
    }


}
