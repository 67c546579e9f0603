/*
 * Shows the claimed gifts in a vertical `RecyclerView`, and lets the user close it or go on to
 * sharing. `initContent` creates the adapter that `setData` fills, so `setData` must only run
 * after it; `GiftReciverDialog` calls `show()` before `setData`.
 */
package cn.net.vellazo.world.module.unionGift.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseDialog;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.unionGift.adapter.GiftResultAdapter;
import cn.net.vellazo.world.module.unionGift.bean.UnionGiftBean;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.RouterUtils;

import java.util.List;

public class GiftResultDialog extends BaseDialog {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    GiftResultAdapter adapter;

    public GiftResultDialog(Context context) {
        super(context);
    }

    @Override
    protected void initContent() {
        adapter = new GiftResultAdapter(R.layout.union_gift_result_item_layout);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.union_gift_result_dialog;
    }

    @OnClick({R.id.cancelBtn, R.id.closeIv})
    void onComplement() {
        dismiss();
    }

    @OnClick(R.id.sureBtn)
    void onShare() {
        // Auth status 0 or 2 sends the user to ID verification; any other value opens sharing with
        // the first listed gift. Both `GiftReciverDialog` paths add at least one result before
        // showing this dialog.
        if (UserInfoControl.getUserAuthStatus() == 0 || UserInfoControl.getUserAuthStatus() == 2) {
            RouterUtils.getInstance().launchMineIdVerified();
        } else {
            RouterUtils.getInstance().launchUnionGiftShare(adapter.getData().get(0));
        }
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        // This dialog sends no requests, so it has no presenter.
        return null;
    }

    public void setData(List<UnionGiftBean.GiftBean> results) {
        adapter.setNewData(results);
    }
}
