/*
 * Binds the notice header of the home recommend list. For each entry in the bean's notice list it
 * inflates one notice row, loads the entry's avatar into the row as a circle image and sets the
 * message text. It then hands every row at once to the UPMarqueeView in the layout that
 * getViewHolderLayoutId returns.
 */
package cn.net.vellazo.world.module.home.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HomeNewRecommendTopBean;
import cn.net.vellazo.world.widget.UPMarqueeView;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HeaderUPMarqueeImpl extends AbsBaseViewItem<HomeNewRecommendTopBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder holder, HomeNewRecommendTopBean data, int position) {
        List<HomeNewRecommendTopBean.NoticeListBean> broadcastList = data.getNotice_list();
        UPMarqueeView upMarqueeView = (UPMarqueeView) holder.getView(R.id.mUPMarqueeView);
        List<View> views = new ArrayList<>();
        // The notice list must not be null, because the for-each loop dereferences it. A fresh row
        // list is built on every bind, and an empty notice list yields an empty list for setViews.
        for (HomeNewRecommendTopBean.NoticeListBean noticeListBean : broadcastList) {
            // 导入布局
            View moreView = LayoutInflater.from(context).inflate(R.layout.wallet_include_notice, null);
            ImageView noticeIcon = (ImageView) moreView.findViewById(R.id.mIvNoticeIcon);
            GlideUtils.loadCircleImage(context, noticeListBean.getAvatar(), noticeIcon, false);

            // 设置内容
            TextView noticeName = (TextView) moreView.findViewById(R.id.mIvNoticeName);
            noticeName.setText(noticeListBean.getMessage());
            // 添加到循环滚动数组里面
            views.add(moreView);
        }

        // 设置轮播要显示的View
        upMarqueeView.setViews(views);
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wallet_broadcast;
    }
}
