/*
 * Lists official activities as rows showing a name, a description and an optional prize text.
 * Binding only fills the views. A tap hands the activity's URL and name, with the row position, to
 * an optional listener, which decides what to open. The list passed to the constructor is kept as
 * given and read by position.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PersonalCenterBean;

import java.util.List;

public class MineGfActAdapter extends RecyclerView.Adapter<MineGfActAdapter.ViewHolder> {
    private Context mContext;
    private List<PersonalCenterBean.ActivitiesBean> mData;
    /**
     * Set through setmIGfActivityListener; while it is null, taps do nothing.
     */
    private IGfActivityListener mIGfActivityListener;

    public MineGfActAdapter(Context context, List<PersonalCenterBean.ActivitiesBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mine_gf_activity_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    public void setmIGfActivityListener(IGfActivityListener mIGfActivityListener) {
        this.mIGfActivityListener = mIGfActivityListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final PersonalCenterBean.ActivitiesBean activitiesBean = mData.get(position);
        holder.title.setText(activitiesBean.getName());
        holder.context.setText(activitiesBean.getDesp());
        final String prize = activitiesBean.getPrize();
        // A null prize hides the prize view; a non-null one sets it visible again, so a
        // recycled row hidden earlier shows the prize.
        if (prize != null) {
            holder.actJf.setVisibility(View.VISIBLE);
            holder.actJf.setText("" + prize);
        } else {
            holder.actJf.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL and name are read from the bound item when the tap happens, not when the
                // row is bound.
                String url = activitiesBean.getUrl();
                String name = activitiesBean.getName();
                if (mIGfActivityListener != null) {
                    mIGfActivityListener.setClickHtmlListener(v, position, url, name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the title, description and prize views, each looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView context;
        private final TextView actJf;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.mine_gf_act_item_act_title);
            context = (TextView) itemView.findViewById(R.id.mine_gf_act_item_act_context);
            actJf = (TextView) itemView.findViewById(R.id.mine_gf_act_item_act_jf);
        }
    }
}
