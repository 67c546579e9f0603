/*
 * Binds each user search result to a row of the given layout. The nickname, passed through
 * Utils.getText, goes into the text view, and GlideUtils loads the portrait as a circle image into
 * the image view.
 */
package cn.net.vellazo.world.module.search.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.SearchResultBean;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchUserAdapter extends BaseQuickAdapter<SearchResultBean.UserListBean, BaseViewHolder> {

    public SearchUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchResultBean.UserListBean item) {
        TextView name = holder.getView(R.id.homeConMyCirItemTv);
        ImageView iv = holder.getView(R.id.homeConMyCirItemIv);

        ImageView topIV = holder.getView(R.id.homeConMyCirTopItemIv);

        name.setText(Utils.getText(item.getUser_nick_name()));
        // mContext is the context held by BaseQuickAdapter.
        GlideUtils.loadCircleImage(mContext,item.getUser_portrait(),iv,false);
    }
}
