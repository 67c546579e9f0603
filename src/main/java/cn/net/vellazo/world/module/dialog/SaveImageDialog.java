/*
 * Shows a two-button dialog for one image url. Save builds the target folder and calls
 * ImageLoaderUtils.downLoadImage with the url, that folder and the owner activity, then dismisses.
 * Cancel only dismisses. The class is set up as the view of an ImageAndSavePresenter, but it never
 * calls the presenter and its three view callbacks are empty.
 */
package cn.net.vellazo.world.module.dialog;

import android.content.Context;
import android.os.Environment;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseDialog;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.circle.mvp.IImageAndSave;
import cn.net.vellazo.world.module.circle.mvp.ImageAndSavePresenter;
import cn.net.vellazo.world.utils.ImageLoaderUtils;

import java.io.File;

/**
 * 长按图片弹出：保存图片到本地 gfanImage 目录
 */
public class SaveImageDialog extends BaseDialog<IImageAndSave.IView, ImageAndSavePresenter> implements IImageAndSave.IView {

    private String mUrl;

    public SaveImageDialog(Context context, String url) {
        super(context);
        this.mUrl = url;
    }

    @Override
    protected ImageAndSavePresenter initPresenter() {
        return new ImageAndSavePresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_save_image;
    }

    @Override
    protected void initContent() {
        findViewById(R.id.tv_save_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same folder as DownLoadImgActivity uses.
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "gfanImage";
                // mUrl is passed as given in the constructor, with no empty check here.
                ImageLoaderUtils.downLoadImage(mUrl, path, getOwnerActivity());
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Left empty because the dialog sends no presenter request whose result it would handle.
     */
    @Override
    public void onRefreshSuccess(BaseResponse data) {
    }

    @Override
    public void onRefreshFail(BaseResponse data) {
    }

    @Override
    public void onError(String errMsg, boolean showView) {
    }
}
