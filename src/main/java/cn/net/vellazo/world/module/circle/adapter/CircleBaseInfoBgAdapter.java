/*
 * Builds one FlowLayout tag per background entry, each showing a rounded thumbnail of that entry's
 * image. When the layout selects a tag, the adapter stores the entry's id, puts a check icon on
 * the tag, loads the same image into the shared top image view and posts the image address on the
 * default EventBus. Unselecting only clears the check icon and does not reset the stored id, so
 * getSelectId reports the entry from the most recent onSelected call.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CEBaseinfoBean;
import cn.net.vellazo.world.eventbus.BgSelectColorEB;
import cn.net.vellazo.world.widget.flowlayout.FlowLayout;
import cn.net.vellazo.world.widget.flowlayout.TagAdapter;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 圈子基本资料页的背景选择：选中一项时在顶部图预览该背景，并通过 BgSelectColorEB 把它的地址交给页面作为封面
 */
public class CircleBaseInfoBgAdapter extends TagAdapter<CEBaseinfoBean.ListBean> {
    private Context context;
    private ImageView topImage;
    /**
     * Written only in onSelected and never reset.
     */
    private int backgroundid;

    public CircleBaseInfoBgAdapter(Context context, List<CEBaseinfoBean.ListBean> list, ImageView topImage) {
        super(list);
        this.context = context;
        this.topImage = topImage;
    }

    @Override
    public View getView(FlowLayout parent, int position, CEBaseinfoBean.ListBean listBean) {
        // The item is inflated without a parent, so the FlowLayout attaches it itself; the
        // layout's root must be a RelativeLayout or the cast fails.
        RelativeLayout itemView = (RelativeLayout) View.inflate(parent.getContext(), R.layout.circle_bgcolors_item, null);
        ImageView imageView = itemView.findViewById(R.id.imageView);
        GlideUtils.loadCornerImageView(context, imageView, listBean.getBgUrl(), 2);
        return itemView;
    }

    @Override
    public void onSelected(int position, View view) {
        // The base class call runs first, then this adapter's own marking.
        super.onSelected(position, view);
        ImageView imageViewCenter = view.findViewById(R.id.imageViewCenter);
        // Position indexes the list given to the constructor, so it must match the order the tags
        // were built in.
        CEBaseinfoBean.ListBean listBean = getDatas().get(position);
        backgroundid = listBean.getId();
        imageViewCenter.setImageResource(R.drawable.ic_check_white_18dp);
        GlideUtils.loadCornerImageView(context, topImage, listBean.getBgUrl(), 2);
        // The page receives the address of the chosen image, not its id; the id is read back
        // through getSelectId.
        EventBus.getDefault().post(new BgSelectColorEB(listBean.getBgUrl()));
    }

    /**
     * 选中背景的 id，未选时为 0
     */
    public Integer getSelectId() {
        return backgroundid;
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        ImageView imageViewCenter = view.findViewById(R.id.imageViewCenter);
        // A transparent drawable hides the check icon while the item view stays in place.
        imageViewCenter.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
