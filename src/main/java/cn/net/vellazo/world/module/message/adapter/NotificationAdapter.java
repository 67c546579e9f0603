/*
 * Binds notification list rows of two kinds: requests to join a circle, which carry agree and
 * refuse buttons, and news notices, which may open a link. The multi-type delegate picks each
 * row's layout from the bean's view model, and convert fills in the matching layout. The empty
 * type gets its layout but no data. Every click path calls LikeManager.updateOneMessages with the
 * item id and removes the date's unread dot, so the row shows as read without being rebound.
 */
package cn.net.vellazo.world.module.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.LikeAndCollectionBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.ImageUtil;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

public class NotificationAdapter extends BaseQuickAdapter<LikeAndCollectionBean, BaseViewHolder> {
    /**
     * Each news row overwrites this with its own link mode as it binds, so it holds the value of
     * the last news row bound, not of any fixed position.
     */
    String link_mode;

    public NotificationAdapter(List<LikeAndCollectionBean> data) {
        super(data);

        // The returned value must be one of the types registered below; for example, a bean whose
        // view model is 1 gets notification_check_item_layout.
        setMultiTypeDelegate(new MultiTypeDelegate<LikeAndCollectionBean>() {
            @Override
            protected int getItemType(LikeAndCollectionBean entity) {
                //根据你的实体类来判断布局类型
                return entity.getViewModel();
            }
        });

        //绑定 layout 类型
        getMultiTypeDelegate()
                .registerItemType(NotificationModelType.NO_NULL, R.layout.msg_item_null)
                .registerItemType(NotificationModelType.CHECK_TYPE, R.layout.notification_check_item_layout)
                .registerItemType(NotificationModelType.NEWS_TYPE, R.layout.notification_news_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeAndCollectionBean item) {
        // Rows of type NO_NULL match neither branch, so they are left with the layout's own
        // content.
        if (helper.getItemViewType() == NotificationModelType.CHECK_TYPE) {
            // Concatenating with an empty string turns the message type into text before it is
            // shown.
            helper.setText(R.id.tv_subtype_news, item.getMessageType() + "");
            helper.setText(R.id.tv_message_title, item.getMessageTitle());
            helper.setText(R.id.tv_user_nickname, item.getUserNickname());
            helper.setText(R.id.tv_phone_medel, item.getPhoneType());
            TextView tvDate = helper.getView(R.id.tv_date);
            // Status 0 marks an unread row, which gets the point drawable to the right of the date
            // with 10 px padding. The else branch clears the drawable because a recycled row may
            // still carry the dot from an earlier item.
            if (item.getStatus() == 0) {
                tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.msg_point_icon), null);
                tvDate.setCompoundDrawablePadding(10);
            } else {
                tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            tvDate.setText(item.getDate());
            helper.setText(R.id.tv_date, item.getDate());
            LinearLayout ll = helper.getView(R.id.ll);
            View view = helper.getView(R.id.line);
            ImageView imageView = helper.getView(R.id.iv_user_icon);
            ImageUtil.loadImageCircle(mContext, item.getUserIcon(), imageView);
            TextView tvCheckStatus = helper.getView(R.id.tv_check_status);
            TextView mTvRefuse = helper.getView(R.id.tv_check_status_refuse);
            TextView mTvSure = helper.getView(R.id.tv_check_status_sure);
            // Audit status 0 leaves the decision open and keeps the button row and divider
            // visible. Status 1 shows the agreed label, and any other value shows the refused
            // label; in both of those cases the buttons are hidden and the divider becomes
            // invisible.
            if (item.getAuditStatus() == 0) {
                ll.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                tvCheckStatus.setVisibility(View.GONE);
            } else {
                if (item.getAuditStatus() == 1) {
                    tvCheckStatus.setText("已同意");
                    tvCheckStatus.setVisibility(View.VISIBLE);
                    ll.setVisibility(View.GONE);
                    view.setVisibility(View.INVISIBLE);
                } else {
                    tvCheckStatus.setText("已拒绝");
                    tvCheckStatus.setVisibility(View.VISIBLE);
                    ll.setVisibility(View.GONE);
                    view.setVisibility(View.INVISIBLE);
                }
            }

            // Listeners are set again on every bind, so a recycled row always acts on its current
            // item. Refusing updates the row at once, without waiting for any server result, and
            // passes 1 as verifyCircle's first argument; the agree handler below passes 0. Both
            // pass the sender id, the message id, the circle id and a request text built from the
            // sender's nickname.
            mTvRefuse.setOnClickListener(v -> {
                LikeManager.getInstance().updateOneMessages(item.getId());
                tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvCheckStatus.setText("已拒绝");
                tvCheckStatus.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
                view.setVisibility(View.INVISIBLE);
                LikeManager.getInstance().verifyCircle(1, item.getSendUserId(), item.getId(), item.getCircleId(), "我是" + item.getUserNickname() + "申请加入此圈！");

            });
            // Agreeing takes the same steps as refusing, but here the view changes come before the
            // verifyCircle and updateOneMessages calls.
            mTvSure.setOnClickListener(v -> {
                tvCheckStatus.setText("已同意");
                tvCheckStatus.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
                view.setVisibility(View.INVISIBLE);
                LikeManager.getInstance().verifyCircle(0, item.getSendUserId(), item.getId(), item.getCircleId(), "我是" + item.getUserNickname() + "申请加入此圈！");
                LikeManager.getInstance().updateOneMessages(item.getId());
                tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            });

            // If the sender is the logged-in user, tapping the row opens that user's own page
            // through intentSelf; otherwise it routes by the sender id through otherPeople. Either
            // way, the message is then marked read.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (item.getSendUserId() == UserInfoControl.getUserId()) {
                        RouterUtils.getInstance().intentSelf(mContext);
                    } else {
                        RouterUtils.getInstance().otherPeople(item.getSendUserId());
                    }
                    LikeManager.getInstance().updateOneMessages(item.getId());
                    tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            });
        } else if (helper.getItemViewType() == NotificationModelType.NEWS_TYPE) {
            helper.setText(R.id.tv_subtype_news, item.getMessageType() + "");
            helper.setText(R.id.tv_message_title, item.getMessageTitle());
            helper.setText(R.id.tv_new_message, item.getNewMessage());
            helper.setText(R.id.tv_nick_name, item.getUserNickname());
            TextView tvDate = helper.getView(R.id.tv_date);
            if (item.getStatus() == 0) {
                tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.msg_point_icon), null);
                tvDate.setCompoundDrawablePadding(10);
            } else {
                tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            tvDate.setText(item.getDate());
            helper.setText(R.id.tv_date, item.getDate());
            link_mode = item.getLink_mode();
            ImageView imageView = helper.getView(R.id.iv_icon);
            ImageUtil.loadImage(mContext, item.getIcon(), imageView);

            // TextUtils.isEmpty treats both null and an empty url as empty. A row with no url only
            // marks itself read when tapped, while a row with a url first routes to it through
            // intentPage.
            if (!TextUtils.isEmpty(item.getUrl())) {
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RouterUtils.getInstance().intentPage(item.getUrl());
                        LikeManager.getInstance().updateOneMessages(item.getId());
                        tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                });
            } else {
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LikeManager.getInstance().updateOneMessages(item.getId());
                        tvDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                });
            }
        }
    }
}
