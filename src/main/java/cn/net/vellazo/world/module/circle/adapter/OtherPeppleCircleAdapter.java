/*
 * Lists the circles another user belongs to, each with a rounded logo, the circle name and that
 * user's role, and keeps its own copy of the rows. setData replaces the rows and redraws
 * everything. A tap on a row goes to an optional listener along with the row's position and circle
 * id.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.utils.Strings;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class OtherPeppleCircleAdapter extends RecyclerView.Adapter<OtherPeppleCircleAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Created empty in the constructor and afterwards only cleared and refilled, so it is never
     * null.
     */
    private List<CircleOtherPeopleCircleDataBean> mData;
    private IOtherPeppleCircleListener mIOtherPeppleCircleListener;


    public OtherPeppleCircleAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Copies the given rows into the adapter's own list, and a null argument simply empties it.
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void setData(List<CircleOtherPeopleCircleDataBean> datas) {
        mData.clear();
        if (datas != null) mData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.other_pepple_circle_adapter, viewGroup, false);
        return new ViewHolder(view);
    }

    public void setmIOtherPeppleCircleListener(IOtherPeppleCircleListener listener) {
        mIOtherPeppleCircleListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final CircleOtherPeopleCircleDataBean bean = mData.get(viewHolder.getAdapterPosition());
        GlideUtils.loadCornerImageView(mContext, viewHolder.mCircleIcon, bean.getCircleLogo(), 2);
        viewHolder.mCircleTitle.setText(bean.getCircleName());
        String roleName = bean.getRoleName();
        // When Strings.isBlank rejects the role name, the default member label is shown instead,
        // so every row carries a tag.
        if (Strings.isBlank(roleName)) {
            viewHolder.mTag.setText("成员");
        } else {
            viewHolder.mTag.setText(roleName);
        }

        // The circle id is fixed at bind time, but the position is read when the tap happens, so
        // it follows later moves of the row.
        final int id = bean.getId();
        viewHolder.itemView.setOnClickListener(v -> {
            // If no listener has been set, taps do nothing.
            if (mIOtherPeppleCircleListener != null) {
                mIOtherPeppleCircleListener.goCircleMainClickListener(v, viewHolder.getAdapterPosition(), id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mCircleIcon;
        private final TextView mCircleTitle;
        private final TextView mTag;

        public ViewHolder(View itemView) {
            super(itemView);
            mCircleIcon = itemView.findViewById(R.id.other_pep_adapter_iv_icon);
            mCircleTitle = itemView.findViewById(R.id.other_pep_adapter_tv_title);
            mTag = itemView.findViewById(R.id.other_pep_adapter_tv_tag);
        }
    }
}
