/*
 * Binds user search results to rows that show the nickname, the phone model, a circle portrait and
 * a follow-state button, and reports taps on that button to a listener that the host registers.
 * The button is hidden on the row whose id equals UserInfoControl.getUserId(). On other rows, the
 * item's is_fan flag sets the button's text and background. The adapter only reports the tap with
 * its position and item, and the listener must change the follow state and redraw the row.
 */
package cn.net.vellazo.world.module.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.SearchResultBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchUserListAdapter extends BaseQuickAdapter<SearchResultBean.UserListBean, BaseViewHolder> {
    OnclickListener mOnclickListener;

    public SearchUserListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchResultBean.UserListBean item) {
        TextView name = holder.getView(R.id.homeConMyCirItemTv);
        ImageView iv = holder.getView(R.id.homeConMyCirItemIv);
        TextView about = holder.getView(R.id.homeConMyCirJoinItemTv);
        TextView desc = holder.getView(R.id.homeConMyCirDescItemTv);
        desc.setText(String.valueOf(Utils.getText(item.getUser_phone_model())));
        // Like the phone model, the nickname goes through Utils.getText.
        name.setText(String.valueOf(Utils.getText(item.getUser_nick_name())));
        GlideUtils.loadCircleImage(mContext, item.getUser_portrait(), iv, false);
        if (item.getUser_id() == UserInfoControl.getUserId()) {
            about.setVisibility(View.GONE);
        } else {
            about.setVisibility(View.VISIBLE);
            // An is_fan of 0 picks the search_about text and shape_search_about background, and
            // any other value picks the has_about pair.
            if (item.getIs_fan() == 0) {
                about.setText(R.string.search_about);
                about.setBackgroundResource(R.drawable.shape_search_about);
            } else {
                about.setBackgroundResource(R.drawable.shape_search_has_about);
                about.setText(R.string.search_has_about);
            }
        }
        // The listener is read when the tap happens, so a listener set after binding still gets
        // the tap. getLayoutPosition gives the row's current position, not its position at bind
        // time.
        about.setOnClickListener(view -> {
            if (null != mOnclickListener) {
                mOnclickListener.onAboutListener(holder.getLayoutPosition(), item);
            }
        });
    }

    public void setOnclickListener(OnclickListener listener) {
        mOnclickListener = listener;
    }

    public interface OnclickListener {
        void onAboutListener(int position, SearchResultBean.UserListBean bean);
    }
}
