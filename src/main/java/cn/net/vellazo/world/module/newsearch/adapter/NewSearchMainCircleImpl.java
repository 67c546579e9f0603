/*
 * Binds the hot-circle section. It sets the section title, copies the bean's circle list, appends
 * an entry named "更多圈子 >" with id -1, and shows the result in a two-column grid through
 * NewSearchMainCircleAdapter.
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

public class NewSearchMainCircleImpl extends AbsBaseViewItem<NewSearchMainBean, BaseViewHolder> {

  @Override
  public void onBindViewHolder(BaseViewHolder holder, NewSearchMainBean item, int pos) {
    RecyclerView recyclerView = holder.getView(R.id.rv_item_new_search);
    TextView titleTv = holder.getView(R.id.tv_item_new_search_main);
    titleTv.setText(context.getResources().getString(R.string.hot_circle));
    // The sentinel is added to a copy of the bean's list, so a rebind of the same item does not
    // append another "more" entry.
    List<NewSearchMainBean.CircleListBean> circleListBeans = new ArrayList<>(item.getCircleLists());
    NewSearchMainBean.CircleListBean circleListBean = new NewSearchMainBean.CircleListBean();
    circleListBean.setCircleName("更多圈子 >");
    circleListBean.setCircle_id(-1);
    // Adding at index size() appends, so the extra entry is always the last cell. For example,
    // four circles give five cells, and the fifth starts a third row.
    circleListBeans.add(circleListBeans.size(), circleListBean);

    // A fresh layout manager and adapter are built on each bind, so the nested grid shows only the
    // current item's circles.
    recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    recyclerView.setAdapter(new NewSearchMainCircleAdapter(R.layout.item_new_search_main_circle_child, circleListBeans));
  }

  @Override
  public int getViewHolderLayoutId() {
    // The topic section uses the same layout and looks up the same title and list ids.
    return R.layout.item_new_search_main_hot;
  }
}
