/*
 * Binds user search results: name, fan count text with an optional user title, a circular avatar,
 * a level icon, and a follow button whose label, text color and background follow is_follow.
 * Tapping the button only reports the row's layout position and item through OnClickListener. The
 * adapter never changes is_follow, so the caller must update the item and refresh the row before
 * the button switches style.
 */
package cn.net.vellazo.world.module.searchnew.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.searchnew.bean.SearchUserBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchUserAdapter extends BaseQuickAdapter<SearchUserBean, BaseViewHolder> {
    OnClickListener mOnClickListener;

    public SearchUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUserBean item) {
        helper.setText(R.id.homeConMyCirItemTv, String.valueOf(item.title));
        // A null or empty user_title becomes "", so the line shows the fan text followed by four
        // spaces; a null fans_count_text prints as "null".
        helper.setText(R.id.homeConMyCirDescItemTv, String.valueOf(item.fans_count_text+"    " + (TextUtils.isEmpty(item.user_title) ? "" :item.user_title)));

        ImageView imageView = (ImageView) helper.getView(R.id.homeConMyCirItemIv);
        ImageView leaveIv = (ImageView) helper.getView(R.id.leaveIv);
        TextView tvAbout = (TextView) helper.getView(R.id.homeConMyCirJoinItemTv);
        GlideUtils.loadCircleImage(mContext, item.cover, imageView, false);
        GlideUtils.loadImage(mContext, item.level_icon, leaveIv);
        tvAbout.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onAbout(helper.getLayoutPosition(), item);
            }
        });
        // Only 0 counts as not followed; any other value, including negatives, shows the followed
        // style.
        if (item.is_follow == 0) {
            tvAbout.setText("关注");
            tvAbout.setTextColor(mContext.getResources().getColor(R.color.white));
            tvAbout.setBackgroundResource(R.drawable.shape_game_down_bg);
        } else {
            tvAbout.setText("已关注");
            tvAbout.setTextColor(mContext.getResources().getColor(R.color.color_999));
            tvAbout.setBackgroundResource(R.drawable.shape_game_circle_bg);
        }
    }
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
    /**
     * Position is the layout position read when the button is tapped, not when the row was bound.
     */
    public interface OnClickListener {
        void onAbout(int position,SearchUserBean item);
    }
}
