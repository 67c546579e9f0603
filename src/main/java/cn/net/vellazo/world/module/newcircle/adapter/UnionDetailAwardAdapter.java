/*
 * Binds each reward task row: its name, icon, message and a claim button whose colour and label
 * come from the item. A tap on the claim button goes to the OnclickListener set through
 * setOnclickListener, together with the row's position. A tap on the get-more button opens the
 * game detail screen for the item's game_id.
 */
package cn.net.vellazo.world.module.newcircle.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.NewCircleBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UnionDetailAwardAdapter extends BaseQuickAdapter<NewCircleBean.UserTaskList, BaseViewHolder> {

    /**
     * Null until setOnclickListener is called, and claim taps are ignored while it stays null.
     */
    OnclickListener mOnclickListener;

    public UnionDetailAwardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final NewCircleBean.UserTaskList item) {


        baseViewHolder.setText(R.id.tv_reward_name, item.name);
        TextView tvRewardMessage = baseViewHolder.getView(R.id.tv_reward_message);
        TextView tvReceiveReward = baseViewHolder.getView(R.id.tv_one_key_receive_reward);
        TextView tvGetMoreReward = baseViewHolder.getView(R.id.tv_get_more_reward);
        ImageView tvRewardIcon = baseViewHolder.getView(R.id.tv_reward_icon);

        GlideUtils.loadImage(mContext, item.icon_url, tvRewardIcon);
        // btn_color must be a colour string that Color.parseColor accepts, such as "#FF8800". Any
        // other value makes parseColor throw IllegalArgumentException, and the row fails to bind.
        tvReceiveReward.setBackgroundColor(Color.parseColor(item.btn_color));
        tvReceiveReward.setText(item.btn);
        tvRewardMessage.setText(String.valueOf(item.message));

        tvReceiveReward.setOnClickListener(v -> {
            if (mOnclickListener != null) {
                // The position is read at click time, not at bind time, so it still matches the
                // row's place if items have moved since binding.
                mOnclickListener.setOnItemListener(baseViewHolder.getLayoutPosition(), item);
            }
        });

        tvGetMoreReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().launchGameDetail(item.game_id,0);
            }
        });
    }

    public void setOnclickListener(OnclickListener onclickListener) {
        mOnclickListener = onclickListener;
    }

    /**
     * Callback for claim-button taps. It receives the tapped row's layout position and the item
     * bound to that row.
     */
    public interface OnclickListener {
        void setOnItemListener(int position, NewCircleBean.UserTaskList item);
    }


}
