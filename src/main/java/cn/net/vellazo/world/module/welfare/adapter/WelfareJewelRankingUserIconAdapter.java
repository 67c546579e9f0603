/*
 * Shows one round portrait per RankingsBean, loaded through GlideUtils.loadCircleImage into the
 * view item_circle_main_user_iv_icon. The list is passed in at construction, and the caller
 * chooses the layout through layoutResId, in which convert looks that view up.
 */
package cn.net.vellazo.world.module.welfare.adapter;

import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.WelfareBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WelfareJewelRankingUserIconAdapter extends BaseQuickAdapter<WelfareBean.GetJewelBean.RankingsBean, BaseViewHolder> {
    public WelfareJewelRankingUserIconAdapter(int layoutResId, List<WelfareBean.GetJewelBean.RankingsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareBean.GetJewelBean.RankingsBean item) {
        ImageView imageView = helper.getView(R.id.item_circle_main_user_iv_icon);
        GlideUtils.loadCircleImage(mContext,item.getPortrait(),imageView,true);
    }
}
