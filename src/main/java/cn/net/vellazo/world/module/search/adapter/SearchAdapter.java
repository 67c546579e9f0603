/*
 * Binds the pre-query search list, where each SearchMultipleItem's view type picks one of four
 * layouts registered in the constructor: section headers, a wrapping row of recent-search tags,
 * hot topic rows and hot circle rows. convert switches on the holder's view type, fills that
 * layout from the item's fields and attaches click handlers. Every handler reports back through
 * the one OnclickItemClickListener given to setOnclickItemClickListener, passing the row type, a
 * display name and the bean when there is one. The header icon's handler also edits the shared
 * mData list directly before redrawing.
 */
package cn.net.vellazo.world.module.search.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.SearchBean;
import cn.net.vellazo.world.bean.SearchMultipleItem;
import cn.net.vellazo.world.utils.LogUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchAdapter extends BaseMultiItemQuickAdapter<SearchMultipleItem, BaseViewHolder> {
    /**
     * Receiver for all clicks in this list; it may stay null, and every handler checks it except
     * the header icon's, which needs it set before that icon is tapped.
     */
    private OnclickItemClickListener mOnclickItemClickListener;

    /**
     * The list becomes the base adapter's mData, which the header icon handler later shortens;
     * each addItemType pairs a SearchMultipleItem type constant with the layout inflated for it.
     */
    public SearchAdapter(List<SearchMultipleItem> data) {
        super(data);
        addItemType(SearchMultipleItem.MUL_ITEM_HEADER, R.layout.search_result_header_item);
        addItemType(SearchMultipleItem.MUL_ITEM_RECENTER, R.layout.post_about_recent_user_item);
        addItemType(SearchMultipleItem.MUL_ITEM_HOT_TOPIC, R.layout.search_topic_item);
        addItemType(SearchMultipleItem.MUL_ITEM_HOT_CIRCLE, R.layout.search_circle);

    }

    @Override
    protected void convert(BaseViewHolder holder, SearchMultipleItem item) {

        // The holder's view type comes from the item's type, so only the four registered constants
        // bind anything and any other value falls to the empty default.
        switch (holder.getItemViewType()) {
            case SearchMultipleItem.MUL_ITEM_HEADER:
                View searchHeaderCl = holder.getView(R.id.searchHeaderCl);
                ImageView searchResMoreIv = holder.getView(R.id.searchResMoreIv);
                TextView searchReHeaderTv = holder.getView(R.id.searchReHeaderTv);
                TextView searchResMoreTv = holder.getView(R.id.searchResMoreTv);
                // The hot topic header shows the "more" text, the recent header shows the icon
                // instead, and any other header shows neither; both views are set in every branch
                // because holders are reused and may carry a previous header's state.
                if ("热门话题".equals(item.name)) {
                    searchResMoreTv.setVisibility(View.VISIBLE);
                    searchResMoreIv.setVisibility(View.GONE);
                } else if ("最近使用".equals(item.name)) {
                    searchResMoreTv.setVisibility(View.GONE);
                    searchResMoreIv.setVisibility(View.VISIBLE);
                } else {
                    searchResMoreIv.setVisibility(View.GONE);
                    searchResMoreTv.setVisibility(View.GONE);
                }
                searchReHeaderTv.setText(item.name);
                // Removing index 0 twice drops the first two entries, since the first removal
                // shifts the second down to index 0; the list must hold at least two items, and
                // the whole list is redrawn before the header click is reported.
                searchResMoreIv.setOnClickListener(v -> {
                    mData.remove(0);
                    mData.remove(0);
                    this.notifyDataSetChanged();
                    mOnclickItemClickListener.onItemClick(SearchMultipleItem.MUL_ITEM_HEADER, item.name, null);
                });
                // Tapping anywhere on the header reports the header name with a null bean.
                searchHeaderCl.setOnClickListener(v -> {
                    if (mOnclickItemClickListener != null) {
                        mOnclickItemClickListener.onItemClick(SearchMultipleItem.MUL_ITEM_HEADER, item.name, null);
                    }
                });
                break;
            case SearchMultipleItem.MUL_ITEM_RECENTER:
                TagFlowLayout flowLayout = holder.getView(R.id.postAboutRecentTag);
                // A new tag adapter is built on every bind, so the tags always match this item's
                // recenterList.
                SearchRecentTagAdapter adapter = new SearchRecentTagAdapter(item.recenterList);
                // The height goes back to WRAP_CONTENT before the adapter is set, so a reused view
                // that an earlier bind capped measures its full tag height again.
                ViewGroup.LayoutParams wrapParams = flowLayout.getLayoutParams();
                wrapParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                flowLayout.setLayoutParams(wrapParams);
                flowLayout.setAdapter(adapter);
                // post runs after layout, when getHeight holds the measured value; if the tags are
                // taller than 114 dp, say 400 px where 114 dp is 342 px, the height is fixed at
                // 342 px and the lower tags are cut off.
                flowLayout.post(() -> {
                    LogUtils.i("height ===>>> " + flowLayout.getHeight());
                    if (flowLayout.getHeight() > ScreenTools.dip2px(mContext, 114)) {
                        ViewGroup.LayoutParams params = flowLayout.getLayoutParams();
                        params.height = ScreenTools.dip2px(mContext, 114);
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        flowLayout.setLayoutParams(params);
                    }
                });


                flowLayout.setOnTagClickListener((view, position, parent) -> {
                    // position indexes item.recenterList, which is the list the tag adapter shows;
                    // the report is skipped when Utils.getListSize gives 0.
                    if (mOnclickItemClickListener != null && Utils.getListSize(item.recenterList) > 0) {
                        mOnclickItemClickListener.onItemClick(SearchMultipleItem.MUL_ITEM_RECENTER, item.recenterList.get(position), null);
                    }
                    return false;
                });

                break;
            case SearchMultipleItem.MUL_ITEM_HOT_TOPIC:
                View aboutTzCl = holder.getView(R.id.aboutTzCl);
                TextView homeRecomTitleOneTV = holder.getView(R.id.homeRecomTitleOneTV);
                ImageView homeRecomUpOneIv = holder.getView(R.id.homeRecomUpOneIv);
                View viewLineBg = holder.getView(R.id.viewLineBg);
                View viewLineBgOne = holder.getView(R.id.viewLineBgOne);
                SearchBean.HostTopicsBean topicListBean = item.topicListBean;
                // The trend icon is hidden on every hot topic row, whatever the bean holds.
                homeRecomUpOneIv.setVisibility(View.GONE);
                if (topicListBean != null) {
                    // isBootom picks the divider: 1 shows viewLineBg, 2 shows viewLineBgOne, and
                    // any other value shows neither.
                    if (item.isBootom == 1) {
                        viewLineBg.setVisibility(View.VISIBLE);
                        viewLineBgOne.setVisibility(View.GONE);
                    } else if (item.isBootom == 2) {
                        viewLineBg.setVisibility(View.GONE);
                        viewLineBgOne.setVisibility(View.VISIBLE);

                    } else {
                        viewLineBg.setVisibility(View.GONE);
                        viewLineBgOne.setVisibility(View.GONE);
                    }
                    // The topic name is wrapped in hash marks, so a topic named "phones" shows as
                    // "#phones#".
                    homeRecomTitleOneTV.setText("#" + topicListBean.getTopic_name() + "#");
                    // Reports the raw topic name without the hash marks, together with the topic
                    // bean.
                    aboutTzCl.setOnClickListener(v -> {
                        if (mOnclickItemClickListener != null) {
                            mOnclickItemClickListener.onItemClick(SearchMultipleItem.MUL_ITEM_HOT_TOPIC, topicListBean.getTopic_name(),topicListBean);
                        }
                    });
                }
                break;
            case SearchMultipleItem.MUL_ITEM_HOT_CIRCLE:
                View searchCircleCl = holder.getView(R.id.searchCircleCl);
                TextView homeConMyCirItemTv = holder.getView(R.id.homeConMyCirItemTv);
                ImageView homeConMyCirItemIv = holder.getView(R.id.homeConMyCirItemIv);
                TextView homeConMyCirJoinItemTv = holder.getView(R.id.homeConMyCirJoinItemTv);
                TextView homeConMyCirDescItemTv = holder.getView(R.id.homeConMyCirDescItemTv);
                SearchBean.HostCirclesBean circleListBeanX = item.circleListBean;
                if (circleListBeanX != null) {
                    homeConMyCirDescItemTv.setText(circleListBeanX.getCircleAbstract());
                    homeConMyCirItemTv.setText(circleListBeanX.getCircleName());
                    // Fills description, name and logo from the circle bean, then the card click
                    // reports the circle name with that bean.
                    GlideUtils.loadCornerImageView(mContext, homeConMyCirItemIv, circleListBeanX.getCircleLogo(), 2);
                    searchCircleCl.setOnClickListener(v -> {
                        if (mOnclickItemClickListener != null) {
                            mOnclickItemClickListener.onItemClick(SearchMultipleItem.MUL_ITEM_HOT_CIRCLE, circleListBeanX.getCircleName(),circleListBeanX);
                        }
                    });
                }
                break;
            default:
                break;
        }


    }

    public void setOnclickItemClickListener(OnclickItemClickListener onclickItemClickListener) {
        mOnclickItemClickListener = onclickItemClickListener;
    }

    /**
     * type is the clicked row's SearchMultipleItem constant, name is its display text, and o is
     * the topic or circle bean, or null for headers and recent tags.
     */
    public interface OnclickItemClickListener {
        void onItemClick(int type, String name, Object o );
    }
};
