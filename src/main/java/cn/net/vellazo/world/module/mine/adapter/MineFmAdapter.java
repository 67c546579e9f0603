/*
 * Shows the circles a user belongs to as rows with a logo, a name, a role tag, an abstract and a
 * member count. A tap first notifies the optional callback with the row position and circle id. It
 * then records a click statistics event with the circle id, the circle name and a fixed source
 * label. The adapter keeps the list given to its constructor and changes it in place: setData
 * appends a page, and notifyData replaces the contents.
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
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.module.statistics.DataStatisticsManager;
import cn.net.vellazo.world.utils.Strings;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFmAdapter extends RecyclerView.Adapter<MineFmAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The constructor's list is stored as given, so setData and notifyData also change the
     * caller's list.
     */
    private List<CircleOtherPeopleCircleDataBean> mData;
    private IUserInfoCircleCallBack mIUserInfoCircleCallBack;

    public MineFmAdapter(Context context, List<CircleOtherPeopleCircleDataBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mine_user_create_circle_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The callback may stay unset; a tap then only records the statistics event.
     */
    public void setmIUserInfoCircleCallBack(IUserInfoCircleCallBack mIUserInfoCircleCallBack) {
        this.mIUserInfoCircleCallBack = mIUserInfoCircleCallBack;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CircleOtherPeopleCircleDataBean date = mData.get(position);

        GlideUtils.loadCornerImageView(mContext, holder.img, date.getCircleLogo(), 2);
        holder.title.setText(date.getCircleName());

        String roleName = date.getRoleName();
        // A blank role name falls back to the fixed label "成员".
        if (Strings.isBlank(roleName)) {
            holder.tag.setText("成员");
        } else {
            holder.tag.setText(roleName);
        }

        holder.name.setText(date.getCircleAbstract());

        int leaguerSum = date.getLeaguerSum();
        // The count text is cleared for zero or less, so a recycled row never keeps an earlier
        // circle's count.
        if (leaguerSum > 0) {
            holder.peopleNum.setText(leaguerSum + "人已加入");
        } else {
            holder.peopleNum.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the position captured when this row was bound.
                final int circleId = date.getId();
                if (mIUserInfoCircleCallBack != null) {
                    mIUserInfoCircleCallBack.onClickListener(v, position, circleId);
                }

                // The statistics event is sent whether or not a callback is set; it is keyed by
                // circle id and name, with "我的圈子" as the click source.
                Map<String, String> map = new HashMap<>();
                map.put("circleId", String.valueOf(date.getId()));
                map.put("circleName", date.getCircleName());
                map.put("clickSource", "我的圈子");
                DataStatisticsManager.clickTimeStatustucs(mContext,
                        "chick_circle_detail", map);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Appends a further page after the existing items.
     */
    public void setData(List<CircleOtherPeopleCircleDataBean> data) {
        mData.addAll(data);
        // The new block starts at the old size: with 10 existing items and 5 appended, the size
        // becomes 15, and items 10 to 14 are reported inserted. Both lists must be non-null here.
        notifyItemRangeInserted(mData.size() - data.size(), data.size());
    }

    public void notifyData(List<CircleOtherPeopleCircleDataBean> data) {
        // A null current list is not filled from data; only a refresh is issued.
        if (mData == null) {

        } else {
            // Clearing first means a null or empty data argument leaves an empty list, and the
            // refresh below then shows no rows.
            mData.clear();
            if (data != null && data.size() > 0) {
                mData.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the five child views of a row so that each bind skips the lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView img;
        private final TextView title;
        private final TextView name;
        private final TextView tag;
        private final TextView peopleNum;

        public ViewHolder(View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.user_circle_iv_img);
            title = itemView.findViewById(R.id.user_circle_tv_title);
            name = itemView.findViewById(R.id.user_circle_tv_name);
            tag = itemView.findViewById(R.id.user_circle_tv_tag);
            peopleNum = itemView.findViewById(R.id.user_circle_tv_people_num);
        }
    }
}
