/*
 * Binds each current stone row: its name, remaining days, extra power in two colours, cover icon,
 * and an enable or in-use label. A click on that label is passed to the listener with group
 * position 0 and the row's layout position.
 */
package cn.net.vellazo.world.module.mine.myys.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.module.mine.myys.impl.YsItemClickListener;
import cn.net.vellazo.world.utils.TextSpanUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class YsCurrentAdapter extends BaseQuickAdapter<WalletsBean.UserStoneBean,BaseViewHolder> {
    YsItemClickListener mYsItemClickListener;

    public YsCurrentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletsBean.UserStoneBean item) {
        // Stone may be null; name, time, description and icon are then cleared so a recycled
        // row does not show a previous item's values.
        WalletsBean.UserStoneBean.StoneBean stone = item.getStone();
        TextView descTv = holder.getView(R.id.descTv);
        if (stone!=null){
            holder.setText(R.id.nameTv, String.valueOf(stone.getName()));
            // Builds "剩余时间：N天" from cp_period, so a period of 7 shows 7 days.
            holder.setText(R.id.timeTv, "剩余时间："+stone.getCp_period()+"天");

            ImageView iconIv = holder.getView(R.id.iconIv);
            // The label is drawn in color_999 and the cp_perday value in color_333.
            descTv.setText(TextSpanUtils.getTextTwoColor("附加原力：",mContext.getResources().getColor(R.color.color_999),stone.getCp_perday(),mContext.getResources().getColor(R.color.color_333)));
            GlideUtils.loadCornerImageView(mContext,iconIv,stone.getCover(),1);
        }else {
            holder.setText(R.id.nameTv, "");
            holder.setText(R.id.timeTv, "");
            descTv.setText("");
            holder.setImageDrawable(R.id.iconIv, null);
        }
        TextView allGetGcTv = holder.getView(R.id.allGetGcTv);
        // An is_used value of 0 shows the enable text; any other value shows the in-use text.
        if (item.getIs_used()==0){
            allGetGcTv.setText("启用");
        }else {
            allGetGcTv.setText("使用中");
        }

        // Setting the click listener on every bind replaces the one left on a recycled view. The
        // position is read when the click happens, so it matches the row's current place.
        allGetGcTv.setOnClickListener(view -> {
            if (mYsItemClickListener!=null){
                // The group position is fixed at 0 here; YsCurrentProvider's wrapper substitutes
                // the outer row position.
                mYsItemClickListener.onStartClick(0,holder.getLayoutPosition(),item);
            }

        });
    }

    public void setYsItemClickListener(YsItemClickListener mYsItemClickListener) {
        this.mYsItemClickListener = mYsItemClickListener;
    }
}
