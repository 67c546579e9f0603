/*
 * Builds a gift card from the GiftBean passed as "data" and lets the user save the card as an
 * image. initViews first injects data through ARouter. It then fills the icon, game name, gift
 * name, summary and a bundled QR image, or shows an empty state when no bean arrived. saveImage
 * draws the card into a bitmap, writes it to a file and adds it to the media store on an io
 * thread, then reports the result with a toast.
 */
package cn.net.vellazo.world.module.unionGift.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.module.unionGift.bean.UnionGiftBean;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.FileUtil;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 工会礼包分享图：由礼包详情、领取结果以 "data"（GiftBean）打开，生成礼包卡片并可保存到相册。
 */
public class UnionGiftShareActiviy extends GfanBaseActivity {

    @Autowired
    UnionGiftBean.GiftBean data;

    private View shareCardLl;

    @Override
    protected int getLayoutId() {
        return R.layout.union_gift_share_activity;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        // There is no presenter; everything shown comes from the intent.
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before the null check below, because data stays null until it is injected.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        shareCardLl = findViewById(R.id.shareCardLl);
        // The close button is wired before the null check, so the page can still be closed when
        // there is no data.
        findViewById(R.id.closeTv).setOnClickListener(v -> finish());
        if (data == null) {
            showNoData("暂无礼包信息");
            return;
        }
        GlideUtils.loadCornerImageView(mContext, (ImageView) findViewById(R.id.iconIv), data.game_icon, 3);
        ((TextView) findViewById(R.id.nameTv)).setText(Utils.isEmptyStr(data.game_name));
        ((TextView) findViewById(R.id.giftNameTv)).setText(Utils.isEmptyStr(data.gift_name));
        ((TextView) findViewById(R.id.introTv)).setText("礼包简介：" + Utils.isEmptyStr(data.gift_summary));
        GlideUtils.loadAssetsToImageView(mContext, (ImageView) findViewById(R.id.qrIv), R.drawable.xcx_qrcode_default);
        findViewById(R.id.saveTv).setOnClickListener(v -> saveImage());
    }

    private void saveImage() {
        // The bitmap takes the card's laid-out size and is drawn on the main thread, where view
        // drawing belongs. RGB_565 keeps no alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(shareCardLl.getWidth(), shareCardLl.getHeight(), Bitmap.Config.RGB_565);
        shareCardLl.draw(new Canvas(bitmap));
        addObserver(Observable.fromCallable(() -> {
            // A timestamp name gives each save its own file under FileUtil's root path.
            String fileName = System.currentTimeMillis() + ".jpg";
            String path = FileUtil.getRootFilePath() + fileName;
            FileUtil.saveBitmap(path, bitmap);
            // Adds the written file to the system image gallery with fileName as its title; any
            // exception in this callable reaches the error toast below.
            MediaStore.Images.Media.insertImage(getContentResolver(), path, fileName, null);
            return path;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> ToastUtil.showToast(mContext, "已保存到相册"),
                        e -> ToastUtil.showToast(mContext, "保存失败")));
    }
}
