/*
 * Binds each union entry to a list row: the name, member and thread texts joined by spaces, a
 * rounded icon, and an action button shown only when the entry carries an op value. Taps on that
 * button go to an optional ItemLeaveListener with the row's position at tap time.
 */
package cn.net.vellazo.world.module.union.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.union.bean.UnionAllBean;
import cn.net.vellazo.world.module.union.impl.ItemLeaveListener;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyUnionAdapter extends BaseQuickAdapter<UnionAllBean.ContentListBean.SociatyListBean, BaseViewHolder> {
    /**
     * Null until setItemLeaveListener is called; button taps are ignored while it is null.
     */
    ItemLeaveListener mItemLeaveListener;

    public MyUnionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnionAllBean.ContentListBean.SociatyListBean item) {
        helper.setText(R.id.gameNameTv, String.valueOf(item.getSociaty_name()));
        // Both texts go through string concatenation first, so a null part shows as the text null
        // instead of failing.
        helper.setText(R.id.gameTimeTv, String.valueOf(item.getMembers_text() + "    " + item.getThreads_text()));
        ImageView gameIv = helper.getView(R.id.gameIv);
        GlideUtils.loadCornerImageView(mContext, gameIv, item.getIcon(), 1, 8);
        TextView gameDownTv = helper.getView(R.id.gameDownTv);
        // The button is hidden for an empty op and shown otherwise, so a recycled row always
        // matches its current item.
        if (TextUtils.isEmpty(item.getOp())) {
            gameDownTv.setVisibility(View.GONE);
        } else {
            gameDownTv.setVisibility(View.VISIBLE);
        }
        // The listener is rebuilt on each bind and reads getLayoutPosition() when clicked, so a
        // moved or recycled row reports its current position; the first argument is always 0.
        gameDownTv.setOnClickListener(v -> {
            if (mItemLeaveListener != null)
                mItemLeaveListener.onLeaveListener(0, helper.getLayoutPosition(), item);
        });
    }

    public void setItemLeaveListener(ItemLeaveListener itemLeaveListener) {
        this.mItemLeaveListener = itemLeaveListener;
    }
}
