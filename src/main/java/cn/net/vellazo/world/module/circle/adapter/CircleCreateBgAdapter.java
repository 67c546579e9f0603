/*
 * Supplies the background choices shown in a FlowLayout when a circle is created. Each tag
 * inflates a circle_bgcolors_item view and loads the background image into it with a corner value
 * of 2. The TagAdapter selection callbacks draw or clear a check mark in the center view.
 * onSelected also records the chosen background id, which getSelectId reports.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CircleBackgroundBean;
import cn.net.vellazo.world.widget.flowlayout.FlowLayout;
import cn.net.vellazo.world.widget.flowlayout.TagAdapter;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import java.util.List;

/**
 * 一个继承了TagAdapter的Adapter类，添加Tag标签的话，需要写这样一个Adapter
 */
public class CircleCreateBgAdapter extends TagAdapter<CircleBackgroundBean.ListsBean> {
    private Context context;
    public CircleCreateBgAdapter(Context context, List<CircleBackgroundBean.ListsBean> list) {
        super(list);
        this.context=context;
    }

    @Override
    public View getView(FlowLayout parent, int position, CircleBackgroundBean.ListsBean listsBean) {
        RelativeLayout itemView = (RelativeLayout) View.inflate(parent.getContext(), R.layout.circle_bgcolors_item, null);
        ImageView imageView = itemView.findViewById(R.id.imageView);
        GlideUtils.loadCornerImageView(context,imageView,listsBean.getBgUrl(),2);
        return itemView;
    }

    /**
     * Id of the most recently selected background. It stays 0 until onSelected first runs, and
     * unSelected does not reset it.
     */
    private int backgroundid;
    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        ImageView imageViewCenter = view.findViewById(R.id.imageViewCenter);
        // Looks the bean up by position in the adapter's data, so the position must index the list
        // given to the constructor.
        CircleBackgroundBean.ListsBean listsBean = getDatas().get(position);
        backgroundid = listsBean.getId();
        imageViewCenter.setImageResource(R.drawable.ic_check_white_18dp);

    }
    public Integer getSelectId(){
        return backgroundid;
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        ImageView imageViewCenter = view.findViewById(R.id.imageViewCenter);
        // Clears the check mark by setting a transparent drawable on the center view; the
        // background image view is left unchanged.
        imageViewCenter.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
