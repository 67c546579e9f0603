/*
 * Binds one followed-circle row: logo, name, private badge, member-top background, post time, the
 * user's role and the thread title.
 */
package cn.net.vellazo.world.module.playphone.adapter.impl;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.MainCircleBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class MainCircleAttentionImpl extends AbsBaseViewItem<MainCircleBean.CircleBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, MainCircleBean.CircleBean data, final int position) {
        // Role is the first entry of the roles list; it stays null for a null or empty list.
        String role = null;
        if (data.getRoles() != null && !data.getRoles().isEmpty()) {
            role = data.getRoles().get(0).getRoleName();
        }
        GlideUtils.loadImageRound(context, data.getCircleLogo(), 0, 5, true, false, ((ImageView) holder.getView(R.id.mAvatarIV)), 2);

        // TextUtils.equals accepts null, so a missing private flag hides the badge and a missing
        // leaguerTop gives the white background. mCircleLevelTV visibility is set twice; the later
        // call decides, showing the role only when logged in and the role is non-empty. An empty
        // create time hides the time view.
        holder.setText(R.id.mCircleNameTV, data.getCircleName())
                .setVisibility(R.id.mCircleSecretIV, TextUtils.equals("1", data.getPrivateCircle()) ? View.VISIBLE : View.GONE) //是否加隐藏状态
                .setVisibility(R.id.mCircleTopIV, View.GONE) //是否置顶
                .setBackgroundColor(R.id.rl_main_circle_root, TextUtils.equals("0", data.getLeaguerTop()) ?
                        context.getResources().getColor(R.color.gfan_color_fafafa) :
                        context.getResources().getColor(R.color.white)) //会员置顶
                .setVisibility(R.id.mCircleArticleCountTV, TextUtils.isEmpty(data.getCreateTime()) ? View.GONE : View.VISIBLE) //是否显示发帖时间
                .setVisibility(R.id.mCircleLevelTV, UserInfoControl.isLogin() ? View.VISIBLE : View.GONE) //是否显示身份
                .setText(R.id.mCircleLevelTV, role) //身份
                .setVisibility(R.id.mCircleLevelTV, UserInfoControl.isLogin() && !TextUtils.isEmpty(role) ? View.VISIBLE : View.GONE) //是否显示
                .setText(R.id.mCircleArticleCountTV, data.getCreateTime()) //发帖时间
                .setText(R.id.mCircleDescTV, data.getThreadTtile()); //文章标题
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_main_circle_attention;
    }

}
