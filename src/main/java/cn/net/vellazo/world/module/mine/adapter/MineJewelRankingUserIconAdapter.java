/*
 * Shows a ranking's user portraits, loading each entry's portrait into a circular image inside the
 * layout supplied by the caller.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.DiamondsDataBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineJewelRankingUserIconAdapter extends BaseQuickAdapter<DiamondsDataBean.RankingsBean, BaseViewHolder> {

    /**
     * The caller's layout must contain the item_circle_main_user_iv_icon image view, because
     * convert looks it up by that id.
     */
    public MineJewelRankingUserIconAdapter(int layoutResId, List<DiamondsDataBean.RankingsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiamondsDataBean.RankingsBean item) {
        ImageView image = helper.getView(R.id.item_circle_main_user_iv_icon);
        GlideUtils.loadCircleImage(mContext, item.getPortrait(), image,true);
    }
}
