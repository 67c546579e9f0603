/*
 * Binds one reward task card. It fills the name, message and button label, colors the button,
 * loads the icon and wires two clicks. The red badge mIconRed is visible only while the task's num
 * is nonzero. The more-rewards link hides the badge and opens the task list URL in a web view. The
 * receive button opens the reward screen when num is zero. Otherwise it hides the badge, posts a
 * ShowlodingEvent on the default EventBus and calls LikeManager.taskReceive with the task name.
 */
package cn.net.vellazo.world.module.home.impl;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HomeNewRecommendTopBean;
import cn.net.vellazo.world.eventbus.ShowlodingEvent;
import cn.net.vellazo.world.utils.H5UrlControl;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class HeaderWorldRewardsItemImpl extends AbsBaseViewItem<HomeNewRecommendTopBean.UserTaskListBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder holder, HomeNewRecommendTopBean.UserTaskListBean data, int position) {
        holder.setText(R.id.tv_reward_name, data.getName())//Name
                .setText(R.id.tv_reward_message, data.getMessage())
                .setText(R.id.tv_one_key_receive_reward, data.getBtn());

        ((TextView) holder.getView(R.id.tv_one_key_receive_reward)).setBackgroundColor(Color.parseColor(data.getBtn_color()));

        GlideUtils.loadImage(context, data.getIcon_url(), (ImageView) holder.getView(R.id.tv_reward_icon));

        // setOnClickListener replaces any earlier listener, so a recycled holder's clicks always
        // act on the bean bound last.
        holder.getView(R.id.tv_get_more_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The badge is hidden at click time. The next bind sets it again from num.
                holder.getView(R.id.mIconRed).setVisibility(View.GONE);
                RouterUtils.getInstance().launchWebView("任务列表", H5UrlControl.getH5UrlBeanInfo().getTask_list_url());
            }
        });

        if (data.getNum() == 0) {
            holder.getView(R.id.mIconRed).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.mIconRed).setVisibility(View.VISIBLE);
        }

        holder.getView(R.id.tv_one_key_receive_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same num test as the badge decides here: zero means there is nothing to
                // receive, so the user is sent to the reward screen instead.
                if (data.getNum() == 0){
                    RouterUtils.getInstance().launchMyReward(1);
                }else {
                    holder.getView(R.id.mIconRed).setVisibility(View.GONE);
                    // 发送显示Loading
                    EventBus.getDefault().post(new ShowlodingEvent());
                    LikeManager.getInstance().taskReceive(0, data.getName());
                }
            }
        });
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.home_header_world_gift_item_layout;
    }
}
