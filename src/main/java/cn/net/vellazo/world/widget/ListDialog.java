/*
 * Dialog that sets its title, lists the rewards from a MainRewardBean in a vertical RecyclerView,
 * and offers a button to close and one to open the reward page. initContent reads mainRewardBean,
 * which only the two-argument constructor sets.
 */
package cn.net.vellazo.world.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseDialog;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.MainRewardBean;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.RouterUtils;

public class ListDialog extends BaseDialog {

    @BindView(R.id.rv_reward)
    RecyclerView rvReward;
    @BindView(R.id.tv_pt_name)
    TextView mTvPtName;

    private GfanBaseActivity mActivity;

    private MainRewardBean mainRewardBean;

    /**
     * Leaves mainRewardBean null.
     */
    public ListDialog(Context context) {
        super(context);
    }

    /**
     * The context must be a GfanBaseActivity, or the cast throws.
     */
    public ListDialog(Context context, MainRewardBean mainRewardBean) {
        super(context);
        this.mainRewardBean = mainRewardBean;
        mActivity = (GfanBaseActivity) context;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.list_dialog_layout;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initContent() {

        mTvPtName.setText("领取成功");
        rvReward.setLayoutManager(new LinearLayoutManager(mContext));
        // One row per entry of getRewardBeans, using the item layout.
        ListDialogAdapter listDialogAdapter = new ListDialogAdapter(R.layout.list_dialog_item_layout, mainRewardBean.getRewardBeans());
        rvReward.setAdapter(listDialogAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so the window spans the full width with height fitted to its
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_mine_reward)
    public void onTvMineReward() {
        // Opens the reward page with argument 1 and does not dismiss the dialog.
        RouterUtils.getInstance().launchMyReward(1);
    }
}
