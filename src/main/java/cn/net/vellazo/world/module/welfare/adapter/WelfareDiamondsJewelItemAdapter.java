/*
 * Adapter for the rows of the inner list in WelfareDiamondsJewelImpl, one DetailsBean per row,
 * showing the jewel count, a struck-through price, the title and a rounded icon. The exchange
 * button and the whole row lead to the same place: the login page when no user is logged in,
 * otherwise the item's redirect URL passed to intentPage with true.
 */
package cn.net.vellazo.world.module.welfare.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.WelfareBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WelfareDiamondsJewelItemAdapter extends BaseQuickAdapter<WelfareBean.DetailsBean, BaseViewHolder> {
    public WelfareDiamondsJewelItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareBean.DetailsBean item) {
        // The price follows a ¥ sign, so 9.9 becomes "¥9.9", and String.valueOf turns the jewel
        // count into text. The strike-through flag is set on the price's Paint in every convert,
        // so recycled rows keep it as well.
        helper.setText(R.id.tv_jewel, String.valueOf(item.getJewel()))
                .setText(R.id.tv_price, "¥" + item.getPrice())
                .setText(R.id.tv_title, item.getTitle());
        ((TextView) helper.getView(R.id.tv_price)).getPaint().setStrikeThruText(true);

        // A tap on the button reaches only this listener; a tap on the rest of the row goes to the
        // itemView listener below, which does the same thing.
        helper.getView(R.id.tv_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserInfoControl.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                RouterUtils.getInstance().intentPage(item.getRedirectUrl(), true);
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserInfoControl.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                RouterUtils.getInstance().intentPage(item.getRedirectUrl(), true);
            }
        });

        // mContext is BaseQuickAdapter's field.
        GlideUtils.loadCornerImageView(mContext, (ImageView) helper.getView(R.id.iv_icon), item.getImage(), 3);
    }
}
