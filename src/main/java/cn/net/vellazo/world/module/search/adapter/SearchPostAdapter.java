/*
 * Binds one search-result post per row: author avatar, an optional cover image, author name,
 * publish time, title, reply count and admire count shown through a LikeView. Each call to convert
 * rebinds every view from the PostListBean alone, with no click handling here.
 */
package cn.net.vellazo.world.module.search.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.SearchResultBean;
import cn.net.vellazo.world.module.like.LikeView;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchPostAdapter extends BaseQuickAdapter<SearchResultBean.PostListBean, BaseViewHolder> {
    public SearchPostAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.PostListBean item) {

        ImageView postAboutTzIconIv = helper.getView(R.id.postAboutTzIconIv);
        ImageView postAboutTzIv = helper.getView(R.id.postAboutTzIv);
        LikeView likeView = helper.getView(R.id.searchResultLikeViewLk);
        // Called with false on every bind, before the count is set.
        likeView.setLikeEnable(false);
        TextView postAboutTzNameTv = helper.getView(R.id.postAboutTzNameTv);
        TextView postAboutTzTimeTv = helper.getView(R.id.postAboutTzTimeTv);
        TextView postAboutTzTitleTv = helper.getView(R.id.postAboutTzTitleTv);
        TextView postAboutTzCommentsTv = helper.getView(R.id.postAboutTzCommentsTv);

        //绑定数据
        GlideUtils.loadCircleImage(mContext, item.getUser_portrait(), postAboutTzIconIv, false);
        // TextUtils.isEmpty is true for null or "", so a post without a cover hides the image with
        // GONE and frees its space; both branches set visibility because a reused holder may still
        // show an earlier post's cover.
        if (!TextUtils.isEmpty(item.getPost_cover())) {
            GlideUtils.loadCornerImageView(mContext, postAboutTzIv, item.getPost_cover(), 3);
            postAboutTzIv.setVisibility(View.VISIBLE);
        }else{
            postAboutTzIv.setVisibility(View.GONE);
        }
        postAboutTzNameTv.setText(Utils.getText(item.getAuthor_username()));
        postAboutTzTimeTv.setText(Utils.getText(item.getPub_time()));
        // The reply count is turned into text with String.valueOf, so 12 replies show as "12".
        postAboutTzCommentsTv.setText(String.valueOf(item.getPost_replies()));
        postAboutTzTitleTv.setText(Utils.getText(item.getPost_title()));
        likeView.setParseNum(item.getPost_admire(),0,0,"0");

    }

}
