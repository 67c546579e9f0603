/*
 * Binds the home top-search list, where each entry is either a banner (type 1) or a ranked topic
 * (type 2), each with its own layout registered in the constructor. convert picks the binder from
 * the holder's view type and leaves any other type unbound. Topic rows colour the rank number by
 * position and show a pin icon instead of the number for pinned topics. They also wrap the name in
 * # marks and show a trend badge. Banner rows load the cover image and resize the view to the
 * width and height carried by the data.
 */
package cn.net.vellazo.world.module.home.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HomeTopSearchBean;
import cn.net.vellazo.world.bean.HomeTopSearchFragmentMultiple;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeTopSearchFragmentItemAdapter extends BaseMultiItemQuickAdapter<HomeTopSearchFragmentMultiple, BaseViewHolder> {

    public HomeTopSearchFragmentItemAdapter(List<HomeTopSearchFragmentMultiple> items) {
        super(items);
        // The layout for each row is chosen by the item's type, so the entries must carry 1 or 2
        // to match these registrations.
        addItemType(1, R.layout.home_top_serach_fragment_item_banner);
        addItemType(2, R.layout.home_top_serach_fragment_item_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTopSearchFragmentMultiple item) {
        // The holder's view type comes from the item's type, so this matches the layouts
        // registered above.
        switch (helper.getItemViewType()) {
            case 2://话题
                setTopicView(helper, item);
                break;
            case 1://横幅
                setBannerView(helper, item);
                break;
            default:
                break;

        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setTopicView(BaseViewHolder helper, HomeTopSearchFragmentMultiple item) {
        TextView topic_name = helper.getView(R.id.top_serach_topic_name);
        TextView top_no = helper.getView(R.id.tv_data_no);
        TextView top_icon = helper.getView(R.id.top_serach_topic_icon);

        HomeTopSearchBean.TopicListBean homeTopSearchFragmentBean = item.getHomeTopSearchFragmentBean();
        // When the bean is null, nothing on the row is changed.
        if (item != null && homeTopSearchFragmentBean != null) {
            // Ranks 1, 2 and 3 each get their own colour, and any other rank, including 0 or
            // negative, gets the fourth. For example, rank 5 uses gfan_color_00B4B4.
            if (homeTopSearchFragmentBean.getTop_no() == 1) {
                top_no.setTextColor(mContext.getResources().getColor(R.color.gfan_color_FE3333));
            } else if (homeTopSearchFragmentBean.getTop_no() == 2) {
                top_no.setTextColor(mContext.getResources().getColor(R.color.gfan_color_FF9300));
            } else if (homeTopSearchFragmentBean.getTop_no() == 3) {
                top_no.setTextColor(mContext.getResources().getColor(R.color.gfan_color_FFBD00));
            }else{
                top_no.setTextColor(mContext.getResources().getColor(R.color.gfan_color_00B4B4));
            }

            if (homeTopSearchFragmentBean.getIs_top() == 1) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.topic_top);
                // setCompoundDrawables draws with the drawable's existing bounds, so the bounds
                // must be set to its minimum size first or nothing shows.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                top_no.setCompoundDrawables(drawable, null, null, null);//只放左边
                top_no.setText(null);
            } else {
                // The left drawable is cleared because holders are recycled; a row that was once
                // pinned would otherwise keep its icon.
                top_no.setCompoundDrawables(null, null, null, null);
                top_no.setText(String.valueOf(homeTopSearchFragmentBean.getTop_no()));
            }

            // For example, topic name "Travel" shows as "#Travel#". A null name shows as "#null#".
            topic_name.setText("#" + homeTopSearchFragmentBean.getTopic_name() + "#");
            // Trend 0, 2 and unknown values hide the badge. 1, 3 and 4 show it, and each of these
            // sets both the background and the one-character label, so a recycled badge is fully
            // replaced.
            switch (homeTopSearchFragmentBean.getTrend()){
                case 0://0无
                    top_icon.setVisibility(View.GONE);
                    break;
                case 1://1热门
                    top_icon.setVisibility(View.VISIBLE);
                    top_icon.setBackground(mContext.getResources().getDrawable(R.drawable.home_top_search_topic_red_icon));
                    top_icon.setText("热");
                    break;
                case 2://2回归
                    top_icon.setVisibility(View.GONE);
                    break;
                case 3://3新上榜
                    top_icon.setVisibility(View.VISIBLE);
                    top_icon.setBackground(mContext.getResources().getDrawable(R.drawable.home_top_search_topic_green_icon));
                    top_icon.setText("新");
                    break;
                case 4://4编辑推荐
                    top_icon.setVisibility(View.VISIBLE);
                    top_icon.setBackground(mContext.getResources().getDrawable(R.drawable.home_top_search_topic_orange_icon));
                    top_icon.setText("荐");
                    break;
                default:
                    top_icon.setVisibility(View.GONE);
                    break;
            }


        }

    }

    private void setBannerView(BaseViewHolder helper, HomeTopSearchFragmentMultiple item) {
        ImageView banner = helper.getView(R.id.top_serach_banner);
        if (item != null && item.getHomeTopSearchFragmentBean() != null) {
            // The image is requested before the layout size below is changed.
            GlideUtils.loadImageRound(mContext, item.getHomeTopSearchFragmentBean().getCover(), 0, 3, true, false, banner, 3);

            ViewGroup.LayoutParams lp = banner.getLayoutParams();
            // The data values are used directly as pixel sizes with no density scaling. A 0 gives
            // an empty view, and -1 or -2 act as MATCH_PARENT or WRAP_CONTENT.
            lp.height = item.getHomeTopSearchFragmentBean().getHeight();
            lp.width = item.getHomeTopSearchFragmentBean().getWidth();
            // Setting the params again makes the view lay out with the new size.
            banner.setLayoutParams(lp);
        }
    }
}
