/*
 * Binds one SociatyListBean search result into a row: its title, its follows and threads text
 * joined by four spaces, a rounded icon, and a tag flow whose taps open the tag page with 2 as the
 * second argument. The gameDownTv button is hidden on every bind but is still wired to report a
 * leave action through the optional ItemLeaveListener given to setItemLeaveListener. With no
 * listener set, a tap does nothing.
 */
package cn.net.vellazo.world.module.searchnew.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.TagGameBean;
import cn.net.vellazo.world.module.gameTag.adapter.GameTagAdapter;
import cn.net.vellazo.world.module.union.bean.UnionAllBean;
import cn.net.vellazo.world.module.union.impl.ItemLeaveListener;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchUnionAdapter extends BaseQuickAdapter<UnionAllBean.ContentListBean.SociatyListBean, BaseViewHolder> {
    /**
     * May stay null; the click handler checks it on each tap rather than at bind time.
     */
    ItemLeaveListener mItemLeaveListener;

    public SearchUnionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnionAllBean.ContentListBean.SociatyListBean item) {
        helper.setText(R.id.gameNameTv, String.valueOf(item.getTitle()));
        // Java string concatenation turns a null follows or threads text into the literal "null".
        helper.setText(R.id.gameTimeTv, String.valueOf(item.getFollows_text() + "    " + item.getThreads_text()));
        ImageView gameIv = (ImageView) helper.getView(R.id.gameIv);
        GlideUtils.loadCornerImageView(mContext, gameIv, item.getIcon(), 1, 8);
        TagFlowLayout flowLayout = (TagFlowLayout) helper.getView(R.id.flowLayout);
        // A new tag adapter is built per bind, and the click listener reads this one, so positions
        // map to this item's tags.
        GameTagAdapter gameTagAdapter = new GameTagAdapter(item.getContent_tag_list());
        flowLayout.setAdapter(gameTagAdapter);
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            TagGameBean gameTag = gameTagAdapter.getItem(position);
            RouterUtils.getInstance().launchTags(gameTag.tag_id, 2);
            return false;
        });

        TextView gameDownTv = (TextView) helper.getView(R.id.gameDownTv);
        gameDownTv.setVisibility(View.GONE);
        gameDownTv.setOnClickListener(v -> {
            if (mItemLeaveListener != null) {
                // Passes 0, the layout position read at tap time and the bound item.
                mItemLeaveListener.onLeaveListener(0, helper.getLayoutPosition(), item);
            }
        });
    }

    public void setItemLeaveListener(ItemLeaveListener mItemLeaveListener) {
        this.mItemLeaveListener = mItemLeaveListener;
    }
}
