/*
 * Fills a team-member row with a circular avatar, a fixed diamond icon, the member's description
 * and username, and the reward followed by the 金钻 unit, and makes the avatar open a profile page.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.MyTeamBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyTeamMembersAdapter extends BaseQuickAdapter<MyTeamBean, BaseViewHolder> {

    public MyTeamMembersAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamBean item) {
        final ImageView iv_avatar=helper.getView(R.id.iv_avatar);
        GlideUtils.loadCircleImage(mContext,item.getAvatar(),iv_avatar,false);
        final ImageView iv_my_team_item_rewards_icon=helper.getView(R.id.iv_my_team_item_rewards_icon);
        GlideUtils.loadAssetsToImageView(mContext,iv_my_team_item_rewards_icon,R.drawable.task_list_diamond);
        helper.setText(R.id.tv_my_team_desc,item.getDesc());
        // A reward of 30 shows as 30金钻.
        helper.setText(R.id.tv_my_team_rewards,item.getReward()+"金钻");
        helper.setText(R.id.tv_my_team_username,item.getUsername());
        iv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that JacenUtils.isFastClick reports as too soon after the previous one
                // (window argument 1000L) is logged and ignored.
                if (JacenUtils.isFastClick(1000L)){
                    Log.i("wsc","点那么快 你要上天啊");
                    return;
                }
                // A uid equal to the signed-in user's id opens the user's own page through
                // intentSelf; any other uid goes to otherPeople with that uid.
                if (item.getUid()== UserInfoControl.getUserId()){
                    RouterUtils.getInstance().intentSelf(mContext);
                }else
                    RouterUtils.getInstance().otherPeople(item.getUid());

            }
        });
    }
}
