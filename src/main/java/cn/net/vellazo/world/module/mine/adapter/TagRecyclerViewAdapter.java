/*
 * Adapter that inflates one tag layout per item of the given list and sets its text to the tag
 * name; the list is kept by reference, and a null list shows no rows.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.MineMyPhoneTypeBean;

import java.util.List;

/**
 * Shows the comment tags of my phone type, one text chip each.
 */
public class TagRecyclerViewAdapter extends RecyclerView.Adapter<TagRecyclerViewAdapter.ViewHolder> {

    private List<MineMyPhoneTypeBean.AppriseTagListBean> mData;
    private Context mContext;

    public TagRecyclerViewAdapter(List<MineMyPhoneTypeBean.AppriseTagListBean> data, Context context) {
        // The list is stored as given, so later changes to it show only after the owner calls a
        // notify method.
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached to it, since RecyclerView attaches the row
        // itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product_circle_comment_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tag.setText(mData.get(position).getTag_name());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is never called for it.
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tag;

        public ViewHolder(View itemView) {
            super(itemView);
            tag = itemView.findViewById(R.id.tv_product_tag);
        }
    }
}
