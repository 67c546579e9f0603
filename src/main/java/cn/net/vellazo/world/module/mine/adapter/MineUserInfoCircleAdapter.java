/*
 * Binds a user's circles into rows with a rounded logo, a name and a role tag, and reports circle
 * ids to an optional listener. Each bind sends the row's circle id through onCircleId. A tap sends
 * the current layout position and the id through onClickListener. A long press sends the id
 * through onCircleId again and consumes the event.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.utils.Strings;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MineUserInfoCircleAdapter extends BaseQuickAdapter<CircleOtherPeopleCircleDataBean, BaseViewHolder> {

    private IIssueAdapterListener mIIssueAdapterListener;

    public void setmIIssueAdapterListener(IIssueAdapterListener mIIssueAdapterListener) {
        this.mIIssueAdapterListener = mIIssueAdapterListener;
    }

    public MineUserInfoCircleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CircleOtherPeopleCircleDataBean item) {

        ImageView iv_icon = helper.getView(R.id.user_info_circle_list_iv_icon);
        TextView tv_title = helper.getView(R.id.user_info_circle_list_tv_title);
        TextView tv_tag = helper.getView(R.id.user_info_circle_list_tv_tag);
        ImageView iv = helper.getView(R.id.user_info_circle_list_iv_ck);

        GlideUtils.loadCornerImageView(mContext, iv_icon, item.getCircleLogo(), 2);
        tv_title.setText(item.getCircleName());

        String roleName = item.getRoleName();
        // A blank role name shows the fixed label "成员".
        if (Strings.isBlank(roleName)) {
            tv_tag.setText("成员");
        } else {
            tv_tag.setText(roleName);
        }

        final int circleId = item.getId();
        // This fires on every bind, including rebinds while scrolling, so the listener can get the
        // same id many times and before any user action.
        if (mIIssueAdapterListener != null) {
            mIIssueAdapterListener.onCircleId(circleId);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIIssueAdapterListener != null) {
                    // The layout position is read at tap time, so it reflects where the row is now
                    // rather than where it was when bound.
                    mIIssueAdapterListener.onClickListener(v, helper.getLayoutPosition(), circleId);
                }
            }
        });
        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mIIssueAdapterListener != null) {
                    mIIssueAdapterListener.onCircleId(circleId);
                }
                // Returning true consumes the long press, so no ordinary click is delivered for
                // the same touch.
                return true;
            }
        });

    }
}
