/*
 * Feeds a RecyclerView with ImageViews created in code, one row per list entry. Every row shows
 * the icon_edit_photo drawable loaded through Glide. The list only decides how many rows there
 * are.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.net.vellazo.world.R;

import com.bumptech.glide.Glide;

import java.util.List;

@SuppressWarnings("uncheck")
public class CircleSquareAdapter extends RecyclerView.Adapter<CircleSquareAdapter.CViewHolder> {

    private List<ImageView> list;
    private Context context;

    public CircleSquareAdapter(Context context,List<ImageView> list){
        this.list=list;
        this.context=context;
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder's itemView is this ImageView itself, which is why onBindViewHolder can cast
        // itemView back to ImageView.
        ImageView view = new ImageView(context);
        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CViewHolder holder, int position) {
        // The same drawable is loaded whatever the position.
        Glide.with(context).load(R.drawable.icon_edit_photo).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds no fields of its own; the item view is the image.
     */
    public class CViewHolder extends RecyclerView.ViewHolder {
        public CViewHolder(View itemView) {
            super(itemView);
        }
    }

}
