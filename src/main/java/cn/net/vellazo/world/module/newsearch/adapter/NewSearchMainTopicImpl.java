/*
 * Binds the hot-topic section. It sets the section title, copies the bean's topic list, appends a
 * "话题广场 >" entry with id -1, and lays the entries out two per row through
 * NewSearchMainTopicAdapter.
 */
package cn.net.vellazo.world.module.newsearch.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.NewSearchMainBean;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewSearchMainTopicImpl extends AbsBaseViewItem<NewSearchMainBean, BaseViewHolder> {

  @Override
  public void onBindViewHolder(BaseViewHolder holder, NewSearchMainBean item, int pos) {
    RecyclerView recyclerView = holder.getView(R.id.rv_item_new_search);
    TextView titleTv = holder.getView(R.id.tv_item_new_search_main);
    titleTv.setText(context.getResources().getString(R.string.hot_topic));

    recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

    // The bean's list is copied, so binding the same item twice does not add a second "话题广场 >"
    // entry.
    List<NewSearchMainBean.TopicListBean> topicListBeans = new ArrayList<>(item.getTopicLists());
    NewSearchMainBean.TopicListBean topicListBean = new NewSearchMainBean.TopicListBean();
    topicListBean.setTopic_name("话题广场 >");
    topicListBean.setTopic_id(-1);
    // Appending at size() keeps the square link last, and with an empty topic list it is the only
    // cell. getTopicLists must not return null, because copying null into an ArrayList throws.
    topicListBeans.add(topicListBeans.size(), topicListBean);

    // A new adapter is made per bind, so cells from the previous item are dropped.
    recyclerView.setAdapter(new NewSearchMainTopicAdapter(R.layout.item_new_search_main_topic_child, topicListBeans));

  }

  @Override
  public int getViewHolderLayoutId() {
    return R.layout.item_new_search_main_hot;
  }
}
