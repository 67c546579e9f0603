/*
 * Binds a titled section with a horizontal list whose contents depend on the view mode. GM02 lists
 * gifts through GameGm02ItemImpl, and GM01 lists tasks through GameGm01ItemImpl. A new layout
 * manager and adapter are created on each bind, and any other mode leaves the list's adapter as it
 * was.
 */
package cn.net.vellazo.world.module.game.adapter.item;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.utils.Utils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class GameGmItemImpl extends AbsBaseViewItem<GameDetailBean.TopListBean, BaseViewHolder> {


    @Override
    public void onBindViewHolder(BaseViewHolder holder, GameDetailBean.TopListBean bean, int i) {
        holder.setText(R.id.mTitleTv, bean.getTitle());
        RecyclerView recyclerview = holder.getView(R.id.rcv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // A switch on a String throws NullPointerException if getView_mode returns null.
        switch (bean.getView_mode()) {
            case "GM02":
                JacenRecyclerViewAdapter adapter = new JacenRecyclerViewAdapter(context, bean.getGift_list(), new GameGm02ItemImpl());
                recyclerview.setAdapter(adapter);
                // The tapped gift is stored as the clicked view's tag before the outer holder's
                // onClick runs, so whatever handles that click can read the gift from the view.
                adapter.setClickListener((v, position) -> {
                    v.setTag(adapter.getData(position));
                    holder.onClick(v);
                });
                break;
            case "GM01":
                List<GameDetailBean.TopListBean.TaskListBean> task_list = bean.getTask_list();
                if (!Utils.checkListNotNull(task_list)) {
                    // 无任务时放入一个占位项以显示空视图
                    task_list = new ArrayList<>();
                    GameDetailBean.TopListBean.TaskListBean placeholder = new GameDetailBean.TopListBean.TaskListBean();
                    // Id -1 is the value GameGm01ItemImpl checks to show its empty view instead of
                    // a task.
                    placeholder.id = -1;
                    task_list.add(placeholder);
                }
                recyclerview.setAdapter(new JacenRecyclerViewAdapter(context, task_list, new GameGm01ItemImpl()));
                break;
        }
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.game_item_gm;
    }
}
