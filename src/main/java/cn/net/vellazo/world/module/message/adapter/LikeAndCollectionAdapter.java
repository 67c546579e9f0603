/*
 * Binds like and collection message rows in a multi-type list. The constructor maps each bean's
 * view model value to a layout, and convert fills the text, picture or video row from the bean.
 * Every row type wires the same taps: the avatar and name open a profile, and the circle label
 * opens the circle. The row itself either opens the item's URL or asks LikeManager for the like
 * status of item.getPid(). A successful check writes the status back into the bean and opens a
 * MsgBottomDialog built from that bean and the reply listener.
 */
package cn.net.vellazo.world.module.message.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.LikeAndCollectionBean;
import cn.net.vellazo.world.eventbus.LikeAndCollectDialogDismissEvent;
import cn.net.vellazo.world.module.circle.listener.OnCheckLikeStatusListener;
import cn.net.vellazo.world.module.message.dialog.MsgBottomDialog;
import cn.net.vellazo.world.module.message.listener.OnReplyClickListener;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.ImageUtil;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息点赞/收藏列表通用适配器
 */
public class LikeAndCollectionAdapter extends BaseQuickAdapter<LikeAndCollectionBean, BaseViewHolder> {

    /**
     * Holds the most recently created bottom dialog. Every successful like-status check on any row
     * replaces it, so it refers only to the last dialog opened.
     */
    MsgBottomDialog msgBottomDialog;
    /**
     * The adapter never calls this listener itself; it is only passed into each MsgBottomDialog
     * the adapter creates.
     */
    private OnReplyClickListener mClickListener;
    // Keeps the latest like-status listener strongly reachable while its check is pending.
    private OnCheckLikeStatusListener mCheckLikeStatusListener;

    /**
     * data is the adapter's backing list, and clickListener is kept for the dialogs. The delegate
     * must be installed here, before any row is bound, because the layout for each position comes
     * from it.
     */
    public LikeAndCollectionAdapter(List<LikeAndCollectionBean> data, OnReplyClickListener clickListener) {
        super(data);
        // The row type is whatever int bean.getViewModel() returns. A bean must carry one of the
        // MsgModelType values registered below for a known layout to be used.
        setMultiTypeDelegate(new MultiTypeDelegate<LikeAndCollectionBean>() {
            @Override
            protected int getItemType(LikeAndCollectionBean bean) {
                return bean.getViewModel();
            }
        });
        // VIDIO_TYPE reuses the picture layout, so the video branch of convert reads the same view
        // ids as the picture branch. NO_NULL has its own layout but no case in convert, so such
        // rows show the layout as inflated, with no data bound.
        getMultiTypeDelegate().registerItemType(MsgModelType.NO_NULL, R.layout.msg_item_null).
                registerItemType(MsgModelType.TEXT_TYPE, R.layout.msg_item_text_type_layput).
                registerItemType(MsgModelType.PICTRUE_TYPE, R.layout.msg_item_pictrue_type_layput).
                registerItemType(MsgModelType.VIDIO_TYPE, R.layout.msg_item_pictrue_type_layput);

        this.mClickListener = clickListener;
    }

