/*
 * Shows each normal withdrawal option as a list row with its jewel amount, its money amount and an
 * optional label, on a background that follows the item's checked flag. A row click goes to the
 * listener set through setmItemClickListener, carrying the row's layout position. convert only
 * reads the checked flag and never changes it, so the receiver must update the items and refresh
 * the list before the background changes.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.ExtractDataBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExtractRvCommonAdaper extends BaseQuickAdapter<ExtractDataBean.NormalWithdrawalBean, BaseViewHolder> {

    private int indexPosition = -1;

    ItemClickListener mItemClickListener;

    boolean select;


    public ExtractRvCommonAdaper(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ExtractDataBean.NormalWithdrawalBean item) {

        RelativeLayout llBg = helper.getView(R.id.rl_extract_bg);
        TextView tvJewel = helper.getView(R.id.tv_jewel);
        TextView tvMoney = helper.getView(R.id.tv_money);


        helper.setText(R.id.tv_jewel, item.getJewel() + "金钻 " + "可兑换 ");
        helper.setText(R.id.tv_money, item.getMoneyString() + "元");

        TextView tvRemarks = helper.getView(R.id.tv_remarks);
        // GONE rather than INVISIBLE lets rows without a label (null or empty) collapse instead of
        // keeping a blank line. The text is still set in both cases.
        tvRemarks.setVisibility(TextUtils.isEmpty(item.getLabel()) ? View.GONE : View.VISIBLE);
        tvRemarks.setText(item.getLabel());

        // The listener field and getLayoutPosition are both read when the click happens, not when
        // the row is bound. A listener set after binding still receives clicks, and the position
        // is the row's current one even if rows moved since the bind.
        helper.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.OnItemClick(helper.getLayoutPosition());
            }
        });
        // Both branches set a background because row views are recycled. Setting it in only one
        // case would let a reused row keep the previous item's checked look.
        if (item.isChecked()) {
            llBg.setBackgroundResource(R.drawable.extract_ll_bg_enable);
        } else {
            llBg.setBackgroundResource(R.drawable.extract_ll_bg_clickeble);
        }

    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setmItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface ItemClickListener {

        /**
         * Receives the layout position of the tapped row, taken when the tap happens.
         */
        void OnItemClick(int positon);
    }


}
