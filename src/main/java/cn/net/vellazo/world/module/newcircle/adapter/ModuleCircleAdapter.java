/*
 * Shows circles as rows with a name, an abstract and a rounded logo. Tapping a row opens that
 * circle's main page through RouterUtils, using the item id. The adapter keeps no state beyond the
 * list held by its base class.
 */
package cn.net.vellazo.world.module.newcircle.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CircleModuleitemBen;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ModuleCircleAdapter extends BaseQuickAdapter<CircleModuleitemBen, BaseViewHolder> {
    public ModuleCircleAdapter(int layoutId, List<CircleModuleitemBen> list) {
        super(layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleModuleitemBen item) {
        helper.setText(R.id.circleName, item.getName());
        helper.setText(R.id.circleDesc, item.getCircleAbstract());
        ImageView cover = helper.getView(R.id.circleLogo);
        GlideUtils.loadCornerImageView(mContext, cover, item.getLogo(), 2);
        // A new listener is set on each bind, so a recycled row always opens the circle it
        // currently shows rather than the one it showed before.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().circleMain(item.getId());
            }
        });
    }
}
