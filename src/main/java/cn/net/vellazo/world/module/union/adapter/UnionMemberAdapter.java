/*
 * Binds union entries to rows with counts, name, a rounded avatar, a per-row action button whose
 * label depends on op, and a divider hidden on the last row. Grid mode, set through setGridLayout,
 * hides both the divider and the button. Button taps go to an optional ItemLeaveListener, and taps
 * elsewhere on the row open the union's detail page by id.
 */
package cn.net.vellazo.world.module.union.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.union.bean.UnionAllBean;
import cn.net.vellazo.world.module.union.impl.ItemLeaveListener;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UnionMemberAdapter extends BaseQuickAdapter<UnionAllBean.ContentListBean.SociatyListBean, BaseViewHolder> {
    ItemLeaveListener mItemLeaveListener;
    /**
     * Read only inside convert, so changing it affects rows bound afterwards, not rows already on
     * screen.
     */
    boolean isGridLayout = false;

    public void setGridLayout(boolean gridLayout) {
        isGridLayout = gridLayout;
    }

    public UnionMemberAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnionAllBean.ContentListBean.SociatyListBean item) {
        helper.setText(R.id.mUnionAttentionTv, item.getMembers_text())
                .setText(R.id.mUnionArticleTv, item.getThreads_text())
                .setText(R.id.mUnionNameTv, item.getSociaty_name());
        TextView mAddTv = helper.getView(R.id.mUnionAddTv);
        View view = helper.getView(R.id.mUnionLineView);
        mAddTv.setVisibility(View.VISIBLE);
        ImageView mAvatarIv = helper.getView(R.id.mAvatarIv);
        GlideUtils.loadCornerImageView(mContext, mAvatarIv, item.getIcon(), 1, 10);
        helper.getView(R.id.mUnionAddTv).setOnClickListener(v -> {
            if (mItemLeaveListener != null)
                mItemLeaveListener.onLeaveListener(0, helper.getLayoutPosition(), item);
        });
        // Only the row whose layout position equals getItemCount() - 1 hides its divider: with 5
        // rows, position 4 gets INVISIBLE and positions 0 to 3 get VISIBLE, which also resets
        // recycled rows.
        if (helper.getLayoutPosition() == getItemCount() - 1) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        // Op "2" shows the leave-union label, op "1" the join label, and any other non-empty op
        // hides the button as an empty one does.
        if (TextUtils.isEmpty(item.getOp())) {
            mAddTv.setVisibility(View.GONE);
        } else {
            mAddTv.setVisibility(View.VISIBLE);
            if ("2".equals(item.getOp())) {
                mAddTv.setText("离开公会");
            } else if ("1".equals(item.getOp())) {
                mAddTv.setText("加入");
            } else {
                mAddTv.setVisibility(View.GONE);
            }
        }
        // Runs after the op and divider checks so that grid mode overrides whatever they set.
        if (isGridLayout) {
            view.setVisibility(View.INVISIBLE);
            mAddTv.setVisibility(View.GONE);
        }
        helper.itemView.setOnClickListener(v -> {
            RouterUtils.getInstance().unionDetailMain(item.getId());
        });
    }

    public void setItemLeaveListener(ItemLeaveListener itemLeaveListener) {
        this.mItemLeaveListener = itemLeaveListener;
    }
}
