/*
 * Binds the "my circles" row of the new home page: a titled horizontal strip of the user's
 * circles, with a link to the circle picker. Each bind builds a fresh layout manager and child
 * adapter over the bean's circle list. Clicking a child removes that circle from LikeManager's
 * index and from the same list object the adapter holds, and the row container is hidden once that
 * list is empty.
 */
package cn.net.vellazo.world.module.home.newhomecircle;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.NewHomeCircleTopBean;
import cn.net.vellazo.world.module.home.adapter.NewHomeCircleChildAdapter;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Utils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.List;

public class NewHomeCircleCircleImpl extends AbsBaseViewItem<NewHomeCircleTopBean, BaseViewHolder> {
    @Override
    public int getViewHolderLayoutId() {
        return R.layout.item_new_home_circle_my_circle;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, NewHomeCircleTopBean data, int adapterPosition) {
        NewHomeCircleTopBean.CircleBean circle = data.getCircle();
        if (null != circle) {
            TextView tvName = holder.getView(R.id.tv_item_new_home_circle_circle_name);
            final RelativeLayout rlContainer = holder.getView(R.id.rl);
            // Shown again on every bind because a click during an earlier bind may have hidden it.
            rlContainer.setVisibility(View.VISIBLE);
            TextView tvMore = holder.getView(R.id.tv_item_new_home_circle_circle_more);
            RecyclerView recyclerView = holder.getView(R.id.rv_item_new_home_circle_circle_list);


            tvName.setText(circle.getModuleName());
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            // Kept final so the click listener removes from the very list that the child adapter
            // was given.
            final List<NewHomeCircleTopBean.CircleBean.CircleListBean> circleList = circle.getCircleList();
            final NewHomeCircleChildAdapter newHomeCircleChildAdapter = new NewHomeCircleChildAdapter(R.layout.home_concern_header_no_login_circle_item);
            newHomeCircleChildAdapter.setNewData(circleList);
            recyclerView.setAdapter(newHomeCircleChildAdapter);
            newHomeCircleChildAdapter.setmItemClickListener(new NewHomeCircleChildAdapter.ItemClickListener() {
                @Override
                public void OnItemClick(int position) {
                    // The position comes from the child adapter; the id is read before removal,
                    // since afterwards that index points to the next circle.
                    LikeManager.getInstance().delIndexCircle(circleList.get(position).get_id());
                    circleList.remove(position);
                    if (!Utils.checkListNotNull(circleList)) {
                        rlContainer.setVisibility(View.GONE);
                    } else {
                        rlContainer.setVisibility(View.VISIBLE);
                    }

                }
            });
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to Activity, so this item must be used in an adapter
                    // created with an Activity context.
                    RouterUtils.getInstance().launchSelectCircle(((Activity)context), true);
                }
            });

        }
    }
}
