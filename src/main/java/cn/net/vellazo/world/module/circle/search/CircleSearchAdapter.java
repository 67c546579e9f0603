/*
 * Binds two row types for the recent-search list: a section header and a flow layout of keyword
 * tags. Taps are forwarded to one externally set OnclickItemClickListener as a type, a string and
 * a null object. The "最近使用" header shows a removal icon that drops the header and tag row from the
 * data. Tag rows are capped at 114dp high after layout.
 */
package cn.net.vellazo.world.module.circle.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.SearchMultipleItem;
import cn.net.vellazo.world.module.search.adapter.SearchRecentTagAdapter;
import cn.net.vellazo.world.utils.LogUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CircleSearchAdapter extends BaseMultiItemQuickAdapter<SearchMultipleItem, BaseViewHolder> {

    public CircleSearchAdapter(List<SearchMultipleItem> data) {
        super(data);
        // 21: section header, 22: recent keyword tags
        addItemType(SearchMultipleItem.MUL_ITEM_HEADER, R.layout.search_result_header_item);
        addItemType(SearchMultipleItem.MUL_ITEM_RECENTER, R.layout.post_about_recent_user_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SearchMultipleItem item) {
        // The view type comes from the item type that was registered in the constructor.
        switch (helper.getItemViewType()) {
            case SearchMultipleItem.MUL_ITEM_HEADER:
                View headerCl = helper.getView(R.id.searchHeaderCl);
                ImageView moreIv = helper.getView(R.id.searchResMoreIv);
                TextView reView = helper.getView(R.id.searchReHeaderTv);
                TextView moreTv = helper.getView(R.id.searchResMoreTv);
                // Only the "最近使用" header shows the icon. Any other header hides both the icon and
                // the "more" text.
                if ("最近使用".equals(item.name)) {
                    moreTv.setVisibility(View.GONE);
                    moreIv.setVisibility(View.VISIBLE);
                } else {
                    moreIv.setVisibility(View.GONE);
                    moreTv.setVisibility(View.GONE);
                }
                reView.setText(item.name);
                // The first two entries are removed, on the assumption that they are this header
                // and its tag row. The listener is then called without a null check, so one must
                // be set before this icon is tapped.
                moreIv.setOnClickListener(v -> {
                    mData.remove(0);
                    mData.remove(0);
                    notifyDataSetChanged();
                    mOnclickItemClickListener.onItemClick(SearchMultipleItem.MUL_ITEM_HEADER, item.name, null);
                });
                headerCl.setOnClickListener(v -> {
                    if (mOnclickItemClickListener != null) {
                        mOnclickItemClickListener.onItemClick(SearchMultipleItem.MUL_ITEM_HEADER, item.name, null);
                    }
                });
                break;
            case SearchMultipleItem.MUL_ITEM_RECENTER:
                TagFlowLayout tagFlowLayout = helper.getView(R.id.postAboutRecentTag);
                tagFlowLayout.setAdapter(new SearchRecentTagAdapter(item.recenterList));
                // The height is checked in a posted runnable because it is only measured after
                // layout. For example, at a density of 2, 114dp is 228 px, so a 300 px layout is
                // clamped to 228 px.
                tagFlowLayout.post(() -> {
                    LogUtils.i("height ===>>> " + tagFlowLayout.getHeight());
                    if (tagFlowLayout.getHeight() > ScreenTools.dip2px(mContext, 114)) {
                        ViewGroup.LayoutParams layoutParams = tagFlowLayout.getLayoutParams();
                        layoutParams.height = ScreenTools.dip2px(mContext, 114);
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        tagFlowLayout.setLayoutParams(layoutParams);
                    }
                });
                // The tapped position indexes the same recenterList that was given to the tag
                // adapter. Returning false does not consume the tap.
                tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
                    if (mOnclickItemClickListener != null && Utils.getListSize(item.recenterList) > 0) {
                        mOnclickItemClickListener.onItemClick(SearchMultipleItem.MUL_ITEM_RECENTER, item.recenterList.get(position), null);
                    }
                    return false;
                });
                break;
        }

    }

    public void setOnclickItemClickListener(OnclickItemClickListener onclickItemClickListener) {
        mOnclickItemClickListener = onclickItemClickListener;
    }

    public interface OnclickItemClickListener {
        void onItemClick(int type, String tag, Object o);
    }

    /**
     * This is null until setOnclickItemClickListener is called. Header and tag taps check for
     * null, but the icon tap does not.
     */
    private OnclickItemClickListener mOnclickItemClickListener;


}
