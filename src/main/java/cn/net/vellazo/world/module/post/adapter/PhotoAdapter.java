/*
 * Lists picked photo paths for a post, where the string POST_EDIT_PHOTO marks an add tile with a
 * placeholder icon and no delete button. Deleting a photo removes it from the adapter data and can
 * also report its position to the registered OnDeleteListener. getPath returns the paths with a
 * trailing add marker dropped.
 */
package cn.net.vellazo.world.module.post.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnDeleteListener mOnDeleteListener;

    public PhotoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String path) {

        ImageView editPhotoIv = baseViewHolder.getView(R.id.editPhotoIv);
        ImageView editPhotoDelIv = baseViewHolder.getView(R.id.editPhotoDelIv);

        if (path.equals("POST_EDIT_PHOTO")) {
            editPhotoDelIv.setVisibility(View.GONE);
            editPhotoIv.setImageResource(R.drawable.ic_edit_photo_add);
        } else {
            editPhotoDelIv.setVisibility(View.VISIBLE);
            GlideUtils.loadCornerImageView(mContext, editPhotoIv, path, 2);
        }

        editPhotoDelIv.setOnClickListener(view -> {
            // The position is read when the button is clicked, not when the row is bound, so it
            // stays correct after earlier rows have been removed.
            deletePos(baseViewHolder.getLayoutPosition(), true);
        });
    }

    /**
     * 删除指定项
     * 并开启刷新
     *
     */
    public void deletePos(int position, boolean isOpenNotice) {
        mData.remove(position);
        notifyItemRemoved(position);
        if (mOnDeleteListener != null && isOpenNotice) {
            mOnDeleteListener.onDeleteRefresh(position);
        }
    }

    /**
     * 删除后的监听
     */
    public interface OnDeleteListener {
        void onDeleteRefresh(int position);
    }

    /**
     * 删除方法的监听
     */
    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }

    /**
     * 获取发帖path路径
     */
    public List<String> getPath() {
        // Example: ["a.jpg", "b.jpg", "POST_EDIT_PHOTO"] gives a new list ["a.jpg", "b.jpg"], and
        // the marker is dropped only when it is last. Without any marker the adapter's own data
        // list is returned, so changes to it change the adapter.
        if (getData().contains("POST_EDIT_PHOTO")) {
            List<String> path = new ArrayList<>();
            path.clear();
            for (String str : mData) {
                path.add(str);
            }

            if (path.size() > 0 && path.get(path.size() - 1).equals("POST_EDIT_PHOTO")) {
                int position = path.size() - 1;
                if (position < path.size()) {
                    path.remove(position);
                }
            }
            return path;
        } else {
            return mData;
        }
    }
}
