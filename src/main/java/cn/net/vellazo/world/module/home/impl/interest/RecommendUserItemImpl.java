/*
 * Binds one recommended-user card: nickname, label, circular avatar, a tap that opens that user's
 * profile, and a follow button. A click on the button checks login, then asks LikeManager to
 * follow or unfollow by id. Only the success callbacks change the bean's concerned flag and the
 * button style, so both follow the server's reply.
 */
package cn.net.vellazo.world.module.home.impl.interest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HomeConcernBean;
import cn.net.vellazo.world.module.circle.listener.OnCancelFollowListener;
import cn.net.vellazo.world.module.circle.listener.OnFollowListener;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.AttentionTextViewUtils;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class RecommendUserItemImpl extends AbsBaseViewItem<HomeConcernBean.UserBean.DataBeanX, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder itemHolder, HomeConcernBean.UserBean.DataBeanX dataBeanX, int position) {
        itemHolder.setText(R.id.mNickNameTv, dataBeanX.getUsername());
        itemHolder.setText(R.id.mDescTv, dataBeanX.getLabel());
        ImageView imageView = itemHolder.getView(R.id.mAvatarIv);
        GlideUtils.loadCircleImage(context, dataBeanX.getPortrait(), imageView, false);
        itemHolder.itemView.setOnClickListener(v -> RouterUtils.getInstance().otherPeople(dataBeanX.getId()));

        final TextView tv_circle_detail_attention = itemHolder.getView(R.id.tv_circle_detail_attention);
        // The button is hidden for followed users and shown otherwise, so a recycled view that once
        // hid it shows it again.
        if (dataBeanX.isConcerned()) {
            tv_circle_detail_attention.setVisibility(View.GONE);
        } else {
            tv_circle_detail_attention.setVisibility(View.VISIBLE);
        }
        // The request chosen depends on the flag at click time, not at bind time. After a
        // successful follow, the button stays visible until the next bind, so a second tap on it
        // unfollows.
        tv_circle_detail_attention.setOnClickListener(v -> {
            // Without a login, no request is made. The user is sent to the login page and the
            // button is left as it was.
            if (!UserInfoControl.isLogin()) {
                RouterUtils.getInstance().launchLogin();
                return;
            }
            if (dataBeanX.isConcerned()) {
                LikeManager.getInstance().cancelFollow(dataBeanX.getId(), new OnCancelFollowListener() {
                    @Override
                    public void onCancelFollowSuccess() {
                        // Clearing the flag makes the next tap on this button send a follow again.
                        dataBeanX.setConcerned(false);
                        AttentionTextViewUtils.setAttentionStyle(context, tv_circle_detail_attention, false);
                    }

                    @Override
                    public void onCancelFollowFailure(String errMsg) {
                        // On failure, the flag and the style are left unchanged and only the
                        // message from the failure callback is shown.
                        ToastUtil.showToast(context, errMsg);
                    }
                });
            } else {
                LikeManager.getInstance().follow(dataBeanX.getId(), new OnFollowListener() {
                    @Override
                    public void onFollowSuccess() {
                        // Setting the flag here is what makes the next tap take the unfollow
                        // branch.
                        dataBeanX.setConcerned(true);
                        AttentionTextViewUtils.setAttentionStyle(context, tv_circle_detail_attention, true);
                    }

                    @Override
                    public void onFollowFailure(String errMsg) {
                        ToastUtil.showToast(context, errMsg);
                    }
                });
            }
        });
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_home_concern_interest;
    }
}
