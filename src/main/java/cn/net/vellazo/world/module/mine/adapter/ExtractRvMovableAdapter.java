/*
 * Shows each activity withdrawal option as a list row with its jewel amount, its money amount and
 * an optional label, on a background picked from the item's checked flag. Row clicks go to the
 * listener registered with setmItemClickListener, carrying the current layout position. Selection
 * is decided elsewhere: convert only reads isChecked, so callers must change the items and refresh
 * the list before the highlight moves.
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

public class ExtractRvMovableAdapter extends BaseQuickAdapter<ExtractDataBean.ActivityWithdrawalBean, BaseViewHolder> {

    private int indexPosition = -1;

    ItemClickListener mItemClickListener;

    boolean select;


    public ExtractRvMovableAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ExtractDataBean.ActivityWithdrawalBean item) {

        TextView tvJewel = helper.getView(R.id.tv_jewel);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvRemarks = helper.getView(R.id.tv_remarks);
        RelativeLayout rlBg = helper.getView(R.id.rl_extract_bg);

        helper.setText(R.id.tv_jewel, item.getJewel() + "金钻 " + "可兑换 ");
        helper.setText(R.id.tv_money, item.getMoneyString() + "元");

        // A null or empty label hides the remarks view with GONE, so the row shrinks. Any other
        // label shows it.
        tvRemarks.setVisibility(TextUtils.isEmpty(item.getLabel()) ? View.GONE : View.VISIBLE);
        tvRemarks.setText(item.getLabel());

        // The null check runs on every click, not at bind time. Rows bound before a listener was
        // registered start forwarding clicks once it is set.
        helper.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.OnItemClick(helper.getLayoutPosition());
            }
        });


        if (item.isChecked()) {
            // The drawable is fetched from the adapter's context resources and set in both
            // branches. That way a recycled row never keeps the checked or unchecked background of
            // the item it showed before.
            rlBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.extract_ll_bg_enable));
        } else {
            rlBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.extract_ll_bg_clickeble));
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
         * Called with the layout position of the tapped row.
         */
        void OnItemClick(int positon);
    }
}
