/*
 * Shows circles as rows with a rounded logo and a name, and highlights one selected row in light
 * grey while the others stay white. The selected row is the index in thisPosition, which is set
 * from outside. Binding compares each row's position with that index, so the caller must refresh
 * the affected rows after changing it. Taps pass the position and circle id to an optional
 * listener.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import java.util.List;

public class MineIssueAdapter extends RecyclerView.Adapter<MineIssueAdapter.ViewHolder> {
    private Context mContext;
    private List<CircleOtherPeopleCircleDataBean> mData;
    private IIssueAdapterListener mIIssueAdapterListener;
    /**
     * Index of the highlighted row; an int field starts at 0, so the first row is highlighted
     * until another value is set.
     */
    private int thisPosition;

    public int getThisPosition() {
        return thisPosition;
    }

    /**
     * This only stores the index and redraws nothing; the caller must notify the adapter before
     * the new highlight appears.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public MineIssueAdapter(Context context, List<CircleOtherPeopleCircleDataBean> data) {
        this.mContext = context;
        this.mData = data;
    }
    public void setmIIssueAdapterListener(IIssueAdapterListener mIIssueAdapterListener) {
        this.mIIssueAdapterListener = mIIssueAdapterListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mine_issue_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CircleOtherPeopleCircleDataBean date = mData.get(position);
        holder.title.setText(date.getCircleName());
        GlideUtils.loadCornerImageView(mContext, holder.icon, date.getCircleLogo(), 2);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int circleId = date.getId();
                // Without a listener, a tap does nothing; the highlight does not move on tap
                // either.
                if (mIIssueAdapterListener != null) {
                    mIIssueAdapterListener.onClickListener(v, position, circleId);
                }
            }
        });

        // The background is set in both branches so that a recycled row that was highlighted
        // before goes back to white. For example, with thisPosition 3, row 3 gets #F5F5F5 and
        // every other row gets #FFFFFF.
        if (position==getThisPosition()){
            holder.mConstraintLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
        }else {
            holder.mConstraintLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the icon, the title and the ConstraintLayout whose background marks the selected row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView title;
        private final ConstraintLayout mConstraintLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.mine_issue_item_iv_icon);
            title = itemView.findViewById(R.id.mine_issue_item_tv_title);
            mConstraintLayout = itemView.findViewById(R.id.mine_issue_constraint);
        }
    }

}
