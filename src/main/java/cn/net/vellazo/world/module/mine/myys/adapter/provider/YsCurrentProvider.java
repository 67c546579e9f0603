/*
 * Renders the current-stones row: a nested vertical list whose toggle switches between the first
 * three stones and the full list. Start clicks from the nested adapter are forwarded with this
 * row's outer position.
 */
package cn.net.vellazo.world.module.mine.myys.adapter.provider;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.module.mine.myys.adapter.YsCurrentAdapter;
import cn.net.vellazo.world.module.mine.myys.bean.MyYsBean;
import cn.net.vellazo.world.module.mine.myys.impl.YsItemClickListener;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.iswsc.view.animation.AnimationUtil;

import java.util.ArrayList;
import java.util.List;

public class YsCurrentProvider extends BaseItemProvider<MyYsBean, BaseViewHolder> {
    YsItemClickListener mYsItemClickListener;

    @Override
    public void convert(BaseViewHolder helper, MyYsBean data, int position) {
        TextView expendTv = helper.getView(R.id.expendTv);
        View expendLl = helper.getView(R.id.expendLl);
        View iconIv = helper.getView(R.id.iconIv);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and adapter are created on every bind, so no expand state or nested
        // scroll survives a rebind.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));

        YsCurrentAdapter ysCurrentAdapter = new YsCurrentAdapter(R.layout.ys_item_list_current);

        recyclerView.setAdapter(ysCurrentAdapter);

        // Shared by reference with the expanded view; a null list throws at size() below.
        List<WalletsBean.UserStoneBean> allStones = data.data;

        // collapsed list: the first three items when there are more than three
        List<WalletsBean.UserStoneBean> collapsedStones = new ArrayList<>();
        // With three or fewer items collapsedStones holds them all, so the collapsed view shows
        // every item.
        if (allStones.size()>3){
            for (int i=0;i<3;i++){
                collapsedStones.add(allStones.get(i));
            }
        } else {
            collapsedStones.addAll(allStones);
        }
        ysCurrentAdapter.setYsItemClickListener((groupPosition, layoutPosition, item) -> {
            if (mYsItemClickListener != null) {
                // Replaces the nested adapter's group position 0 with this row's position in the
                // outer list.
                mYsItemClickListener.onStartClick(position, layoutPosition, item);
            }
        });
        ysCurrentAdapter.setNewData(collapsedStones);
        // Always true right after setNewData(collapsedStones), so each bind opens in the expanded
        // state with the full list.
        if (ysCurrentAdapter.getData().size()==collapsedStones.size()){
            ysCurrentAdapter.setNewData(allStones);
            expendTv.setText(R.string.ys_pack_up);
            AnimationUtil.rotate(iconIv,180);
        }
        // The toggle compares sizes to decide. With 5 stones, showing 3 expands to 5 and rotates
        // the icon by 180; showing 5 collapses back to 3. With three or fewer stones both lists
        // are the same size, so every click takes the expand branch.
        expendLl.setOnClickListener(view -> {

            if (ysCurrentAdapter.getData().size()==collapsedStones.size()){
                ysCurrentAdapter.setNewData(allStones);
                expendTv.setText(R.string.ys_pack_up);
                AnimationUtil.rotate(iconIv,180);
            }else {
                ysCurrentAdapter.setNewData(collapsedStones);
                expendTv.setText(R.string.ys_expend);
                // Collapsing rotates the icon by 360, while expanding rotates it by 180.
                AnimationUtil.rotate(iconIv,360);
            }
        });
    }

    public void setYsItemClickListener(YsItemClickListener mYsItemClickListener) {
        this.mYsItemClickListener = mYsItemClickListener;
    }

    @Override
    public int viewType() {
        return MyYsBean.TYPE_CONTENT;
    }

    @Override
    public int layout() {
        return R.layout.ys_item_current_ys_list;
    }
}
