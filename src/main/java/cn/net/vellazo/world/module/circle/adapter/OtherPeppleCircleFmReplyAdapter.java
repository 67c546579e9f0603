/*
 * Binds another user's replies, showing the reply text as the title, the replied post's title as
 * context, the publish time, and the circle name as a tag.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CircleOtherPeppleFmReplyBean;
import cn.net.vellazo.world.utils.Strings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OtherPeppleCircleFmReplyAdapter extends BaseQuickAdapter<CircleOtherPeppleFmReplyBean, BaseViewHolder> {


    public OtherPeppleCircleFmReplyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleOtherPeppleFmReplyBean item) {
        TextView mReplyTitle = helper.getView(R.id.reply_title);
        TextView mReplyTag = helper.getView(R.id.reply_tag);
        ImageView mViewIi = helper.getView(R.id.view_ii);
        TextView mReplyContext = helper.getView(R.id.reply_context);
        TextView mReplyTime = helper.getView(R.id.reply_time);
        mReplyTitle.setText(item.getReplay_content());
        String circleName = item.getCircle_name();
        // The icon and the tag are hidden or shown together. Both are set explicitly in each
        // branch, so a recycled row never keeps the other case's visibility.
        if (Strings.isBlank(circleName)) {
            mViewIi.setVisibility(View.GONE);
            mReplyTag.setVisibility(View.GONE);
        } else {
            mViewIi.setVisibility(View.VISIBLE);
            mReplyTag.setVisibility(View.VISIBLE);
            mReplyTag.setText(circleName);
        }
        mReplyContext.setText(item.getTitle());
        // The publish time is shown exactly as the bean gives it, with no formatting.
        mReplyTime.setText(item.getPub_time());
    }
}
