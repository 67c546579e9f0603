/*
 * Binds history rows with fixed names, texts, a placeholder icon and a fixed amount; none of the
 * item's fields are read.
 */
package cn.net.vellazo.world.module.mine.myys.adapter;

import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.WalletsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class YsHistoryAdapter extends BaseQuickAdapter<WalletsBean.UserStoneBean,BaseViewHolder> {

    public YsHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletsBean.UserStoneBean item) {
        holder.setText(R.id.nameTv,"初级原石");
        holder.setText(R.id.descTv,"附加原力：400");
        holder.setText(R.id.timeTv,"运行时间：4天");
        // The ys_get_gc format string receives "49000" as its only argument.
        holder.setText(R.id.allGetGcTv, String.format(mContext.getString(R.string.ys_get_gc),"49000"));

        ImageView iconIv = holder.getView(R.id.iconIv);
        iconIv.setImageResource(R.drawable.ic_ys_empty);

    }

}
