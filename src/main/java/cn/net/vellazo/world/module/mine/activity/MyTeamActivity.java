/*
 * Shows the user's team: a member count, a help link and a member list that can be sorted by time
 * or by reward. init first requests the team info, then the first page of members. The chosen sort
 * is kept in OrderBy and sent as "order_by" with every page request. Picking a new order from the
 * drop-down under tvMyPrize reloads the list through getData. The arrow icon on tvMyPrize points
 * up while the popup is open and down after it is dismissed.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MyTeamBean;
import cn.net.vellazo.world.bean.MyTeamBeanInfo;
import cn.net.vellazo.world.module.mine.adapter.MyTeamMembersAdapter;
import cn.net.vellazo.world.module.mine.mvp.MyTeamContacts;
import cn.net.vellazo.world.module.mine.mvp.MyTeamPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.header.NavView;
import cn.net.vellazo.world.widget.popwindow.SpinerPopWindow;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p> 我的团队 </p>
 */
public class MyTeamActivity extends BaseRecycleViewActivity<MyTeamContacts.IView, MyTeamPresenter, MyTeamMembersAdapter, MyTeamBean> implements MyTeamContacts.IView {
    @BindView(R.id.nav_title)
    NavView navTitle;

    @BindView(R.id.tv_my_prize)
    TextView tvMyPrize;

    @BindView(R.id.tv_member_count)
    TextView tvMemberCount;

    /**
     * Help link taken from the team info reply. It is null until that reply arrives, and the right
     * nav button opens it.
     */
    private String teamRule;

    /**
     * Sort index from 0 to 3, in the same order as the entries in mListDatas; it defaults to 0.
     */
    private int OrderBy;

    @Override
    public void init() {
        super.init();

        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        enableSliding = true;
        initView();
        getDataInfo();
        getData();

    }

    private void getDataInfo() {
        HashMap<String, Object> mParams = new HashMap<>();
        mPresenter.getTeamInfo(mParams);
    }


