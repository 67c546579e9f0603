/*
 * Binds rows of a red-packet claim record: the claimer's name, a circular avatar, the amount
 * followed by the unit 元 in a smaller size, and a badge that is visible only when the item's
 * is_max is 1.
 */
package cn.net.vellazo.world.module.newcircle.adapter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.newcircle.bean.HbRecordBean;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.TextSpanUtils;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UnionHbRecordAdapter extends BaseQuickAdapter<HbRecordBean.RedbagListBean,BaseViewHolder> {

    public UnionHbRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HbRecordBean.RedbagListBean item) {
        ImageView iconIv = baseViewHolder.getView(R.id.iconIv);
        TextView moneyTv = baseViewHolder.getView(R.id.moneyTv);
        TextView highTv = baseViewHolder.getView(R.id.highTv);
        baseViewHolder.setText(R.id.nameTv, Utils.isEmptyStr(item.name));
        GlideUtils.loadCircleImage(mContext,item.avatar,iconIv,false);
        // The amount is sized at 23dp and the unit at 12dp, each converted to pixels for the
        // current screen, so the number stands out beside its unit.
        moneyTv.setText(TextSpanUtils.getTextTwoSize(
                Utils.isEmptyStr(item.num), ScreenTools.dip2px(mContext,23),
                "元",ScreenTools.dip2px(mContext,12)));
        // Both branches set visibility because rows are recycled. Without the GONE branch, a
        // reused view could keep the badge from an earlier item. GONE also removes the badge's
        // space.
        if (item.is_max==1){//最大
            highTv.setVisibility(View.VISIBLE);
        }else {
            highTv.setVisibility(View.GONE);
        }

    }
}
