/*
 * Binds one history-stone row: total gc earned, name, run period in days, a two-colour line
 * showing the per-day attached force, and the cover image. Unlike the current-stone row, it has no
 * button or listener. A null row or a missing stone leaves the affected views with the recycled
 * holder's old contents.
 */
package cn.net.vellazo.world.module.mine.myys.item;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.utils.TextSpanUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class MyYsHistoryItemImpl extends AbsBaseViewItem<WalletsBean.UserStoneBean, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.ys_item_list_history;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, WalletsBean.UserStoneBean data, int position) {
        if (data == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.getGc_sum())) {
            // `gc_sum` is inserted into the `ys_get_gc` format string. An empty sum leaves
            // `allGetGcTv` unchanged.
            holder.setText(R.id.allGetGcTv, String.format(context.getString(R.string.ys_get_gc), data.getGc_sum()));
        }
        WalletsBean.UserStoneBean.StoneBean stoneBean = data.getStone();
        TextView descTv = (TextView) holder.getView(R.id.descTv);
        if (stoneBean != null) {
            if (!TextUtils.isEmpty(stoneBean.getName())) {
                holder.setText(R.id.nameTv, String.valueOf(stoneBean.getName()));
            }
            // Unlike the name, `cp_period` is written without an emptiness check. A period of 7
            // displays as 运行时间：7天.
            holder.setText(R.id.timeTv, "运行时间：" + stoneBean.getCp_period() + "天");
            ImageView iconIv = (ImageView) holder.getView(R.id.iconIv);
            // The label uses `color_999` and `cp_perday` uses `color_333`, the same as the
            // current-stone row.
            descTv.setText(TextSpanUtils.getTextTwoColor("附加原力：", context.getResources().getColor(R.color.color_999), stoneBean.getCp_perday(), context.getResources().getColor(R.color.color_333)));
            GlideUtils.loadCornerImageView(context, iconIv, stoneBean.getCover(), 1);
        }
    }
}
