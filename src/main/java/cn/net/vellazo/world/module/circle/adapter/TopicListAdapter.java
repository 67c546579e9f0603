/*
 * Lists circle topics with logo and name in a shared list-row layout. A flag fixed at construction
 * picks one of two looks for every row: a plain arrow, or a remove button and sort handle whose
 * clicks go to the page.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CircleModuleitemBen;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 圈子置顶话题列表；isOnSet 为 true 时（设置页）箭头换成可点的取消置顶和拖动排序图标
 */
public class TopicListAdapter extends BaseQuickAdapter<CircleModuleitemBen, BaseViewHolder> {
    private Context context;
    /**
     * Fixed for the adapter's life, so all rows take the same branch in convert.
     */
    private boolean isOnSet;

    public TopicListAdapter(Context context, boolean isOnSet) {
        super(R.layout.item_common_list);
        this.context = context;
        this.isOnSet = isOnSet;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleModuleitemBen item) {
        helper.setText(R.id.leftCenterTV, item.getName()).setVisible(R.id.leftCenterTV, true);
        helper.setVisible(R.id.leftBigImage, true);
        GlideUtils.loadCornerImageView(context, (ImageView) helper.getView(R.id.leftBigImage), item.getLogo(), GlideUtils.TYPE_CIRCLE_OR_TOPIC_LOGO);
        if (isOnSet) {
            helper.setVisible(R.id.rightNarrow, false);
            helper.setVisible(R.id.rightMinus, true);
            helper.setVisible(R.id.sortImg, true);
            // 取消置顶按钮的点击交给页面的 OnItemChildClickListener
            helper.addOnClickListener(R.id.rightMinus);
        } else {
            // This branch does not touch rightMinus or sortImg, so they keep the visibility the
            // layout gives them.
            helper.setVisible(R.id.rightNarrow, true);
        }
    }
}
