/*
 * Binds one attachment from a list of uploaded files into a square grid cell, three per row, and
 * opens it on tap. Videos (file_type 2) go to the video player. Any other tap gathers the list's
 * images (file_type 1) in order and opens the image viewer at the tapped one. The close button is
 * always hidden.
 */
package cn.net.vellazo.world.face;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.ImagesBean;
import cn.net.vellazo.world.bean.UploadFileBean;
import cn.net.vellazo.world.module.circle.activity.DownLoadImgActivity;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommentImageImpl extends AbsBaseViewItem<UploadFileBean, BaseViewHolder> {


    /**
     * Extra pixels subtracted from the screen width before splitting it into three columns; the
     * no-argument constructor leaves it 0.
     */
    private int padding;

    public CommentImageImpl(int padding) {

        this.padding = padding;
    }

    public CommentImageImpl() {
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, UploadFileBean data, int position) {
        holder.setVisibility(R.id.closeIV, View.GONE);
        ImageView mImageIv = (ImageView) holder.getView(R.id.imageIV);
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.constraintlayout).getLayoutParams();
        // If dip2px gives 9 for 3dp and 225 for 75dp, with padding 0 this is 243, so a 1080-pixel
        // screen yields cells of (1080 - 243) / 3 = 279 pixels, the integer division dropping any
        // remainder.
        int recyclerPadding = 2 * ScreenTools.dip2px(context, 3) + ScreenTools.dip2px(context, 75) + padding;
        int cellWidth = (GfanApplication.screenWidth - recyclerPadding) / 3;//减去RecyclerView内边距除以3
        layoutParams.width = cellWidth;
        layoutParams.height = cellWidth;
        holder.getView(R.id.constraintlayout).setLayoutParams(layoutParams);

        //整体内容除以3
        int width = (GfanApplication.screenWidth - recyclerPadding) / 3;
        ConstraintLayout.LayoutParams imageLayoutParams = (ConstraintLayout.LayoutParams) mImageIv.getLayoutParams();
        imageLayoutParams.width = width;
        imageLayoutParams.height = width;
        mImageIv.setLayoutParams(imageLayoutParams);
        mImageIv.setScaleType(ImageView.ScaleType.CENTER_CROP);

        String image_url = data.getImage_url();
        GlideUtils.loadCornerImageView(context, mImageIv, image_url, 1, 3);

        // The GIF badge depends only on the URL ending in gif, while the play badge depends on
        // file_type, so the two are set independently.
        holder.setVisibility(R.id.mImageGifIv, image_url.endsWith("gif") ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.mVideoPlayIv, data.getFile_type() == 2 ? View.VISIBLE : View.GONE);

        mImageIv.setOnClickListener(v -> {
            if (data.getFile_type() == 2) {
                RouterUtils.getInstance().launchVideoPlay((Activity) context,data.getVideo_url(), false);
            } else {
                // index counts only images, as photos holds only images, so videos before the
                // tapped image do not shift it.
                int index = 0;
                ImagesBean imagesBean = new ImagesBean();
                List<String> mListImg = new ArrayList<>();
                for (int i = 0; i < getList().size(); i++) {
                    UploadFileBean bean = getList().get(i);
                    if (bean.getFile_type() == 1){
                        // Matching is by URL, so if the same image appears twice the index of the
                        // last copy is kept.
                        if (TextUtils.equals(image_url,bean.getImage_url())){
                            imagesBean.setIndex(index);
                        }
                        mListImg.add(bean.getImage_url());
                        index++;
                    }
                }
                imagesBean.setPhotos(mListImg);//设置图片数据
                DownLoadImgActivity.launch(context, imagesBean);
            }
        });
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_image;
    }
}
