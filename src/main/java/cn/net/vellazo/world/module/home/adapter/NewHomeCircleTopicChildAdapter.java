/*
 * Binds topic entries, supplied with their list at construction, into rows with a type icon on the
 * left and the title. Tapping a row opens the entry's jump URL.
 */
package cn.net.vellazo.world.module.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.NewHomeCircleTopBean;
import cn.net.vellazo.world.utils.RouterUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：新的首页适配器
 */

public class NewHomeCircleTopicChildAdapter extends BaseQuickAdapter<NewHomeCircleTopBean.TopicBean.TopicListBean, BaseViewHolder> {


    public NewHomeCircleTopicChildAdapter(int layoutResId, List<NewHomeCircleTopBean.TopicBean.TopicListBean> dataList) {
        super(layoutResId, dataList);
    }


    @Override
    protected void convert(BaseViewHolder holder, NewHomeCircleTopBean.TopicBean.TopicListBean item) {

        ImageView iv_item_new_home_circle_topic_child_left =  holder.getView(R.id.iv_item_new_home_circle_topic_child_left);
        TextView tv_item_new_home_circle_topic_child_name = holder.getView(R.id.tv_item_new_home_circle_topic_child_name);

        // Type "1", "2" and "3" choose the normal, recommend and hot icons. Any other value clears
        // the icon.
        String type = item.getType();

        if(TextUtils.equals("1",type)){
            iv_item_new_home_circle_topic_child_left.setImageResource(R.drawable.ic_topic_left_normal);
        }else if(TextUtils.equals("2",type)){
            iv_item_new_home_circle_topic_child_left.setImageResource(R.drawable.ic_topic_left_recommend);
        }else if(TextUtils.equals("3",type)){
            iv_item_new_home_circle_topic_child_left.setImageResource(R.drawable.ic_topic_left_hot);
        }else{
            // Clearing is needed because rows are recycled; without it an untyped topic would keep
            // the previous row's icon.
            iv_item_new_home_circle_topic_child_left.setImageDrawable(null);
        }

        tv_item_new_home_circle_topic_child_name.setText(item.getTitle());

        // Each bind replaces the row's listener, so a tap always follows the item currently bound.
        holder.itemView.setOnClickListener((v) -> {
            RouterUtils.getInstance().intentPage(item.getJumpUrl());
        });

    }
}
