/*
 * Adapter for the two-column grid in WelfareJewelMallImpl, one DuibaProductVoListBean per cell,
 * showing the title, the credits with a 金钻 suffix (100 gives "100金钻") and a rounded small image.
 * There are two click paths. The detail label calls intentPage with the URL alone and no login
 * check, while the rest of the cell checks login first and calls intentPage with the URL and true.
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

public class WelfareJewelMallItemAdapter extends BaseQuickAdapter<WelfareBean.DuibaProductVoListBean, BaseViewHolder> {

    public WelfareJewelMallItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareBean.DuibaProductVoListBean item) {
        helper.setText(R.id.tv_desp, item.getTitle())
                .setText(R.id.tv_jewel, item.getCredits() + "金钻");
        TextView tvDetail = helper.getView(R.id.tv_detail);
        // The detail label has its own listener, so taps on it do not reach the cell listener.
        tvDetail.setOnClickListener(view -> RouterUtils.getInstance().intentPage(item.getUrl()));
        GlideUtils.loadCornerImageView(mContext, ((ImageView) helper.getView(R.id.iv_icon)), item.getSmallImage(), 3, 10);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserInfoControl.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                RouterUtils.getInstance().intentPage(item.getUrl(), true);
            }
        });
    }
}
