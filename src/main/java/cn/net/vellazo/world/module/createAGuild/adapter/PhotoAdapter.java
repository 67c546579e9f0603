/*
 * Shows a grid of image paths in which the string POST_EDIT_PHOTO marks an add cell, drawn with
 * the add drawable and no delete button. Other paths load as rounded images with a delete button.
 * Tapping delete removes that entry through deletePos, which also tells an optional
 * OnDeleteListener the removed position. getPath returns the paths without the marker when the
 * marker is last.
 */
package cn.net.vellazo.world.module.createAGuild.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private PhotoAdapter.OnDeleteListener mOnDeleteListener;
    public PhotoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

        ImageView imgView = holder.getView(R.id.editPhotoIv);
        ImageView deleteView = holder.getView(R.id.editPhotoDelIv);

        // equals is called on each item, so the list must hold no null entry.
        if (item.equals("POST_EDIT_PHOTO")) {
            deleteView.setVisibility(View.GONE);
            imgView.setImageResource(R.drawable.ic_edit_photo_add);
        } else {
            deleteView.setVisibility(View.VISIBLE);
            GlideUtils.loadCornerImageView(mContext, imgView, item, 2);
        }

        deleteView.setOnClickListener(v -> {
            // The position is read at click time, not at bind time, so it stays correct after
            // earlier rows are removed.
            deletePos(holder.getLayoutPosition(), true);
        });

    }

    public void deletePos(int pos, boolean refresh) {
        // pos must lie within the list; the data shrinks before the adapter is notified, so the
        // RecyclerView sees the new size.
        mData.remove(pos);
        notifyItemRemoved(pos);
        // Passing refresh as false removes a row without calling the listener.
        if (mOnDeleteListener != null && refresh) {
            mOnDeleteListener.onDeleteRefresh(pos);
        }
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        mOnDeleteListener = deleteListener;
    }

    public interface OnDeleteListener {
        void onDeleteRefresh(int pos);
    }

    public List<String> getPath() {
        if (getData().contains("POST_EDIT_PHOTO")) {
            List<String> paths = new ArrayList<>();
            paths.clear();
            for (String item : mData) {
                paths.add(item);
            }
            // Only a trailing marker is stripped; for example, [a, b, POST_EDIT_PHOTO] gives [a,
            // b], while a marker elsewhere stays in the copy.
            if (paths.size() > 0 && paths.get(paths.size() - 1).equals("POST_EDIT_PHOTO")) {
                int i = paths.size() - 1;
                if (i < paths.size())
                    paths.remove(i);
            }
            return paths;
        }
        // Without the marker, the adapter's own list is returned, so changing the result changes
        // the adapter's data.
        return mData;
    }


}
