/*
 * Binds a list of post images into a RecyclerView. Each item shows the image either in a plain
 * PhotoView, for URLs ending in ".gif", or in a LoadingPhotoView that takes a thumbnail URL and a
 * full URL for every other image. Each holder carries both views, and onBindViewHolder makes
 * exactly one of them visible, or neither when the URL is empty. Taps on the shown view go to the
 * OnPictureClickListener given at construction. Long presses open a SaveImageDialog for the full
 * image URL.
 */
package cn.net.vellazo.world.module.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.detail.listener.OnPictureClickListener;
import cn.net.vellazo.world.module.dialog.SaveImageDialog;
import cn.net.vellazo.world.utils.ImageUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.glideloading.LoadingPhotoView;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter{

    private Context mContext;
    /**
     * The list is held by reference, not copied. It may be null; getItemCount then reports 0, so
     * onBindViewHolder never reads it.
     */
    private List<PostBean.ImageListBeanX> mPicturesList;
    private OnPictureClickListener mClickListner;

    public PictureAdapter(Context mContext, List<PostBean.ImageListBeanX> mPicturesList,OnPictureClickListener clickListner) {
        this.mContext = mContext;
        this.mPicturesList = mPicturesList;
        this.mClickListner = clickListner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pictures_detail,parent,false);

        return new PicturesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        PicturesViewHolder picturesHolder = (PicturesViewHolder) holder;

        // The modulo keeps the index inside the list. Since getItemCount equals the list size, the
        // index equals the position; for example, position 2 of 3 images gives 2 % 3 = 2.
        int mPosition = position % mPicturesList.size();

        final PostBean.ImageListBeanX imageBeanX = mPicturesList.get(mPosition);

        String image_url = imageBeanX.getImage_url();
        // Items with a null or empty image URL hide both views, so a recycled holder does not
        // show its previous binding.
        if (!TextUtils.isEmpty(image_url)){
            // Only the URL suffix picks the branch, and endsWith is case-sensitive: "a.gif" takes
            // the PhotoView path, while "a.GIF" and all other URLs take the LoadingPhotoView path.
            if (image_url.endsWith(".gif")){
                picturesHolder.photoView.setVisibility(View.VISIBLE);
                picturesHolder.loadingPhotoView.setVisibility(View.GONE);
                GlideUtils.loadCornerImageView(mContext,picturesHolder.photoView,imageBeanX.getImage_url(),3);
                ImageUtil.loadUri(mContext, imageBeanX.getImage_url(), picturesHolder.photoView, R.drawable.tuji_pic);
                // Listeners are reassigned on every bind, and each lambda captures the current
                // imageBeanX. A recycled holder therefore saves the image it now shows, not the
                // one it showed before.
                picturesHolder.photoView.setOnLongClickListener(v -> {
                    String url = imageBeanX.getImage_url();
                    new SaveImageDialog(mContext, url).show();
                    return false;
                });
                picturesHolder.photoView.setOnClickListener(view -> {
                    if (mClickListner != null){
                        mClickListner.onPictureClick();
                    }
                });
            }else {
                picturesHolder.photoView.setVisibility(View.GONE);
                picturesHolder.loadingPhotoView.setVisibility(View.VISIBLE);
                // The thumbnail URL is passed before the full image URL.
                picturesHolder.loadingPhotoView.setImageUrl(imageBeanX.getThumb_url(),imageBeanX.getImage_url(),0);
                picturesHolder.loadingPhotoView.mPhotoView.setOnLongClickListener(v -> {
                    // The dialog opens only while the context is an Activity that is not
                    // finishing. With any other context, including null, the long press does
                    // nothing.
                    if (mContext != null && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
                        String url = imageBeanX.getImage_url();
                        new SaveImageDialog(mContext, url).show();
                    }
                    return false;
                });
                // Both inner views of LoadingPhotoView are null-checked before wiring. Both
                // forward to the same onPictureClick, so a tap on either one reaches the listener.
                if (picturesHolder.loadingPhotoView.mLoadingProgress != null) {
                    picturesHolder.loadingPhotoView.mLoadingProgress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mClickListner != null) {
                                mClickListner.onPictureClick();
                            }
                        }
                    });
                }
                if (picturesHolder.loadingPhotoView.mPhotoView != null) {
                    picturesHolder.loadingPhotoView.mPhotoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mClickListner != null){
                                mClickListner.onPictureClick();
                            }
                        }
                    });
                }
            }
        }else {
            picturesHolder.photoView.setVisibility(View.GONE);
            picturesHolder.loadingPhotoView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no item is bound without data.
        return mPicturesList == null ? 0 : mPicturesList.size();
    }

    /**
     * Holds both candidate views; onBindViewHolder toggles their visibility for each item.
     */
    public class PicturesViewHolder extends RecyclerView.ViewHolder{

        LoadingPhotoView loadingPhotoView;

        com.github.chrisbanes.photoview.PhotoView photoView;

        PicturesViewHolder(@NonNull View itemView) {
            super(itemView);
            loadingPhotoView = itemView.findViewById(R.id.pictures_view_item);
            photoView = itemView.findViewById(R.id.item_photo_view);
        }
    }

}
