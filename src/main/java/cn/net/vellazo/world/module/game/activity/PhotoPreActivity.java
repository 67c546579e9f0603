/*
 * A full-screen image preview screen. It reads a list of image URLs and a list of ViewData from
 * its intent, and ARouter injection supplies the start index. It then configures an ImageViewer
 * for dragging with images loaded through Glide and starts it. The screen has no presenter.
 */
package cn.net.vellazo.world.module.game.activity;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.scalview.ImageLoader;
import cn.net.vellazo.world.widget.scalview.ViewData;
import cn.net.vellazo.world.widget.scalview.widget.ImageViewer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

public class PhotoPreActivity extends GfanBaseActivity {
    @BindView(R.id.imageViewer)
    ImageViewer mImageViewer;
    @Autowired(name = "position")
    int position;
    List<String> datas;
    List<ViewData> mViewList;

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding=true;
        // Injection must come before setStartPosition below; otherwise position is still the int
        // default 0 and the viewer opens on the first image.
        ARouter.getInstance().inject(this);
        // Both lists are read from intent extras, so a caller that omits "datas" or "mViewList"
        // hands null to the viewer.
        datas = getIntent().getStringArrayListExtra("datas");
        mViewList=getIntent().getParcelableArrayListExtra("mViewList");
        ImmersionBar.with(mContext)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .init();
        mImageViewer.doDrag(true);
        mImageViewer.setDragType(2);
        mImageViewer.setOnPreviewStatusListener((currentIndex, uri) -> {
            // The screen closes when the listener's first argument equals 7; every other value is
            // ignored.
            if (7 == currentIndex) finish();
        });
        mImageViewer.setImageData(datas);
        mImageViewer.setImageLoader((ImageLoader<String>) (index, url, imageView) -> GlideUtils.loadImageRound(mContext,url, 0, 0, true, false, imageView, 3));
        mImageViewer.setStartPosition(position);
        mImageViewer.setViewData(mViewList);
        // watch is called last, after the image data, loader, start position and view data are all
        // set.
        mImageViewer.watch();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.photo_pre_actvitity;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        // This screen uses no presenter, so none is created.
        return null;
    }
}
