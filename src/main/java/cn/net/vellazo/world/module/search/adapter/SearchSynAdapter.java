/*
 * Binds the combined search-result list; the constructor registers six view types: headers,
 * horizontal rows of topics, products or users, single circle rows and single post rows. The three
 * list types each nest a RecyclerView and build a new child adapter (SearchTopicAdapter,
 * SearchProductAdapter or SearchUserAdapter) on every bind, then map a child click's position back
 * to a bean in the item's own list. All clicks go through the one OnclickItemClickListener set by
 * setOnclickItemClickListener, which receives the row type constant, a display name and the bean,
 * or null for headers.
 */
package cn.net.vellazo.world.module.search.adapter;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.SearchResultBean;
import cn.net.vellazo.world.bean.SearchResultMultipleItem;
import cn.net.vellazo.world.module.like.LikeView;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchSynAdapter extends BaseMultiItemQuickAdapter<SearchResultMultipleItem, BaseViewHolder> {
    /**
     * Receiver for every click in this list; the post row calls it without a null check, so it
     * must be set before posts can be tapped, while the other rows skip the call when it is null.
     */
    private OnclickItemClickListener mOnclickItemClickListener;

   /**
    * MUL_ITEM_PRODUCT and MUL_ITEM_USER share the search_result_product_item layout, since both
    * only need the RecyclerView with id recyclerView inside it.
    */
   public SearchSynAdapter(List<SearchResultMultipleItem> data) {
        super(data);
        addItemType(SearchResultMultipleItem.MUL_ITEM_HEADER, R.layout.search_result_header_item);
        addItemType(SearchResultMultipleItem.MUL_ITEM_TOPIC, R.layout.search_result_topic_item);
        addItemType(SearchResultMultipleItem.MUL_ITEM_PRODUCT, R.layout.search_result_product_item);
        addItemType(SearchResultMultipleItem.MUL_ITEM_CIRCLE, R.layout.search_result_circle);
        addItemType(SearchResultMultipleItem.MUL_ITEM_USER, R.layout.search_result_product_item);
        addItemType(SearchResultMultipleItem.MUL_ITEM_ARTICLE, R.layout.search_post_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultMultipleItem item) {

        // The holder's view type comes from the item's type; any type not registered above falls
        // to the empty default and binds nothing.
        switch (helper.getItemViewType()) {
            case SearchResultMultipleItem.MUL_ITEM_HEADER:
                View searchHeaderCl = helper.getView(R.id.searchHeaderCl);
                TextView searchReHeaderTv = helper.getView(R.id.searchReHeaderTv);
                TextView searchResMoreTv = helper.getView(R.id.searchResMoreTv);
                // The header sets only its title, and a tap anywhere on it reports the header name
                // with a null bean.
                searchReHeaderTv.setText(item.name);
                searchHeaderCl.setOnClickListener(v -> {
                    if (mOnclickItemClickListener != null) {
                        mOnclickItemClickListener.onItemClick(SearchResultMultipleItem.MUL_ITEM_HEADER, item.name, null);
                    }
                });
                break;
            case SearchResultMultipleItem.MUL_ITEM_TOPIC:
                // Each list row looks up recyclerView in its own layout, so the topic, product and
                // user rows each get their own nested list.
                RecyclerView topRecyclerView = helper.getView(R.id.recyclerView);
                // A new child adapter on every bind replaces the previous one, along with its data
                // and click listener, when the holder is reused.
                SearchTopicAdapter searchTopicAdapter = new SearchTopicAdapter(R.layout.search_result_topic_adapter_item);
                topRecyclerView.setAdapter(searchTopicAdapter);
                // Horizontal and not reversed, so topics scroll left to right in list order.
                topRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // The data is set after the adapter is attached, so the nested list shows this
                // item's topics.
                searchTopicAdapter.setNewData(item.topicListBeans);
                searchTopicAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // position indexes item.topicListBeans, the same list given to the child
                    // adapter; the report is skipped when Utils.getListSize gives 0.
                    if (mOnclickItemClickListener != null && Utils.getListSize(item.topicListBeans) > 0) {
                        mOnclickItemClickListener.onItemClick(SearchResultMultipleItem.MUL_ITEM_TOPIC, item.topicListBeans.get(position).getTopic_name(), item.topicListBeans.get(position));
                    }

                });

                break;
            case SearchResultMultipleItem.MUL_ITEM_PRODUCT:
                RecyclerView productRecyclerView = helper.getView(R.id.recyclerView);
                SearchProductAdapter searchProductAdapter = new SearchProductAdapter(R.layout.search_product_item);
                productRecyclerView.setAdapter(searchProductAdapter);
                productRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                searchProductAdapter.setNewData(item.productListBeans);
                // Decorations stay on the RecyclerView even though its adapter is replaced on each
                // bind, so one is added only when none exists; without this check each rebind
                // would add another and the offsets would pile up.
                if (productRecyclerView.getItemDecorationCount() <= 0) {
                    productRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            // The item count is read from whatever adapter is attached when
                            // offsets are computed, so it always matches the current product list.
                            int count = parent.getAdapter().getItemCount();
                            // The last tile gets 10 dp left, top and bottom and 15 dp right; the
                            // first gets 15 dp left and 0 right; the others get 10 dp left and 0
                            // right. With a single tile, position 0 equals count - 1, so the
                            // last-tile branch applies: 10 dp left, 15 dp right.
                            if (parent.getChildAdapterPosition(view) == count - 1) {
                                outRect.set(ScreenTools.dip2px(mContext, 10), ScreenTools.dip2px(mContext, 10), ScreenTools.dip2px(mContext, 10 + 5), ScreenTools.dip2px(mContext, 10));
                            } else if (parent.getChildAdapterPosition(view) == 0) {
                                outRect.set(ScreenTools.dip2px(mContext, 10 + 5), ScreenTools.dip2px(mContext, 10), 0, ScreenTools.dip2px(mContext, 10));
                            } else {
                                outRect.set(ScreenTools.dip2px(mContext, 10), ScreenTools.dip2px(mContext, 10), 0, ScreenTools.dip2px(mContext, 10));
                            }
                        }
                    });
                }

                searchProductAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Same mapping as the topic row, reporting the product name and its bean from
                    // item.productListBeans.
                    if (mOnclickItemClickListener != null && Utils.getListSize(item.productListBeans) > 0) {
                        mOnclickItemClickListener.onItemClick(SearchResultMultipleItem.MUL_ITEM_PRODUCT, item.productListBeans.get(position).getProduct_name(), item.productListBeans.get(position));
                    }
                });
                break;
            case SearchResultMultipleItem.MUL_ITEM_CIRCLE:
                View searchResultCircle = helper.getView(R.id.searchResultCircle);
                TextView homeConMyCirItemTv = helper.getView(R.id.homeConMyCirItemTv);
                ImageView homeConMyCirItemIv = helper.getView(R.id.homeConMyCirItemIv);
                TextView homeConMyCirJoinItemTv = helper.getView(R.id.homeConMyCirJoinItemTv);
                TextView homeConMyCirDescItemTv = helper.getView(R.id.homeConMyCirDescItemTv);
                SearchResultBean.CircleListBean circleListBean = item.circleListBean;
                // With a circle bean present, the row fills description, name and logo, and a tap
                // reports the circle name with its bean.
                if (circleListBean != null) {
                    homeConMyCirDescItemTv.setText(Utils.getText(circleListBean.getCircle_desc()));
                    homeConMyCirItemTv.setText(String.valueOf(Utils.getText(circleListBean.getCircle_name())));
                    GlideUtils.loadCornerImageView(mContext, homeConMyCirItemIv, circleListBean.getCircle_logo(), 2);
                    searchResultCircle.setOnClickListener(v -> {
                        if (mOnclickItemClickListener != null) {
                            mOnclickItemClickListener.onItemClick(SearchResultMultipleItem.MUL_ITEM_CIRCLE, circleListBean.getCircle_name(), circleListBean);
                        }
                    });
                }
                break;
            case SearchResultMultipleItem.MUL_ITEM_USER:
                RecyclerView UserRecyclerView = helper.getView(R.id.recyclerView);
                // Built like the topic row, but the click reports the user's nickname rather than
                // a title.
                SearchUserAdapter searchUserAdapter = new SearchUserAdapter(R.layout.search_user_item);
                UserRecyclerView.setAdapter(searchUserAdapter);
                UserRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                searchUserAdapter.setNewData(item.userListBeans);

                searchUserAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (mOnclickItemClickListener != null && Utils.getListSize(item.userListBeans) > 0) {
                        mOnclickItemClickListener.onItemClick(SearchResultMultipleItem.MUL_ITEM_USER, item.userListBeans.get(position).getUser_nick_name(), item.userListBeans.get(position));
                    }
                });

                break;
            case SearchResultMultipleItem.MUL_ITEM_ARTICLE:

                LikeView searchResultLikeViewLk = helper.getView(R.id.searchResultLikeViewLk);
                // Called with false on every bind, before any post data is applied.
                searchResultLikeViewLk.setLikeEnable(false);
                View searchResultPost = helper.getView(R.id.searchResultPost);
                ImageView postAboutTzIconIv = helper.getView(R.id.postAboutTzIconIv);
                ImageView postAboutTzIv = helper.getView(R.id.postAboutTzIv);
                TextView postAboutTzNameTv = helper.getView(R.id.postAboutTzNameTv);
                TextView postAboutTzTimeTv = helper.getView(R.id.postAboutTzTimeTv);
                TextView postAboutTzTitleTv = helper.getView(R.id.postAboutTzTitleTv);
                TextView postAboutTzCommentsTv = helper.getView(R.id.postAboutTzCommentsTv);
                SearchResultBean.PostListBean postListBeans = item.postListBeans;
                // The post row is bound only when the item carries a post bean.
                if (postListBeans != null) {
                    searchResultLikeViewLk.setParseNum(postListBeans.getPost_admire(), 0, 0, "0");
                    postAboutTzCommentsTv.setText(String.valueOf(postListBeans.getPost_replies()));
                    GlideUtils.loadCircleImage(mContext, postListBeans.getUser_portrait(), postAboutTzIconIv, false);
                    // A null or empty cover hides the image with GONE; visibility is set in both
                    // branches because a reused holder may still show an earlier cover.
                    if (!TextUtils.isEmpty(postListBeans.getPost_cover())) {
                        postAboutTzIv.setVisibility(View.VISIBLE);
                        GlideUtils.loadCornerImageView(mContext, postAboutTzIv, postListBeans.getPost_cover(), 3);
                    } else {
                        postAboutTzIv.setVisibility(View.GONE);
                    }
                    postAboutTzNameTv.setText(postListBeans.getAuthor_username());
                    postAboutTzTimeTv.setText(postListBeans.getPub_time());
                    postAboutTzCommentsTv.setText(String.valueOf(postListBeans.getPost_replies()));
                    postAboutTzTitleTv.setText(postListBeans.getPost_title());
                    // A tap reports the post title with the post bean.
                    searchResultPost.setOnClickListener(v -> mOnclickItemClickListener.onItemClick(SearchResultMultipleItem.MUL_ITEM_ARTICLE, postListBeans.getPost_title(), postListBeans));
                }
                break;
            default:
                break;
        }


    }

    public void setOnclickItemClickListener(OnclickItemClickListener onclickItemClickListener) {
        mOnclickItemClickListener = onclickItemClickListener;
    }

    public interface OnclickItemClickListener {
        void onItemClick(int type, String name, Object o);
    }
};
