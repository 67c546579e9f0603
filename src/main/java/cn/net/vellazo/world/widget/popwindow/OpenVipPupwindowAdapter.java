/*
 * Binds each VipMemberPackageBean to a cell of the membership grid, showing its description,
 * marking price and a struck-through original price. Each cell is styled by the bean's checked
 * flag. Cell taps are forwarded as positions to the ItemClickListener. The listener owns the
 * selection and calls notifyDataSetChanged, so convert redraws the styles.
 */
package cn.net.vellazo.world.widget.popwindow;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.VipMemberPackageBean;
import cn.net.vellazo.world.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OpenVipPupwindowAdapter extends BaseQuickAdapter<VipMemberPackageBean, BaseViewHolder> {

    ItemClickListener mItemClickListener;


    public OpenVipPupwindowAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipMemberPackageBean item) {
        RelativeLayout rlPriceBg= (RelativeLayout) helper.getView(R.id.rl_vip_price_bg);
        ImageView ivPriceChoose= (ImageView) helper.getView(R.id.iv_vip_price_choose);
        TextView tvVipDesp= (TextView) helper.getView(R.id.tv_vip_desp);
        TextView tvMarkingPrice= (TextView) helper.getView(R.id.tv_markingPrice);
        TextView tvOriginalPrice= (TextView) helper.getView(R.id.tv_original_price);
        tvVipDesp.setText(item.getDesp());
        tvMarkingPrice.setText(item.getMarkingPrice());
        tvOriginalPrice.setText("￥"+Utils.changeF2Y(item.getPayMoney()));
        //添加删除线
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The listener is reattached on every bind and reads getLayoutPosition at click time, so
        // the reported position matches the current layout. Before setmItemClickListener is
        // called, taps do nothing.
        helper.itemView.setOnClickListener(v->{
            if (mItemClickListener!=null) {
                mItemClickListener.OnItemClick(helper.getLayoutPosition());
            }
        });
        // Both branches set the background, the check icon and all three text colours, so a
        // recycled holder never keeps the previous item's look.
        if(item.isChecked()){
            rlPriceBg.setBackgroundResource(R.drawable.vip_price_item_bg_choose);
            ivPriceChoose.setVisibility(View.VISIBLE);
            tvVipDesp.setTextColor(Color.parseColor("#FFBEA552"));
            tvMarkingPrice.setTextColor(Color.parseColor("#FF68310E"));
            tvOriginalPrice.setTextColor(Color.parseColor("#ff999999"));
        }else{
            rlPriceBg.setBackgroundResource(R.drawable.vip_price_item_bg_not_choose);
            ivPriceChoose.setVisibility(View.GONE);
            tvVipDesp.setTextColor(Color.parseColor("#FF666666"));
            tvMarkingPrice.setTextColor(Color.parseColor("#FFFF2222"));
            tvOriginalPrice.setTextColor(Color.parseColor("#ff999999"));
        }
    }


    public void setmItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface ItemClickListener {

        void OnItemClick(int position);
    }


}
