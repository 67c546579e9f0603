/*
 * Shows media entries as a round logo with a name. Tapping one hands the entry's source URL to
 * RouterUtils.intentPage. The adapter keeps no state beyond the list held by its base class.
 */
package cn.net.vellazo.world.module.newcircle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CircleModuleitemBen;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ModuleMediaAdapter extends BaseQuickAdapter<CircleModuleitemBen, BaseViewHolder> {
    public ModuleMediaAdapter(int layoutId, List<CircleModuleitemBen> list) {
        super(layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleModuleitemBen item) {
        ImageView cover = helper.getView(R.id.appLogo);
        TextView name = helper.getView(R.id.appName);
        GlideUtils.loadCircleImage(mContext, item.getLogo(), cover, true);
        name.setText(item.getName());

        // The listener is replaced on every bind, so the item it captures always matches the row
        // on screen.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().intentPage(item.getSourceUrl());
            }
        });
    }

}
