/*
 * Shows topic names in a grid. An entry with id -1 is drawn in an accent color and opens the topic
 * square; every other entry opens its own topic page.
 */
package cn.net.vellazo.world.module.newsearch.adapter;

import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.NewSearchMainBean;
import cn.net.vellazo.world.utils.RouterUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewSearchMainTopicAdapter extends BaseQuickAdapter<NewSearchMainBean.TopicListBean, BaseViewHolder> {

  NewSearchMainTopicAdapter(int layoutResId, List<NewSearchMainBean.TopicListBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, NewSearchMainBean.TopicListBean item) {
    TextView itemTv = helper.getView(R.id.tv_item_new_search_main_topic_name);
    itemTv.setText(item.getTopic_name());
    // The color is set in both branches, so a recycled cell does not keep the accent color from an
    // entry it held before.
    if (item.getTopic_id() == -1) {
      itemTv.setTextColor(mContext.getResources().getColor(R.color.gfan_color_00B4B4));
    } else {
      itemTv.setTextColor(mContext.getResources().getColor(R.color.gfan_color_000000));
    }
    helper.itemView.setOnClickListener(v -> {
      // -1 is the marker id that NewSearchMainTopicImpl gives the trailing entry.
      if (item.getTopic_id() == -1) {
        RouterUtils.getInstance().gotoTopicSquare();
      } else {
        RouterUtils.getInstance().gotoNewTopicPage(item.getTopic_id());
      }
    });
  }

}