    private void initView() {
        navTitle.getRightTv()
                .setText("团队说明");
        navTitle.getRightTv()
                .setTextSize(14);
        navTitle.getRightTv()
                .setTextColor(
                        getResources()
                                .getColor(R.color.gfan_color_999999));
        navTitle.getRightTv()
                .setVisibility(View.VISIBLE);
        // The lambda reads teamRule only when clicked, so a link that arrives after setup is still
        // used.
        navTitle.getRightTv()
                .setOnClickListener(view -> RouterUtils.getInstance()
                        .intentPage(teamRule));

        //init list view
        LinearLayoutManager layoutManager = new LinearLayoutManager(this
                , LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new MyTeamMembersAdapter(R.layout.mine_my_team_item);
        init(mAdapter);

        //初始化数据
        initPopWindowData();

        //init PopWindow
        mSpinerPopWindow = new SpinerPopWindow<>(MyTeamActivity.this,
                mListDatas, itemClickListener);
        // The popup built above reads mListDatas, so initPopWindowData has to run before it. The
        // dismiss listener resets the arrow icon however the popup closes.
        mSpinerPopWindow.setOnDismissListener(dismissListener);


    }


    /**
     * The position of each entry is the order_by value sent when it is picked.
     */
    private void initPopWindowData() {
        mListDatas = new ArrayList<>();
        mListDatas.add("按时间倒序");
        mListDatas.add("按时间正序");
        mListDatas.add("按奖励倒序");
        mListDatas.add("按奖励正序");
    }

    private List<String> mListDatas;

    private SpinerPopWindow<String> mSpinerPopWindow;

    /**
     * From API 24 on, the popup height is set to the space between tvMyPrize's bottom edge and the
     * screen bottom. For example, on a 1920 px screen with the label ending at 400, the height is
     * 1520.
     */
    void getShowPopwindow() {

        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            tvMyPrize.getGlobalVisibleRect(rect);
            int h = tvMyPrize.getResources()
                    .getDisplayMetrics().heightPixels - rect.bottom;
            mSpinerPopWindow.setHeight(h);
            mSpinerPopWindow.showAsDropDown(tvMyPrize);
        } else {
            mSpinerPopWindow.showAsDropDown(tvMyPrize);
        }
        // Switches the arrow to point up while the popup is open.
        setTextImage(R.drawable.msg_pull_up);

    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            // Dismissing the popup fires dismissListener, which sets the arrow back to drop-down.
            mSpinerPopWindow.dismiss();
            mSpinerPopWindow.setSelectItem(position);

            // Each of the four entries maps to the same number; any other position falls back to
            // 0.
            switch (position) {

                case 0:
                    OrderBy = 0;
                    break;

                case 1:
                    OrderBy = 1;
                    break;

                case 2:
                    OrderBy = 2;
                    break;

                case 3:
                    OrderBy = 3;
                    break;

                default:
                    OrderBy = 0;
                    break;
            }

            // Reloads the list from the first page with the new order.
            getData();

            tvMyPrize.setText("我的奖励");
        }

    };

    private PopupWindow.OnDismissListener dismissListener = () -> setTextImage(R.drawable.msg_drop_down);

    void sortPrize() {

    }


    private void setTextImage(int resource) {
        Drawable drawable = getResources().getDrawable(resource);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
        tvMyPrize.setCompoundDrawables(null, null, drawable, null);
    }


    @Override
    public void getData() {
        super.getData();
        showLoading();

        Map<String, Object> mParams = new HashMap<>();
        // The current sort goes with every first-page and load-more request, so all pages use the
        // same order.
        mParams.put("order_by", OrderBy);

        mPresenter.getMyTeamMembersList(mParams);

    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("order_by", OrderBy);
        mPresenter.getMoreMyTeamMembersList(mParams);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_team_layout;
    }

    @Override
    protected MyTeamPresenter initPresenter() {
        return new MyTeamPresenter(this);
    }

    @Override
    public void onSuccessMyMenbers(BaseResponse<List<MyTeamBean>> data) {

        showCompleted();
        refreshCompleted();

        if (Utils.checkListNotNull(data.getResult())) {
            mAdapter.setNewData(data.getResult());
        } else {
            showNoData("暂无数据～");
            // With no members, the empty view is shown and a touch listener that returns true
            // takes every touch on that view.
            mLoadViewNl.setOnTouchListener((view, motionEvent) -> true);
        }

    }

    @Override
    public void onFailMyMenbers(BaseResponse<List<MyTeamBean>> data) {
        showCompleted();
        refreshCompleted();
        showError(data.getErrorMsg());

    }

    @Override
    public void onSuccessMyMenbersInfo(BaseResponse<MyTeamBeanInfo> data) {
        // A null response is ignored, so the count and help link keep their previous values.
        if (data == null) {
            return;
        }
        MyTeamBeanInfo menberInfo = data.getResult();

        // Shows the count inside fixed text; a count of 12 shows as "成员人数：12位".
        tvMemberCount.setText("成员人数：" + menberInfo.getMember_count() + "位");
        teamRule = menberInfo.getHelp_url();
    }

    @Override
    public void onFailMyMenbersInfo(BaseResponse<MyTeamBeanInfo> data) {

    }

    @Override
    public void onSuccessMoreMyMenbers(BaseResponse<List<MyTeamBean>> data) {

        showCompleted();
        loadCompleted();

        // An empty page counts as the end of the list; nothing is appended and a toast is shown.
        if (Utils.checkListNotNull(data.getResult())) {
            mAdapter.addData(data.getResult());
        } else {
            ToastUtil.showToast(this, "没有更多数据了～");
        }

    }

    @Override
    public void onFailMoreMyMenbers(BaseResponse<List<MyTeamBean>> data) {

        showCompleted();
        loadCompleted();

    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {

    }

    @Override
    public void onRefreshError(String msg) {

    }

    @Override
    public void onLoadSuccess(BaseResponse data) {

    }

    @Override
    public void onLoadError(String msg) {

    }

}
