/*
 * Shows saved post drafts, one row for each PostEditInfo, with the creation time formatted through
 * DateUtil and the draft title.
 */
package cn.net.vellazo.world.module.post.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.dao.PostEditInfo;
import cn.net.vellazo.world.utils.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DraftAdapter extends BaseQuickAdapter<PostEditInfo, BaseViewHolder> {
    public DraftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostEditInfo item) {
        TextView timeTv = helper.getView(R.id.draftTimeTv);
        TextView titleTV = helper.getView(R.id.draftTitleTv);
        timeTv.setText(DateUtil.getCurrentTime(item.createTime, DateUtil.FORMAT_YEAR_MONTH_DAY_TYPE_NINE));
        // A null or empty title shows 无标题 (untitled), so the row is never blank.
        if (TextUtils.isEmpty(item.title)) {
            titleTV.setText("无标题");
        } else {
            titleTV.setText(item.title);
        }
    }
}
