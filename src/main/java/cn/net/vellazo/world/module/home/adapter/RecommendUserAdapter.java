/*
 * Binds recommended users into item_recommend_user_for_more rows and lets the viewer follow or
 * unfollow them in place. The avatar loads as a circle, the label collapses when empty, and the
 * follow button's style is driven by the bean's concerned flag through AttentionTextViewUtils. A
 * click first sends logged-out users to login, then calls LikeManager, and only on success flips
 * the flag and restyles the button.
 */
package cn.net.vellazo.world.module.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.RecommendUserBean;
import cn.net.vellazo.world.module.circle.listener.OnCancelFollowListener;
import cn.net.vellazo.world.module.circle.listener.OnFollowListener;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.AttentionTextViewUtils;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RecommendUserAdapter extends BaseQuickAdapter<RecommendUserBean, BaseViewHolder> {

    public RecommendUserAdapter() {
        super(R.layout.item_recommend_user_for_more);
    }

    @Override
    protected void convert(BaseViewHolder holder, final RecommendUserBean data) {
        holder.setText(R.id.tv_user_name, data.getUsername());
        // setGone with false collapses the label to GONE so it takes no space; a non-empty label
        // is made visible again because the row may be recycled from one that hid it.
        if(TextUtils.isEmpty(data.getLabel())){
            holder.setGone(R.id.tv_user_label,false);
        }else {
            holder.setVisible(R.id.tv_user_label,true);
            holder.setText(R.id.tv_user_label,data.getLabel());
        }
        // The fan count is shown with a fixed suffix appended.
        holder.setText(R.id.tv_fans_num, data.getFansCount() + "粉丝");
        ImageView imgUserIcon = (ImageView) holder.getView(R.id.iv_user_icon);
        GlideUtils.loadCircleImage(mContext,data.getPortrait(), imgUserIcon,true);

        final TextView concernTextView = holder.getView(R.id.tv_concern);
        AttentionTextViewUtils.setAttentionStyle(mContext,concernTextView,data.isConcerned());
        concernTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!UserInfoControl.isLogin()){
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // The choice reads the bean at click time, not bind time, so a second tap after a
                // success sends the opposite request.
                if(data.isConcerned()){
                    LikeManager.getInstance().cancelFollow(data.getId(), new OnCancelFollowListener() {
                        @Override
                        public void onCancelFollowSuccess() {
                            // Updating the bean as well as the button keeps later rebinds of this
                            // row showing the new state.
                            data.setConcerned(false);
                            AttentionTextViewUtils.setAttentionStyle(mContext,concernTextView,false);
                        }

                        @Override
                        public void onCancelFollowFailure(String msg) {
                            // On failure neither the flag nor the style changes; only the returned
                            // message is toasted.
                            ToastUtil.showToast(mContext,msg);
                        }
                    });
                }else {
                    LikeManager.getInstance().follow(data.getId(), new OnFollowListener() {
                        @Override
                        public void onFollowSuccess() {
                            data.setConcerned(true);
                            AttentionTextViewUtils.setAttentionStyle(mContext,concernTextView,true);
                        }

                        @Override
                        public void onFollowFailure(String msg) {
                            ToastUtil.showToast(mContext,msg);
                        }
                    });
                }
            }
        });
    }
}
