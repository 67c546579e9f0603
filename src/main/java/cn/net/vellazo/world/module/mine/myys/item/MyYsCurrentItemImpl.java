/*
 * Binds one current-stone row: remaining days, name, a two-colour line showing the per-day
 * attached force, the cover image, and a button. Button taps and the dismissal of guide three both
 * report the bound stone to the one listener set by the owner. On first run, row 0 schedules a
 * highlight guide 300 ms after binding. `GuideUtils.isGetYs` decides between guide four and guide
 * three. Both guides cast the inherited `context` to `Activity`, so this item must be used with an
 * Activity context.
 */
package cn.net.vellazo.world.module.mine.myys.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.module.guide.component.GuideFourBottomComponent;
import cn.net.vellazo.world.module.guide.component.GuideThreeBottomComponent;
import cn.net.vellazo.world.module.guide.component.GuideThreeTopComponent;
import cn.net.vellazo.world.module.guide.utils.GuideUtils;
import cn.net.vellazo.world.utils.TextSpanUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.binioter.guideview.GuideBuilder;
import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class MyYsCurrentItemImpl extends AbsBaseViewItem<WalletsBean.UserStoneBean, BaseViewHolder> {

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.ys_item_list_current;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, WalletsBean.UserStoneBean data, final int position) {
        // A null row returns at once and leaves whatever the recycled holder last showed.
        if (data == null) {
            return;
        }
        // An empty period leaves `timeTv` unchanged. A period of "30" displays as 剩余时间：30天.
        if (!TextUtils.isEmpty(data.getStone_left_period())) {
            holder.setText(R.id.timeTv, "剩余时间：" + data.getStone_left_period() + "天");
        }
        WalletsBean.UserStoneBean.StoneBean stoneBean = data.getStone();
        // Fetched outside the null check but written only when a stone is present.
        TextView descTv = (TextView) holder.getView(R.id.descTv);
        if (stoneBean != null) {
            if (!TextUtils.isEmpty(stoneBean.getName())) {
                holder.setText(R.id.nameTv, String.valueOf(stoneBean.getName()));
            }
            ImageView iconIv = (ImageView) holder.getView(R.id.iconIv);
            // `TextSpanUtils` writes the label in `color_999` followed by `cp_perday` in
            // `color_333`.
            descTv.setText(TextSpanUtils.getTextTwoColor("附加原力：", context.getResources().getColor(R.color.color_999), stoneBean.getCp_perday(), context.getResources().getColor(R.color.color_333)));
            GlideUtils.loadCornerImageView(context, iconIv, stoneBean.getCover(), 1);
        }
        TextView allGetGcTv = (TextView) holder.getView(R.id.allGetGcTv);
        // Only 0 gives 启用; any other value shows 使用中. The click listener below is attached in both
        // cases.
        if (data.getIs_used() == 0) {
            allGetGcTv.setText("启用");
        } else {
            allGetGcTv.setText("使用中");
        }
        // Each bind replaces the button's listener, so a recycled row reports the stone it
        // currently shows.
        allGetGcTv.setOnClickListener(view -> {
            if (mYsItemClickListener != null) {
                mYsItemClickListener.onStartClick(data);
            }
        });
        // The first-run guide is shown only on the first item
        if (!GuideUtils.isFirst()) {
            return;
        }
        if (position != 0) {
            return;
        }
        if (GuideUtils.isGetYs()) {
            // Both guides target the button and start 300 ms after binding. When `isGetYs` is
            // true, guide four runs, which has no dismiss hook. Otherwise guide three runs, which
            // triggers a start click when it closes.
            allGetGcTv.postDelayed(() -> showGuideViewFour(allGetGcTv), 300);
        } else {
            allGetGcTv.postDelayed(() -> showGuideView(allGetGcTv, data), 300);
        }

    }

    /**
     * Shared by the button click and by the dismissal of guide three, and checked for null at both
     * places.
     */
    private YsItemClickListener mYsItemClickListener;

    public interface YsItemClickListener {
        void onStartClick(WalletsBean.UserStoneBean data);
    }

    public void setYsItemClickListener(YsItemClickListener ysItemClickListener) {
        mYsItemClickListener = ysItemClickListener;
    }

    /**
     * Guide three uses overlay alpha 150, highlight corner 20 and padding 10. Closing it calls the
     * listener with the bound stone, so dismissing it acts like tapping the button.
     */
    public void showGuideView(View view, WalletsBean.UserStoneBean data) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                if (mYsItemClickListener != null) {
                    mYsItemClickListener.onStartClick(data);
                }
            }

        });
        builder.addComponent(new GuideThreeBottomComponent());
        builder.addComponent(new GuideThreeTopComponent());
        // `show` needs an Activity, hence the cast of `context`.
        builder.createGuide().show((Activity) context);
    }

    /**
     * Guide four uses a lighter alpha of 100, one bottom component and no visibility listener, so
     * dismissing it triggers nothing further.
     */
    public void showGuideViewFour(View view) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view)
                .setAlpha(100)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10);
        builder.addComponent(new GuideFourBottomComponent());
        builder.createGuide().show((Activity) context);
    }

}
