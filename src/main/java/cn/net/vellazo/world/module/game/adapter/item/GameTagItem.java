/*
 * Binds one tag cell in the four-column grid that GameTagItemImpl builds: the tag name, passed
 * through Utils.isEmptyStr, and the tag icon, loaded by GlideUtils.loadNormalImageView. It reads
 * the bean's public tag_name and icon fields directly, and the parent adapter handles taps.
 */
package cn.net.vellazo.world.module.game.adapter.item;

import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.TagGameBean;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class GameTagItem extends AbsBaseViewItem<TagGameBean, BaseViewHolder> {


    @Override
    public int getViewHolderLayoutId() {
        return R.layout.game_tab_tag_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, TagGameBean data, int position) {
        holder.setText(R.id.titleTv, Utils.isEmptyStr(data.tag_name));
        final ImageView iconIv = (ImageView) holder.getView(R.id.iconIv);
        GlideUtils.loadNormalImageView(context,iconIv,data.icon,3);

    }

}
