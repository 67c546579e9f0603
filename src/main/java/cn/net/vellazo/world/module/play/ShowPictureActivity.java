/*
 * Full-screen picture viewer that is opened with an image url and closed by a tap. It sets its
 * theme before the base onCreate, injects url from the intent in initViews, loads the image with
 * Glide and finishes on a tap of the image or the back button. Every exit goes through finish,
 * which applies the same closing animation.
 */
package cn.net.vellazo.world.module.play;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

/***
 * 放大显示图片
 */
public class ShowPictureActivity extends GfanBaseActivity {
    ImageView mImageView;
    @Autowired
    String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before super.onCreate so the theme is in force when the base activity builds
        // its views.
        setTheme(R.style.AppTheme_Center);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection has to run before the load below, which reads url.
        ARouter.getInstance().inject(this);
        //系统状态栏全透明处理
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        GlideUtils.loadCornerImageView(mContext, mImageView, url,2);
        mImageView.setOnClickListener(view -> finish());
    }

    @OnClick(R.id.iv_back)
    void clickBack(){
      finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the closing transition replaces the default one.
        overridePendingTransition(R.anim.out_out_center, R.anim.out_out_center);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_picture;
    }

    @Nullable
    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

}
