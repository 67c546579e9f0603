/*
 * Binds the rows of the channel-ordering list. Each row shows the channel name and a "new" badge
 * when is_new is 1. Positions 0 and 1 get grey text and every other row gets black. Row taps go to
 * an optional listener with the clicked view, the current position, the channel id and the name.
 */
package cn.net.vellazo.world.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HomeChannelBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 频道排序
 */
public class ChangeChannelOrderAdapter extends BaseQuickAdapter<HomeChannelBean, BaseViewHolder> {

    public interface ItemAdapterListener {
        void onClickListener(View view, int position, int id, String name);
    }

    /**
     * May stay null. Taps are then ignored.
     */
    private ItemAdapterListener itemAdapterListener;

    public void setItemAdapterListener(ItemAdapterListener itemAdapterListener) {
        this.itemAdapterListener = itemAdapterListener;
    }

    public ChangeChannelOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeChannelBean item) {
        TextView tvChannelName = helper.getView(R.id.tv_channel_name);
        ImageView tvChannelNew = helper.getView(R.id.iv_new_channel);
        tvChannelName.setText(item.getName());
        // Any is_new value other than 1 hides the badge, and GONE also frees its space.
        tvChannelNew.setVisibility(item.getIs_new() == 1 ? View.VISIBLE : View.GONE);

        // 前两个频道显示为灰色
        if (helper.getLayoutPosition() == 0 || helper.getLayoutPosition() == 1) {
            // Both branches set a colour, so a recycled holder never keeps the grey from an
            // earlier position.
            tvChannelName.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
        } else {
            tvChannelName.setTextColor(mContext.getResources().getColor(R.color.gfan_color_000000));
        }

        // The position is read at click time rather than at bind time, so it follows later moves
        // of the row without a rebind.
        helper.itemView.setOnClickListener(v -> {
            if (itemAdapterListener != null) {
                itemAdapterListener.onClickListener(v, helper.getLayoutPosition(), item.getId(), item.getName());
            }
        });
    }
}