    /**
     * Runs on each bind of a possibly recycled holder. Every click listener is set again here so
     * that its closure refers to the current item, not the one the view showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, LikeAndCollectionBean item) {
        // The delegate chose the view type from the bean. A type with no case here, such as
        // NO_NULL, binds nothing.
        switch (helper.getItemViewType()) {
            case MsgModelType.TEXT_TYPE:
                String link_mode = item.getLink_mode();
                TextView oldMessagei = helper.getView(R.id.msg_tv_text_old_message);
                TextView tv_old_message = helper.getView(R.id.tv_old_message);
                // subType 0 shows only the old message, in grey. Any other value shows the new
                // message in black and the old one in tv_old_message. For example, subType 1 with
                // old text A and new text B shows B in black, with A made visible beside it.
                if (item.getSubType() == 0) {
                    tv_old_message.setVisibility(View.GONE);
                    oldMessagei.setText(item.getOldMessage());
                    oldMessagei.setTextColor(mContext.getResources().getColor(R.color.gfan_color_9B9B9B));
                } else {
                    tv_old_message.setVisibility(View.VISIBLE);
                    oldMessagei.setText(item.getNewMessage());
                    tv_old_message.setText(item.getOldMessage());
                    oldMessagei.setTextColor(mContext.getResources().getColor(R.color.gfan_color_000000));
                }
                helper.setText(R.id.msg_tv_text_user_name, item.getUserNickname());
                helper.setText(R.id.msg_tv_text_message_title, item.getMessageTitle());
                helper.setText(R.id.msg_tv_text_date, item.getDate());
                // The avatar tap always routes to otherPeople with the sender id, with no
                // comparison against UserInfoControl.getUserId().
                ImageView userIcon = helper.getView(R.id.mag_iv_text_user_head_icon);
                ImageUtil.loadImageCircle(mContext, item.getUserIcon(), userIcon);
                userIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().otherPeople(item.getSendUserId());
                    }
                });
                TextView userName = helper.getView(R.id.msg_tv_text_user_name);
                userName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A name tap compares the sender id with UserInfoControl.getUserId(). A
                        // match opens the user's own page, and any other id opens the sender's
                        // profile.
                        if (item.getSendUserId() == UserInfoControl.getUserId()) {
                            RouterUtils.getInstance().intentSelf(mContext);
                        } else {
                            RouterUtils.getInstance().otherPeople(item.getSendUserId());
                        }
                    }
                });
                TextView tvTextCircleName = helper.getView(R.id.msg_tv_text_circle_name);
                // TextUtils.isEmpty is true for both null and empty text, and either one hides the
                // label. The click listener below is still set, but a GONE view cannot be tapped.
                if (!TextUtils.isEmpty(item.getCircleName())) {
                    tvTextCircleName.setVisibility(View.VISIBLE);
                    tvTextCircleName.setText(item.getCircleName());
                } else {
                    tvTextCircleName.setVisibility(View.GONE);
                }
                tvTextCircleName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().circleMain(item.getCircleId());
                    }
                });

                // A row tap depends on subType. 0 opens item.getUrl() through intentPage, and 1
                // starts the like-status check that leads to the bottom dialog. Any other value
                // does nothing, because the switch has no default.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (item.getSubType()) {
                            case 0:
                                RouterUtils.getInstance().intentPage(item.getUrl());
                                break;
                            case 1:
                                // The adapter keeps the listener in a field, so it stays reachable
                                // while the status check is pending and the dialog can appear.
                                WeakReference<OnCheckLikeStatusListener> reference = new WeakReference<>(mCheckLikeStatusListener = new OnCheckLikeStatusListener() {
                                    @Override
                                    public void checkLikeStatusSuccess(double isLike) {
                                        // The status arrives as a double, and the cast truncates
                                        // toward zero: 1.0 becomes 1 and 0.9 becomes 0. It is
                                        // written into the bean before the dialog is built, so the
                                        // dialog reads the current status from that same object.
                                        int status = (int) isLike;
                                        item.setPraiseStatus(status);
                                        // The dialog is created only when mContext is an Activity
                                        // that is not finishing, because a dialog cannot be shown
                                        // on a window that is going away. Otherwise the status is
                                        // still stored in the bean, but no dialog appears.
                                        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
                                            msgBottomDialog = new MsgBottomDialog(mContext, item, mClickListener);
                                            msgBottomDialog.show();
                                        }
                                    }

                                    @Override
                                    public void checkLikeStatusFailure(String message) {

                                    }
                                });
                                // The status is looked up by item.getPid(). The callback later
                                // updates the same item object that the closure captured.
                                LikeManager.getInstance().checkLikeStatus(item.getPid(), reference);

                                // The dismiss event is posted as soon as the check has been
                                // requested, without waiting for either callback. It therefore
                                // goes out even when the check later fails or no dialog is shown.
                                EventBus.getDefault().post(new LikeAndCollectDialogDismissEvent());
                                break;
                        }

                    }
                });
                break;
            // The picture row follows the text row's rules for subType, names, the circle label
            // and taps. It uses the picture layout's ids and also loads item.getIcon() as a
            // rounded thumbnail.
            case MsgModelType.PICTRUE_TYPE:
                TextView old_message = helper.getView(R.id.tv_old_message);
                TextView pictrue_old_message = helper.getView(R.id.msg_tv_old_message_pictrue);
                if (item.getSubType() == 0) {
                    pictrue_old_message.setText(item.getOldMessage());
                    old_message.setVisibility(View.GONE);
                    pictrue_old_message.setTextColor(mContext.getResources().getColor(R.color.gfan_color_9B9B9B));
                } else {
                    old_message.setVisibility(View.VISIBLE);
                    old_message.setText(item.getOldMessage());
                    pictrue_old_message.setText(item.getNewMessage());
                    pictrue_old_message.setTextColor(mContext.getResources().getColor(R.color.gfan_color_000000));
                }
                helper.setText(R.id.msg_tv_user_name_pictrue, item.getUserNickname());
                helper.setText(R.id.msg_tv_message_title_pictrue, item.getMessageTitle());
                helper.setText(R.id.msg_tv_date_pictrue, item.getDate());
                ImageView userIconPictrue = helper.getView(R.id.mag_iv_user_head_icon_pictrue);
                ImageUtil.loadImageCircle(mContext, item.getUserIcon(), userIconPictrue);
                ImageView iconPictrue = helper.getView(R.id.msg_iv_icon_pictrue);
                GlideUtils.loadCornerImageView(mContext, iconPictrue, item.getIcon(), 1);
                userIconPictrue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().otherPeople(item.getSendUserId());
                    }
                });
                TextView tvUserName = helper.getView(R.id.msg_tv_user_name_pictrue);
                tvUserName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getSendUserId() == UserInfoControl.getUserId()) {
                            RouterUtils.getInstance().intentSelf(mContext);
                        } else {
                            RouterUtils.getInstance().otherPeople(item.getSendUserId());
                        }
                    }
                });
                TextView tvPictrueCircleName = helper.getView(R.id.msg_tv_circle_name_pictrue);
                if (!TextUtils.isEmpty(item.getCircleName())) {
                    tvPictrueCircleName.setVisibility(View.VISIBLE);
                    tvPictrueCircleName.setText(item.getCircleName());
                } else {
                    tvPictrueCircleName.setVisibility(View.GONE);
                }
                tvPictrueCircleName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().circleMain(item.getCircleId());
                    }
                });
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (item.getSubType()) {
                            case 0:
                                RouterUtils.getInstance().intentPage(item.getUrl());
                                break;
                            case 1:
                                // Each tap on any row replaces mCheckLikeStatusListener, so the
                                // adapter holds only the newest pending check's listener. An
                                // earlier listener survives only while something else still
                                // references it.
                                WeakReference<OnCheckLikeStatusListener> reference = new WeakReference<>(mCheckLikeStatusListener = new OnCheckLikeStatusListener() {
                                    @Override
                                    public void checkLikeStatusSuccess(double isLike) {
                                        int status = (int) isLike;
                                        item.setPraiseStatus(status);
                                        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
                                            msgBottomDialog = new MsgBottomDialog(mContext, item, mClickListener);
                                            msgBottomDialog.show();
                                        }
                                    }

                                    @Override
                                    public void checkLikeStatusFailure(String message) {

                                    }
                                });
                                LikeManager.getInstance().checkLikeStatus(item.getPid(), reference);

                                EventBus.getDefault().post(new LikeAndCollectDialogDismissEvent());
                                break;
                        }

                    }
                });
                break;
            // Video rows use the picture layout, so this case reads the same ids as the picture
            // case and also shows msg_iv_vedio_icon.
            case MsgModelType.VIDIO_TYPE:
                TextView vedio_old_message = helper.getView(R.id.tv_old_message);
                TextView vedio_pictrue_old_message = helper.getView(R.id.msg_tv_old_message_pictrue);
                if (item.getSubType() == 0) {
                    vedio_pictrue_old_message.setText(item.getOldMessage());
                    vedio_old_message.setVisibility(View.GONE);
                    vedio_pictrue_old_message.setTextColor(mContext.getResources().getColor(R.color.gfan_color_9B9B9B));
                } else {
                    vedio_old_message.setVisibility(View.VISIBLE);
                    vedio_old_message.setText(item.getOldMessage());
                    vedio_pictrue_old_message.setText(item.getNewMessage());
                    vedio_pictrue_old_message.setTextColor(mContext.getResources().getColor(R.color.gfan_color_000000));
                }
                helper.setText(R.id.msg_tv_user_name_pictrue, item.getUserNickname());
                helper.setText(R.id.msg_tv_message_title_pictrue, item.getMessageTitle());
                helper.setText(R.id.msg_tv_date_pictrue, item.getDate());
                ImageView userIconPictrue1 = helper.getView(R.id.mag_iv_user_head_icon_pictrue);
                ImageView vedioIcon1 = helper.getView(R.id.msg_iv_vedio_icon);
                // Only this case sets msg_iv_vedio_icon. The picture case binds the same layout
                // without touching it.
                vedioIcon1.setVisibility(View.VISIBLE);
                ImageUtil.loadImageCircle(mContext, item.getUserIcon(), userIconPictrue1);
                ImageView iconPictrue1 = helper.getView(R.id.msg_iv_icon_pictrue);
                GlideUtils.loadCornerImageView(mContext, iconPictrue1, item.getIcon(), 1);

                userIconPictrue1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().otherPeople(item.getSendUserId());
                    }
                });

                TextView tvUserName1 = helper.getView(R.id.msg_tv_user_name_pictrue);
                tvUserName1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getSendUserId() == UserInfoControl.getUserId()) {
                            RouterUtils.getInstance().intentSelf(mContext);
                        } else {
                            RouterUtils.getInstance().otherPeople(item.getSendUserId());
                        }
                    }
                });
                TextView tvPictrueCircleName1 = helper.getView(R.id.msg_tv_circle_name_pictrue);
                if (!TextUtils.isEmpty(item.getCircleName())) {
                    tvPictrueCircleName1.setVisibility(View.VISIBLE);
                    tvPictrueCircleName1.setText(item.getCircleName());
                } else {
                    tvPictrueCircleName1.setVisibility(View.GONE);
                }
                tvPictrueCircleName1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().circleMain(item.getCircleId());
                    }
                });
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (item.getSubType()) {
                            case 0:
                                RouterUtils.getInstance().intentPage(item.getUrl());
                                break;
                            case 1:
                                WeakReference<OnCheckLikeStatusListener> reference = new WeakReference<>(mCheckLikeStatusListener = new OnCheckLikeStatusListener() {
                                    @Override
                                    public void checkLikeStatusSuccess(double isLike) {
                                        int status = (int) isLike;
                                        item.setPraiseStatus(status);
                                        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
                                            msgBottomDialog = new MsgBottomDialog(mContext, item, mClickListener);
                                            msgBottomDialog.show();
                                        }
                                    }

                                    @Override
                                    public void checkLikeStatusFailure(String message) {

                                    }
                                });
                                LikeManager.getInstance().checkLikeStatus(item.getPid(), reference);

                                EventBus.getDefault().post(new LikeAndCollectDialogDismissEvent());
                                break;
                        }

                    }
                });
                break;
        }
    }

}
