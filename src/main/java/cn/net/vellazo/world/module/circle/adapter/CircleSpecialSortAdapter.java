/*
 * Binds sortable theme entries into the shared item_common_list row, showing the sort image and
 * the theme name.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.SpcialSortBean;
import cn.net.vellazo.world.utils.ScreenTools;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CircleSpecialSortAdapter extends BaseQuickAdapter<SpcialSortBean, BaseViewHolder> {

    public CircleSpecialSortAdapter(@Nullable List<SpcialSortBean> data) {
        super(R.layout.item_common_list, data);
    }

    /**
     * A single LayoutParams instance is shared by every row's title view, giving each a 39dp left
     * margin and vertical centering. Changing it changes all rows at once.
     */
    private RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    {
        rlp.leftMargin = ScreenTools.dip2px(mContext, 39);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpcialSortBean item) {
        helper.setVisible(R.id.sortImg,true);
        helper.setText(R.id.leftCenterTV, item.getThemeName());
        // Replacing the params overrides whatever placement the shared row layout gives
        // leftCenterTV.
        helper.getView(R.id.leftCenterTV).setLayoutParams(rlp);
        helper.getView(R.id.leftCenterTV).setVisibility(View.VISIBLE);
    }
}
