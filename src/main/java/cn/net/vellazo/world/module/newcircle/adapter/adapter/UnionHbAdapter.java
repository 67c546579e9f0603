/*
 * Binds red-packet rows, each with a claimed-count line and a status label. The label is first set
 * from is_receive: 0 shows 立即领取 and any other value shows 已领取. When receive_num has reached
 * bag_num, the label is then overwritten with 已领完.
 */
package cn.net.vellazo.world.module.newcircle.adapter.adapter;

import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.newcircle.bean.HbBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UnionHbAdapter extends BaseQuickAdapter<HbBean.RedbagBean, BaseViewHolder> {

    AdapterClickListener mAdapterClickListener;

    public UnionHbAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HbBean.RedbagBean item) {
        TextView getTv = baseViewHolder.getView(R.id.getTv);
        TextView hbNumTv = baseViewHolder.getView(R.id.hbNumTv);
        // With receive_num 3 and bag_num 10, the line reads "已领3/10".
        hbNumTv.setText(String.valueOf("已领"+item.receive_num+"/"+item.bag_num));
        if (item.is_receive==0){
            getTv.setText("立即领取");
        }else {
            getTv.setText("已领取");
        }
        // This check runs after the is_receive check and so wins over it. With receive_num 10 and
        // bag_num 10, the row shows 已领完 even when is_receive is 0.
        if (item.receive_num>=item.bag_num){//领完了
            getTv.setText("已领完");
        }
    }

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        mAdapterClickListener = adapterClickListener;
    }

    /**
     * Callback type carrying a row position and the red packet bound to that row.
     */
    public interface AdapterClickListener {
        void getHb(int position, HbBean.RedbagBean item);
    }

}
