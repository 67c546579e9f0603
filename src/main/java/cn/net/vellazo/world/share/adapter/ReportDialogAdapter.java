/*
 * Lists report types as text rows with single selection. Each item's selected flag drives its row
 * TextView's selected state. setSelectPos changes the flags and redraws the list, and getSelected
 * reads the flags back to find the chosen item.
 */
package cn.net.vellazo.world.share.adapter;

import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.share.bean.ReportTypeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReportDialogAdapter extends BaseQuickAdapter<ReportTypeBean, BaseViewHolder>{

    public ReportDialogAdapter(int layoutResId, List<ReportTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportTypeBean item) {
        TextView tv = helper.getView(R.id.report_dialog_item_tv);
        tv.setText(item.getType_name());

        // Both branches set the state, so a reused row view never keeps the previous item's
        // selection.
        if (item.isSelected()){
            tv.setSelected(true);
        }else {
            tv.setSelected(false);
        }
    }

    /**
     * Clearing every flag first leaves exactly one item selected; pos must be a valid index into
     * mData or get throws.
     */
    public void setSelectPos(int pos){
        for (ReportTypeBean reportTypeBean : mData){
            reportTypeBean.setSelected(false);
        }
        mData.get(pos).setSelected(true);
        // Redraws all rows so the old and new selection both update.
        notifyDataSetChanged();
    }

    public ReportTypeBean getSelected(){
        for (ReportTypeBean r : mData){
            if (r.isSelected()){
                return r;
            }
        }
        // Returned when no item's flag is set, so callers must handle null.
        return null;
    }
}
