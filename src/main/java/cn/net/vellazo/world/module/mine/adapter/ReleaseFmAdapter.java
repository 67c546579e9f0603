/*
 * Binds each post row, leaving both the look of the public/private label and its tap to two
 * callbacks set by the owner. Either callback may be unset: the label then keeps its earlier look,
 * or its tap does nothing.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CircleOtherPeppleFmPostBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Rows of my own posts: title, circle, time and the public/private label, whose look the owner
 * sets through IReleaseFmAdapterInit and whose tap opens the owner's action popup.
 */
public class ReleaseFmAdapter extends BaseQuickAdapter<CircleOtherPeppleFmPostBean, BaseViewHolder> {

    private IReleaseFmAdapterInit mIReleaseFmAdapterInit;
    private IAdapterUpdatePostPubOrProClickListener mClickListener;

    public ReleaseFmAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setIReleaseFmAdapterInit(IReleaseFmAdapterInit init) {
        this.mIReleaseFmAdapterInit = init;
    }

    public void setIAdapterUpdatePostPubOrProClickListener(IAdapterUpdatePostPubOrProClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleOtherPeppleFmPostBean item) {
        helper.setText(R.id.mine_release_tv_title, item.getTitle())
                .setText(R.id.mine_release_tv_circle, item.getCircle_name())
                .setText(R.id.mine_release_tv_time, item.getPub_time());
        TextView pubOrPri = helper.getView(R.id.mine_release_tv_pub_or_pri);
        // Without the init callback the label keeps what the layout or a reused view last showed.
        if (mIReleaseFmAdapterInit != null) {
            mIReleaseFmAdapterInit.initPostPubOrPriShow(pubOrPri, item.getIs_private());
        }
        // A new listener is set on each bind so the tap carries this row's tid and privacy flag,
        // while the position is read at tap time.
        pubOrPri.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onClick(item.getTid(), helper.getAdapterPosition(), item.getIs_private());
            }
        });
    }
}
