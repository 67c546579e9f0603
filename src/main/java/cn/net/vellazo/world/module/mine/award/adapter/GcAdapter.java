/*
 * Fills one row of the GC award list from an AwardGcBean. It writes a fixed "GC奖励" title, the
 * description, the GC amount text and the time, and always hides the icon. The divider under the
 * row is hidden only on the last row.
 */
package cn.net.vellazo.world.module.mine.award.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.AwardGcBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GcAdapter extends BaseQuickAdapter<AwardGcBean, BaseViewHolder> {

    public GcAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AwardGcBean item) {
        TextView awardNameTv = helper.getView(R.id.awardNameTv);
        TextView awardDescTv = helper.getView(R.id.awardDescTv);
        TextView awardValueTv = helper.getView(R.id.awardValueTv);
        ImageView awardIv = helper.getView(R.id.awardIv);

        TextView awardTimeTv = helper.getView(R.id.awardTimeTv);
        // String.valueOf turns create_time into text whatever its declared type.
        awardTimeTv.setText(String.valueOf(item.create_time));

        awardNameTv.setText("GC奖励");
        awardDescTv.setText(item.desc);
        awardValueTv.setText(item.gc_text);
        awardIv.setVisibility(View.GONE);

        View viewLine = helper.getView(R.id.viewLine);
        // The last data row compares equal to mData.size() - 1 and drops its divider; every other
        // row shows one.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}
