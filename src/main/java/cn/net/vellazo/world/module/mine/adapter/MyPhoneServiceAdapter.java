/*
 * Lists phone services as rows with a rounded icon and a name. A tap hands the row position and
 * the service's URL to an optional listener. The list from the constructor is read by position,
 * and a null list shows no rows.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.MineMyPhoneTypeBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import java.util.List;

public class MyPhoneServiceAdapter extends RecyclerView.Adapter<MyPhoneServiceAdapter.ViewHolder> {

    private List<MineMyPhoneTypeBean.ServiceBean> mData;
    private Context mContext;
    /**
     * Set through setMyPhoneListener; while it is null, taps are ignored.
     */
    private IMyPhoneListener myPhoneListener;

    public MyPhoneServiceAdapter(List<MineMyPhoneTypeBean.ServiceBean> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.my_phone_service_adapter_item, parent, false);
        return new ViewHolder(mView);
    }

    public void setMyPhoneListener(IMyPhoneListener myPhoneListener) {
        this.myPhoneListener = myPhoneListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The click handler captures both this bean and the bound position.
        final MineMyPhoneTypeBean.ServiceBean serviceBean = mData.get(position);
        GlideUtils.loadCornerImageView(mContext, holder.icon, serviceBean.getIcon(), 2);
        holder.name.setText(serviceBean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myPhoneListener != null) {
                    // Only the URL leaves the adapter; opening it is left to the listener.
                    myPhoneListener.setOnClickListener(v, position, serviceBean.getUrl());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked to index into it.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the icon and name views, each looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.my_phone_type_service_img_icon);
            name = (TextView) itemView.findViewById(R.id.my_phone_type_service_tv_name);
        }
    }
}
