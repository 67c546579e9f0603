/*
 * Feeds a RecyclerView with a practically endless run of rows, each inflated from
 * fitimage_item_layout and holding one ImageView found by id. No data list backs the adapter, and
 * binding sets nothing, so every row shows what the layout itself defines.
 */
package cn.net.vellazo.world.login.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.utils.Util;

public class FitImageAdapter extends RecyclerView.Adapter<FitImageAdapter.ViewHolder> {

    private int imgWidth;

    public FitImageAdapter(Context context) {
        // The screen width is read once at construction from Util.getScreenWidth and kept for the
        // adapter's lifetime.
        imgWidth = Util.getScreenWidth(context);
    }

    @Override
    public FitImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fitimage_item_layout, parent, false);
        return new FitImageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FitImageAdapter.ViewHolder holder, int position) {

    }

    // 返回无限大，接近于无限制 可滚动的item
    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE means scrolling never reaches an end in practice. The position passed
        // to onBindViewHolder is not used, so every position looks the same.
        return Integer.MAX_VALUE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView item_bg;

        public ViewHolder(final View view) {
            super(view);
            item_bg =  view.findViewById(R.id.item_bg);
        }
    }
}
