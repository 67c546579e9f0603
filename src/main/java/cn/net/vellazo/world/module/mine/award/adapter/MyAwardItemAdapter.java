/*
 * Fills one nested award row using fixed texts, a fixed settings icon and a copyable code. The
 * row's type then decides the title and whether the value or the code is shown. Types 1 to 3 show
 * a value, and type 4 shows a code.
 */
package cn.net.vellazo.world.module.mine.award.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.mine.award.bean.MyAwardItemBean;
import cn.net.vellazo.world.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyAwardItemAdapter extends BaseQuickAdapter<MyAwardItemBean, BaseViewHolder> {

    public MyAwardItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAwardItemBean item) {

        TextView awardNameTv = helper.getView(R.id.awardNameTv);
        TextView awardDescTv = helper.getView(R.id.awardDescTv);
        TextView awardValueTv = helper.getView(R.id.awardValueTv);
        TextView awardCodeTv = helper.getView(R.id.awardCodeTv);
        ImageView awardIv = helper.getView(R.id.awardIv);

        // These texts are fixed and do not come from item.
        awardDescTv.setText("2月12日     购买VIP");
        awardValueTv.setText("1(7天)");
        awardCodeTv.setText("wbfhus2324");
        awardIv.setImageResource(R.drawable.ic_setting);
        awardCodeTv.setOnClickListener(v -> {
            // Copies the code text shown in awardCodeTv.
            Utils.copyToClipboard(mContext, awardCodeTv.getText().toString());
        });

        // Case 0, and any value outside 0 to 4, changes neither the title nor the visibility. Such
        // a row keeps what the layout defines or what a previous bind set.
        switch (item.type) {
            case 0:
                break;
            case 1:
                // Types 1, 2 and 3 differ only in their title, and each shows the value and hides
                // the code.
                awardNameTv.setText("初级原石奖励");
                awardValueTv.setVisibility(View.VISIBLE);
                awardCodeTv.setVisibility(View.GONE);
                break;
            case 2:
                awardNameTv.setText("原力奖励");
                awardValueTv.setVisibility(View.VISIBLE);
                awardCodeTv.setVisibility(View.GONE);

                break;

            case 3:
                awardNameTv.setText("GC奖励");
                awardValueTv.setVisibility(View.VISIBLE);
                awardCodeTv.setVisibility(View.GONE);
                break;

            case 4:
                // Only type 4 shows the copyable code and hides the value.
                awardNameTv.setText("王者荣耀礼包奖励");
                awardValueTv.setVisibility(View.GONE);
                awardCodeTv.setVisibility(View.VISIBLE);
                break;
        }
    }
}
