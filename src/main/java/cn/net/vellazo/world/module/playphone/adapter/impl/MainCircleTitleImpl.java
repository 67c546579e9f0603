/*
 * Binds the header of the circle page: a login prompt shown only when logged out, the
 * followed-circle count, a collapsible horizontal strip of recently viewed circles and a banner.
 * Each bind builds a new adapter and item decoration for the strip and keeps the decoration in the
 * RecyclerView's tag, so the previous one can be removed on the next bind. Taps on a strip item
 * open that circle and log a statistics event; banner taps are passed to the optional CallBack.
 */
package cn.net.vellazo.world.module.playphone.adapter.impl;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.MainCircleBean;
import cn.net.vellazo.world.bean.MainCircleRecordBean;
import cn.net.vellazo.world.module.statistics.DataStatisticsManager;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.iswsc.jacenrecyclerviewadapter.OnItemClickListener;

import java.util.HashMap;
import java.util.Map;

public class MainCircleTitleImpl extends AbsBaseViewItem<MainCircleBean.CircleBean, BaseViewHolder> {

    public interface CallBack{
        void onBannerClick();
    }

    /**
     * May stay null; the banner click checks it before calling.
     */
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, MainCircleBean.CircleBean data, int position) {
        final RecyclerView mCircleRecyclerView = ((RecyclerView) holder.getView(R.id.mCircleRecyclerView));
        final ImageButton mCircleArrowIB = ((ImageButton) holder.getView(R.id.mCircleArrowIB));

        holder.setVisibility(R.id.mCircleLoginTV, data.isLogin() ? View.GONE : View.VISIBLE); //登录入口是否显示（可以根据用户是否登录判断）
        holder.setText(R.id.mCircleLoginTV, //登录入口文字
                Html.fromHtml(context.getResources().getString(R.string.main_circle_login)));
        holder.setText(R.id.mAttentionTitleTV, data.getCircleCountTips()); //关注圈子统计文字
        holder.getView(R.id.mCircleLoginTV).setOnClickListener(view -> {
            RouterUtils.getInstance().launchLogin();
        });
        mCircleArrowIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between VISIBLE and GONE, then picks the arrow from the new state: up
                // when the strip is shown, down when it is hidden.
                mCircleRecyclerView.setVisibility(mCircleRecyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                mCircleArrowIB.setImageResource(mCircleRecyclerView.getVisibility() == View.VISIBLE ? R.drawable.icon_main_circle_arrow_up
                        : R.drawable.icon_main_circle_arrow_down);
            }
        });
        //最近浏览圈子
        if (data.getMainCircleRecordBeanList() != null && !data.getMainCircleRecordBeanList().isEmpty()) {
            holder.setVisibility(R.id.mCircleRecordLinear, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.mCircleRecordLinear, View.GONE);
        }

        // Rebuilt on every bind from the current data's list, so a recycled holder never shows
        // another row's records.
        final JacenRecyclerViewAdapter mCircleRecordAdapter = new JacenRecyclerViewAdapter<>(context, data.getMainCircleRecordBeanList(), new MainCircleRecordImpl());
        mCircleRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mCircleRecyclerView.setAdapter(mCircleRecordAdapter);
        // Without removing the decoration kept in the tag, each rebind would add another one and
        // the offsets would pile up.
        if (mCircleRecyclerView.getTag() != null) {
            mCircleRecyclerView.removeItemDecoration((RecyclerView.ItemDecoration) mCircleRecyclerView.getTag());
        }
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Items get 10dp left, 0 right and 11dp bottom by default; the first item gets
                // 16dp left and the last 16dp right. With a single item it is position 0, so the
                // first branch wins and it gets 16dp left and no right margin.
                int left = ScreenTools.dip2px(context, 10);
                int right = 0;
                if (parent.getChildAdapterPosition(view) == 0) {
                    left = ScreenTools.dip2px(context, 16);
                } else if (parent.getChildAdapterPosition(view) == mCircleRecordAdapter.getItemCount() - 1) {
                    right = ScreenTools.dip2px(context, 16);
                }
                outRect.left = left;
                outRect.right = right;
                outRect.bottom = ScreenTools.dip2px(context, 11);
            }
        };
        mCircleRecyclerView.addItemDecoration(itemDecoration);
        mCircleRecyclerView.setTag(itemDecoration);
        mCircleRecordAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final View view, int i) {
                // Fast repeated taps are ignored.
                if (!JacenUtils.isFastClick()) {

                    RouterUtils.getInstance().circleMain(data.getMainCircleRecordBeanList().get(i).getCircleId());
                    Map<String, String> map = new HashMap<>();
                    MainCircleRecordBean recordBean = data.getMainCircleRecordBeanList().get(i);
                    if (recordBean != null) {
                        map.put("circleId", String.valueOf(recordBean.getCircleId()));
                        map.put("circleName", recordBean.getCircleName());
                        // Fixed label sent as the click source together with the circle id and
                        // name under the event name below.
                        map.put("clickSource", "\u8fdb\u5708\u6a21\u5757\u6a2a\u5411\u5708\u5b50\u70b9\u51fb");
                        DataStatisticsManager.clickTimeStatustucs(context, "chick_circle_detail", map);//统计点击圈子事件
                    }
                }
            }
        });

        // Banner comes from a local drawable, so the url argument is null.
        GlideUtils.loadImageRound(context, null, R.drawable.icon_main_circle_banner, 0, false, false, ((ImageView) holder.getView(R.id.mBannerIV)), 2);
        holder.getView(R.id.mBannerIV).setOnClickListener(view -> {
            if (callBack != null) {
                callBack.onBannerClick();
            }
        });

    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_main_circle_record;
    }

}
