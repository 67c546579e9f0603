/*
 * Fills a G-coin log row with its summary, credit description, signed amount and log time. The
 * sign and colour depend on the entry type.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.graphics.Color;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.GbMyGbBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GbMyGbAdapter extends BaseQuickAdapter<GbMyGbBean, BaseViewHolder> {

    public GbMyGbAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GbMyGbBean item) {
        TextView tvTitle = helper.getView(R.id.my_gb_item_tv_title);
        TextView tvMc = helper.getView(R.id.my_gb_item_tv_mc);
        TextView tvNum = helper.getView(R.id.my_gb_item_tv_gb_num);
        TextView tvTime = helper.getView(R.id.my_gb_item_tv_gb_time);

        tvTitle.setText(item.getSummary());
        tvMc.setText(item.getCredit_desc());
        // Only type 0 is a gain, shown in red with a plus sign. Every other type value is shown in
        // grey with a minus sign. Example: type 0 with credit 5 gives "+ 5G币" in red, while type 1
        // or 2 with credit 5 gives "- 5G币" in grey.
        if (item.getType() == 0) {
            tvNum.setText("+ " + item.getCredit() + "G币");
            tvNum.setTextColor(Color.RED);
        } else {
            tvNum.setTextColor(Color.GRAY);
            tvNum.setText("- " + item.getCredit() + "G币");
        }

        tvTime.setText(item.getLog_time());
    }
}
