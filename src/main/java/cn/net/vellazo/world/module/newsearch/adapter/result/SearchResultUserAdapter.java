/*
 * Fills one user row in BaseQuickAdapter's convert with the avatar as a circle, the nickname, the
 * signature and a fan count, and a tap opens that user's page through RouterUtils. The rows reuse
 * the circle layout's view ids.
 */
package cn.net.vellazo.world.module.newsearch.adapter.result;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.NewSearchResultBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds one user row on the circle row layout: avatar, nickname, signature and fan count; a tap
 * opens that user's page.
 */
public class SearchResultUserAdapter extends BaseQuickAdapter<NewSearchResultBean.UserBean.UserListBean, BaseViewHolder> {

    /**
     * Package-private constructor that seeds the list at creation time; SearchResultAllUserImpl
     * passes its user list here. The public constructor below starts with no data.
     */
    SearchResultUserAdapter(int layoutResId, @Nullable List<NewSearchResultBean.UserBean.UserListBean> data) {
        super(layoutResId, data);
    }

    public SearchResultUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSearchResultBean.UserBean.UserListBean item) {
        ImageView iv = helper.getView(R.id.iv_item_new_search_result_circle_cover);
        TextView tvName = helper.getView(R.id.tv_item_new_search_result_circle_name);
        TextView tvDesc = helper.getView(R.id.tv_item_new_search_result_circle_desc);
        // The fan count goes into the view whose id names the topic description, because this row
        // borrows the circle item layout.
        TextView tvFans = helper.getView(R.id.tv_item_new_search_result_topic_desc);

        GlideUtils.loadImageCircle(mContext, item.getAvatar(), iv);
        tvName.setText(item.getNickName());
        tvDesc.setText(item.getSign());
        // A count of 120 shows as "120粉丝".
        tvFans.setText(item.getFansCount() + "粉丝");
        // The user's id is passed to RouterUtils.otherPeople, not a jump URL.
        helper.itemView.setOnClickListener(v -> RouterUtils.getInstance().otherPeople(item.getId()));
    }
}
