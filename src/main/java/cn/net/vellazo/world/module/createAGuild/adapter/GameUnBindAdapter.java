/*
 * Shows bound games as icon cells, where an item with id 0 acts as an add cell: it shows the
 * add-photo drawable and hides the unbind label. Other items load their icon and show the label.
 * getIds collects the ids of the real games only, so the add cell never reaches the result.
 */
package cn.net.vellazo.world.module.createAGuild.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GameUnBindAdapter extends BaseQuickAdapter<GameDetailBean, BaseViewHolder> {

    public GameUnBindAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameDetailBean item) {
        ImageView iconIv = helper.getView(R.id.iconIv);
        TextView unBindTv = helper.getView(R.id.unBindTv);
        // Binding sets visibility in both branches so a recycled view never keeps the previous
        // item's state.
        if (item.getId() == 0) {
            unBindTv.setVisibility(View.GONE);
            iconIv.setImageResource(R.drawable.ic_edit_photo_add);
        } else {
            unBindTv.setVisibility(View.VISIBLE);
            GlideUtils.loadCornerImageView(mContext, iconIv, item.getIcon(), 3, 10);
        }
    }

    public List<Integer> getIds() {
        List<Integer> list = new ArrayList<>();
        for (GameDetailBean item : mData) {
            // Skipping id 0 leaves out the add cell; for example, ids [5, 9, 0] give [5, 9].
            if (item.getId() != 0)
                list.add(item.getId());
        }
        return list;
    }
}
