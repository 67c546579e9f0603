/*
 * Binds one row of a user list: a circular avatar, the username, the user's title and the phone
 * model from a UserListBean. It uses the same view ids as the user card in AboutSynAdapter and has
 * no click handling of its own.
 */
package cn.net.vellazo.world.module.post.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.AboutBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AboutUserAdapter extends BaseQuickAdapter<AboutBean.UserListBean, BaseViewHolder> {

    public AboutUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutBean.UserListBean item) {
        ImageView iconIv = helper.getView(R.id.postAboutUserIv);
        TextView titleTv = helper.getView(R.id.postAboutUserTitleTv);
        TextView contentTv = helper.getView(R.id.postAboutUserContentTv);
        TextView phTypeTv = helper.getView(R.id.postAboutUserPhTypeTv);

        GlideUtils.loadCircleImage(mContext, item.getAvatar(), iconIv, false);
        titleTv.setText(item.getUsername());
        // Visibility is set on every bind in both directions, so a recycled row that hid an empty
        // title for one user shows the title again for the next.
        contentTv.setVisibility(TextUtils.isEmpty(item.getUser_title()) ? View.GONE : View.VISIBLE);
        // The text is set even while the view is hidden, so a null or empty title just leaves it
        // blank.
        contentTv.setText(item.getUser_title());
        phTypeTv.setText(item.getPhone_model());
    }
}
