/*
 * Renders one row of the GC income detail list, filling the amount, time and description views
 * from a DataBean. A description that contains one of two marker phrases has that phrase coloured
 * red through HTML markup, and any other text is shown as plain text.
 */
package cn.net.vellazo.world.module.wallet.gc.item;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.GcIncomeDetailAllBean;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class GcIncomeAllItemImpl extends AbsBaseViewItem<GcIncomeDetailAllBean.DataBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, GcIncomeDetailAllBean.DataBean data, int position) {
        holder.setText(R.id.mPayCountTv, data.getGc_text())
                .setText(R.id.mTimeTv,
                        data.getCreate_time());
        TextView view = (TextView) holder.getView(R.id.mContentTv);
        String desc = data.getDesc();
        // An empty or null description clears the content text, so a recycled row does not keep the
        // previous row's text.
        if (!TextUtils.isEmpty(desc)) {

            // The branches are exclusive, so a description containing both phrases gets only the
            // first phrase coloured. String.replace wraps every occurrence of the matched phrase.
            if (desc.contains("暂时冻结")) {
                desc = desc.replace("暂时冻结", "<font color='red'>暂时冻结</font>");
                // Html.fromHtml parses the whole description, so any other markup already in the
                // text is interpreted as well.
                view.setText(Html.fromHtml(desc));
            } else if (desc.contains("冻结24小时")) {
                desc = desc.replace("冻结24小时", "<font color='red'>冻结24小时</font>");
                view.setText(Html.fromHtml(desc));
            } else {
                // Plain setText here, so angle brackets in the text are shown literally.
                view.setText(desc);
            }
        } else {
            view.setText("");
        }
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.gc_income_detail_item_layout;
    }


}
