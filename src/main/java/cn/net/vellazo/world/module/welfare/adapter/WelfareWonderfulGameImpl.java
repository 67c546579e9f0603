/*
 * Binds a titled card whose vertical list shows the game entries from data.getDetails(), each
 * rendered by WelfareWonderfulGameItemAdapter. The "查看更多 >" link sends logged-out users to login
 * and otherwise opens the card's redirect URL through RouterUtils with the flag true, the same
 * call the entries make.
 */
package cn.net.vellazo.world.module.welfare.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.WelfareBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.RouterUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class WelfareWonderfulGameImpl extends AbsBaseViewItem<WelfareBean, BaseViewHolder> {
    @Override
    public void onBindViewHolder(BaseViewHolder holder, WelfareBean data, int position) {
        // Null data skips the whole bind, including the click listener.
        if (data == null) {
            return;
        }
        TextView mTitleTV = holder.getView(R.id.welfare_tv_title);
        TextView mMoreTV = holder.getView(R.id.welfare_tv_more);
        mMoreTV.setText("查看更多 >");
        RecyclerView mListRV = holder.getView(R.id.welfare_rv_list);
        mTitleTV.setText(data.getTypeName());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mListRV.setLayoutManager(layoutManager);
        WelfareWonderfulGameItemAdapter mAdapter = new WelfareWonderfulGameItemAdapter(R.layout.welfare_wonderful_game_item_layout);
        // A new adapter is built on every bind, and setNewData hands it this card's details as its
        // list.
        mAdapter.setNewData(data.getDetails());
        mListRV.setAdapter(mAdapter);
        mMoreTV.setOnClickListener(view -> {
            // Login is checked at tap time, not at bind time, so a login made after binding still
            // counts.
            if (!UserInfoControl.isLogin()) {
                RouterUtils.getInstance().launchLogin();
                return;
            }
            RouterUtils.getInstance().intentPage(data.getRedirectUrl(), true);
        });
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.welfare_details_layout;
    }
}
