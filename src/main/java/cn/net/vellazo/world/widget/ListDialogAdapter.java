/*
 * Adapter that fills each reward row with its type name and amount, and loads the item's icon
 * through GlideUtils into the row's ImageView.
 */
package cn.net.vellazo.world.widget;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.MainListRewardBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

/**
 * 领取成功弹窗里的奖励列表：图标、名称、数量
 */
public class ListDialogAdapter extends BaseQuickAdapter<MainListRewardBean, BaseViewHolder> {

    public ListDialogAdapter(int layoutResId, List<MainListRewardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainListRewardBean item) {
        // Views are found by id in the layout given to the constructor, so that layout must
        // contain tv_reward_name, tv_reward_num and iv_reward_icon.
        helper.setText(R.id.tv_reward_name, item.getTypename());
        helper.setText(R.id.tv_reward_num, item.getData());
        GlideUtils.loadImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_reward_icon));
    }
}
