/*
 * Renders each game entry as a corner-rounded image that, when tapped, opens its redirect URL,
 * sending logged-out users to login first.
 */
package cn.net.vellazo.world.module.welfare.adapter;

import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.WelfareBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WelfareWonderfulGameItemAdapter extends BaseQuickAdapter<WelfareBean.DetailsBean, BaseViewHolder> {
    public WelfareWonderfulGameItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareBean.DetailsBean item) {
        // The listener is set on every convert, so a recycled row opens the URL of the entry it
        // shows now. Login is checked at tap time.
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
        // The image loads with a corner value of 3, the same value the task icons use.
        GlideUtils.loadCornerImageView(mContext, helper.getView(R.id.iv_img), item.getImage(), 3);
    }
}
