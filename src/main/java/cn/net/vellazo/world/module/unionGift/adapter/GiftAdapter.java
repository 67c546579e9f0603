/*
 * Binds each gift of one game into a row: its name, a claimed-count line built from colored spans,
 * and detail and share buttons whose taps go to a GiftInterface callback. The parent adapter
 * builds one of these per row and installs the callback after handing over the data. The callback
 * field is read only when a button is tapped, so that order works, and taps made while it is unset
 * do nothing.
 */
package cn.net.vellazo.world.module.unionGift.adapter;

import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.unionGift.bean.UnionGiftBean;
import cn.net.vellazo.world.module.unionGift.impl.GiftInterface;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.TextSpanUtils;
import cn.net.vellazo.world.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GiftAdapter extends BaseQuickAdapter<UnionGiftBean.GiftBean, BaseViewHolder> {
    GiftInterface mGiftInterface;

    public GiftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnionGiftBean.GiftBean item) {
        helper.setText(R.id.nameTv, Utils.isEmptyStr(item.gift_name));

        TextView mGiftNumTv = helper.getView(R.id.giftNumTv);
        TextView mDetailTv = helper.getView(R.id.detailTv);
        TextView mShareTv = helper.getView(R.id.shareTv);
        // Listeners are replaced on every bind, so a recycled row acts on its current item; the
        // position is read at tap time, not at bind time.
        mDetailTv.setOnClickListener(view -> {
            if (null != mGiftInterface)
                mGiftInterface.detail(helper.getLayoutPosition(), item);
        });
        mShareTv.setOnClickListener(view -> {
            if (null != mGiftInterface)
                mGiftInterface.share(helper.getLayoutPosition(), item);
        });
        // When is_unlimited is 0 the line shows claimed over total: current_count 3 and
        // total_count 10 give 3 in the accent color followed by /10. Any other value passes an
        // empty last segment, so only 3 shows.
        if (item.is_unlimited == 0) {
            mGiftNumTv.setText(TextSpanUtils.setTwoColors("已领取  ", ScreenTools.dip2px(mContext, 10), mContext.getResources().getColor(R.color.color_333), String.valueOf(item.current_count), ScreenTools.dip2px(mContext, 10), mContext.getResources().getColor(R.color.color_FB865F), ("/" + item.total_count), ScreenTools.dip2px(mContext, 10), mContext.getResources().getColor(R.color.color_333)));
        } else {
            mGiftNumTv.setText(TextSpanUtils.setTwoColors("已领取  ", ScreenTools.dip2px(mContext, 10), mContext.getResources().getColor(R.color.color_333), String.valueOf(item.current_count), ScreenTools.dip2px(mContext, 10), mContext.getResources().getColor(R.color.color_FB865F), "", ScreenTools.dip2px(mContext, 10), mContext.getResources().getColor(R.color.color_333)));
        }
    }

    public void setGiftInterface(GiftInterface mGiftInterface) {
        this.mGiftInterface = mGiftInterface;
    }
}
