/*
 * Binds a claimed gift into a row showing its name, description, expandable summary and code, and
 * copies the code to the clipboard when the code text is tapped.
 */
package cn.net.vellazo.world.module.unionGift.adapter;

import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.unionGift.bean.UnionGiftBean;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.expendText.ExpandableTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GiftResultAdapter extends BaseQuickAdapter<UnionGiftBean.GiftBean, BaseViewHolder> {

    public GiftResultAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnionGiftBean.GiftBean item) {
        helper.setText(R.id.nameTv, Utils.isEmptyStr(item.gift_name));
        helper.setText(R.id.descTv, Utils.isEmptyStr(item.gift_desc));
        TextView mAwardCodeTv = helper.getView(R.id.awardCodeTv);
        ExpandableTextView mExpendDescEt = helper.getView(R.id.expendDescEt);
        mExpendDescEt.setText(item.gift_summary);
        mAwardCodeTv.setText(Utils.isEmptyStr(item.novice));
        mAwardCodeTv.setOnClickListener(view -> {
            // Copies the raw novice value, not the string that isEmptyStr produced for display.
            Utils.copyToClipboard(mContext, item.novice);
        });
    }
}
