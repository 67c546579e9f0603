/*
 * RecyclerView adapter for a picture detail list. addPictures appends image entries and notifies
 * only the inserted range. Each row shows either a PhotoView, for URLs ending in ".gif", or a
 * LoadingPhotoView that loads a thumbnail and then the full image, hiding the other view; entries
 * with an empty image_url hide both. A tap on any shown image layer goes to the
 * OnPhotoViewClickListener with no arguments, and while canLongClickListener is true a long press
 * opens SaveImageDialog for the image URL. The listener and the flag are read when a row is bound,
 * so changing them affects only rows bound afterwards.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.ImageOrVideoBean;
import cn.net.vellazo.world.module.circle.listener.OnPhotoViewClickListener;
import cn.net.vellazo.world.module.dialog.SaveImageDialog;
import cn.net.vellazo.world.utils.ImageUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.glideloading.LoadingPhotoView;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class ImagePicturesAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Starts empty, so getItemCount and addPictures work before any data arrives; in this class it
     * only grows through addAll.
     */
    private List<ImageOrVideoBean.ImageListBean> mPicturesList = new ArrayList<>();
    private OnPhotoViewClickListener mClickListener;
    /**
     * Defaults to true and is checked only when a row is bound.
     */
    private boolean canLongClickListener = true;


    public void setCanLongClickListener(boolean canLongClickListener) {
        this.canLongClickListener = canLongClickListener;
    }

    public ImagePicturesAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void addPictures(ImageOrVideoBean pictureDetailBean) {
        // This is the insertion start, the old list size: with 3 images already present and 2 new
        // ones, rows 3 to 4 are reported as inserted. A null image_list leaves both the list and
        // the view unchanged.
        int imageListLength = mPicturesList.size() != 0 ? mPicturesList.size() : 0;

        List<ImageOrVideoBean.ImageListBean> image_list = pictureDetailBean.getImage_list();
        if (image_list != null) {
            mPicturesList.addAll(image_list);
            notifyItemRangeInserted(imageListLength, pictureDetailBean.getImage_list().size());
        }
    }

    public void setOnPhotoViewClickListener(OnPhotoViewClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pictures_detail, viewGroup, false);
        return new PicturesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PicturesViewHolder holder = (PicturesViewHolder) viewHolder;
        ImageOrVideoBean.ImageListBean bean = mPicturesList.get(i);
        String image_url = bean.getImage_url();
        // Hides both views and returns early, so a recycled holder shows nothing from its previous
        // item.
        if (TextUtils.isEmpty(image_url)) {
            holder.photoView.setVisibility(View.GONE);
            holder.loadingPhotoView.setVisibility(View.GONE);
            return;
        }

        // The check is case-sensitive, so a URL ending in ".GIF" goes to the LoadingPhotoView
        // branch.
        if (image_url.endsWith(".gif")) {
            holder.photoView.setVisibility(View.VISIBLE);
            holder.loadingPhotoView.setVisibility(View.GONE);
            GlideUtils.loadCornerImageView(mContext, holder.photoView, bean.getImage_url(), 3);
            ImageUtil.loadUri(mContext, bean.getImage_url(), holder.photoView, R.drawable.tuji_pic);
            if (canLongClickListener) {
                // Returning false does not consume the long press, so the click listener can also
                // run when the finger lifts.
                holder.photoView.setOnLongClickListener(view -> {//长按保存
                    String url = bean.getImage_url();
                    new SaveImageDialog(mContext, url).show();
                    return false;
                });
            }
            holder.photoView.setOnClickListener(view -> {
                if (null != mClickListener) {
                    mClickListener.onPhotoViewClick();
                }
            });
        } else {
            holder.photoView.setVisibility(View.GONE);
            holder.loadingPhotoView.setVisibility(View.VISIBLE);
            // The thumbnail URL is passed before the full image URL.
            holder.loadingPhotoView.setImageUrl(bean.getThumb_url(), bean.getImage_url(), 0);
            // The thumbnail, progress and photo layers of LoadingPhotoView each forward taps to
            // the same callback. Each layer is null-checked because those fields may not be set.
            if (holder.loadingPhotoView.mThumbImageView != null) {
                holder.loadingPhotoView.mThumbImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != mClickListener) {
                            mClickListener.onPhotoViewClick();
                        }
                    }
                });
            }
            if (holder.loadingPhotoView.mThumbImageView != null) {
                holder.loadingPhotoView.mThumbImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != mClickListener) {
                            mClickListener.onPhotoViewClick();
                        }
                    }
                });
            }
            if (holder.loadingPhotoView.mLoadingProgress != null) {
                holder.loadingPhotoView.mLoadingProgress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != mClickListener) {
                            mClickListener.onPhotoViewClick();
                        }
                    }
                });
            }
            if (holder.loadingPhotoView.mPhotoView != null) {
                holder.loadingPhotoView.mPhotoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != mClickListener) {
                            mClickListener.onPhotoViewClick();
                        }
                    }
                });

                if (canLongClickListener) {
                    holder.loadingPhotoView.mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            // The dialog is shown only while the context is an Activity that is
                            // not finishing, so it is not attached to a window that is being torn
                            // down.
                            if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
                                String url = bean.getImage_url();
                                new SaveImageDialog(mContext, url).show();
                            }
                            return false;
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mPicturesList != null ? mPicturesList.size() : 0;
    }

    /**
     * Both views are looked up once per inflated row and then reused for every item bound to it.
     */
    public class PicturesViewHolder extends RecyclerView.ViewHolder {
        PhotoView photoView;
        LoadingPhotoView loadingPhotoView;

        public PicturesViewHolder(View itemView) {
            super(itemView);
            loadingPhotoView = itemView.findViewById(R.id.pictures_view_item);
            photoView = itemView.findViewById(R.id.item_photo_view);
        }
    }
}
