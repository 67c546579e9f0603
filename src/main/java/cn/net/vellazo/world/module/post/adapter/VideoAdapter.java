/*
 * Lists picked video paths for a post, with the string POST_EDIT_VIDEO marking an add tile that
 * has a placeholder icon and no delete button. Unlike the photo list, deleting a row only removes
 * it and notifies the list, with no listener to inform.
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

public class VideoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String path) {
        ImageView editPhotoIv = baseViewHolder.getView(R.id.editPhotoIv);
        ImageView editPhotoDelIv = baseViewHolder.getView(R.id.editPhotoDelIv);
        if (path.equals("POST_EDIT_VIDEO")) {
            editPhotoDelIv.setVisibility(View.GONE);
            editPhotoIv.setImageResource(R.drawable.ic_edit_photo_add);
        } else {
            editPhotoDelIv.setVisibility(View.VISIBLE);
            GlideUtils.loadCornerImageView(mContext, editPhotoIv, path, 3);
        }
        editPhotoDelIv.setOnClickListener(view -> {
            // The layout position is read at click time, so it reflects rows removed since this
            // row was bound.
            deletePos(baseViewHolder.getLayoutPosition());
        });
    }

    private void deletePos(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 获取发帖path路径
     */
    public List<String> getPath() {
        // A trailing POST_EDIT_VIDEO is dropped from a copy, so ["v.mp4", "POST_EDIT_VIDEO"] gives
        // ["v.mp4"]. With no marker present, the adapter's own data list is returned rather than a
        // copy.
        if (getData().contains("POST_EDIT_VIDEO")) {
            List<String> path = new ArrayList<>();
            path.clear();
            for (String str : mData) {
                path.add(str);
            }

            if (path.size() > 0 && path.get(path.size() - 1).equals("POST_EDIT_VIDEO")) {
                int position = path.size() - 1;
                if (position < path.size()) {
                    path.remove(position);
                }
            }
            return path;
        }else {
            return getData();
        }

    }

}
