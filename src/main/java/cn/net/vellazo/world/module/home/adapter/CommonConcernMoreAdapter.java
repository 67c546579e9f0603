/*
 * Binds a list of users with their avatar, nickname, a label-and-fan-count line and follow
 * controls; tapping a row opens that user's centre. The signed-in user's own row hides both
 * buttons. For other users, status 1 shows the followed button and any other value shows the
 * follow button. Follow goes straight to LikeManager.follow. Unfollow first asks for confirmation
 * in a RaffleDialog and then calls cancelFollow. On success each path flips the two buttons; on
 * failure it shows the message as a toast.
 */
package cn.net.vellazo.world.module.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CommonConcernMoreBean;
import cn.net.vellazo.world.module.circle.listener.OnCancelFollowListener;
import cn.net.vellazo.world.module.circle.listener.OnFollowListener;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.dialog.RaffleDialog;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CommonConcernMoreAdapter extends BaseQuickAdapter<CommonConcernMoreBean, BaseViewHolder> {

    public CommonConcernMoreAdapter() {
        super(R.layout.adapter_user_all_attention_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonConcernMoreBean item) {
        helper.setText(R.id.adapter_aa_tv_user_name, item.getNickName());
        ImageView imageView = (ImageView) helper.getView(R.id.adapter_aa_iv_head_portrait);
        GlideUtils.loadCircleImage(mContext, item.getPortrait(), imageView, false);
        // For example, label "Art" with 12 fans gives "Art·12粉丝". An empty or null label drops the
        // label and the separator, giving "12粉丝".
        helper.setText(R.id.adapter_aa_tv_title, (TextUtils.isEmpty(item.getLabel()) ? "" : item.getLabel() + "·") + item.getFansCount() + "粉丝");
        // concernedTv is the button shown while following and noConcernedTv is the one that starts
        // a follow, as the status checks below use them; the resource ids read the other way
        // round.
        TextView concernedTv = helper.getView(R.id.adapter_aa_tv_no_attention);
        TextView noConcernedTv = helper.getView(R.id.adapter_aa_tv_attention);
        // Ids are compared with ==. In this branch neither button gets a listener.
        if (item.getUserId() == UserInfoControl.getUserId()) {
            concernedTv.setVisibility(View.GONE);
            noConcernedTv.setVisibility(View.GONE);
        } else {
            // Any status other than 1, including 0 or unknown values, is treated as not followed.
            if (1 == item.getStatus()) {
                concernedTv.setVisibility(View.VISIBLE);
                noConcernedTv.setVisibility(View.GONE);
            } else {
                concernedTv.setVisibility(View.GONE);
                noConcernedTv.setVisibility(View.VISIBLE);
            }
            // The listeners are set again on every bind because holders are reused. Each one
            // captures this row's item and its two views.
            noConcernedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LikeManager.getInstance()
                            .follow(item.getUserId(), new OnFollowListener() {
                                @Override
                                public void onFollowSuccess() {
                                    // On success the views change and the item's status field is
                                    // updated, so a rebind shows the new status.
                                    item.setStatus(1);
                                    concernedTv.setVisibility(View.VISIBLE);
                                    noConcernedTv.setVisibility(View.GONE);
                                }

                                @Override
                                public void onFollowFailure(String msg) {
                                    ToastUtil.showToast(mContext, msg);
                                }
                            });
                }
            });

            concernedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request starts only on confirm. The dialog is dismissed in both cases,
                    // right after the call is made and not when it returns.
                    RaffleDialog raffleDialog = new RaffleDialog(mContext, R.style.dialog, (dialog, confirm) -> {
                        if (confirm) {
                            LikeManager.getInstance()
                                    .cancelFollow(item.getUserId(), new OnCancelFollowListener() {
                                        @Override
                                        public void onCancelFollowSuccess() {
                                            // This mirrors the follow success path. Status 0 puts
                                            // the row back to the follow button on the next bind.
                                            item.setStatus(0);
                                            concernedTv.setVisibility(View.GONE);
                                            noConcernedTv.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onCancelFollowFailure(String msg) {
                                            ToastUtil.showToast(mContext, msg);
                                        }
                                    });
                        }
                        dialog.dismiss();
                    }).setTitle("确定不再关注?")
                            .setNegativeButton("取消");
                    raffleDialog.show();
                }
            });
        }
        // 最后一项不显示分割线
        helper.setGone(R.id.adapter_aa_view, helper.getAdapterPosition() != getData().size() - 1);
        // The row tap opens the user centre for every row, including the signed-in user's own.
        helper.itemView.setOnClickListener(view -> {
            RouterUtils.getInstance().gotoUserCenter(mContext, item.getUserId());
        });
    }

}
