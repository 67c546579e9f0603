/*
 * Runs a group's management screen. initViews reads the group id, circle id and owner flag from
 * the launch data Uri, sets up a four-column member grid, and shows the ban-send row only for the
 * circle owner. Every onResume calls getData, which sends groupId to GroupManagePresenter. The
 * reply comes back through onOkGetGroupManageInfo, which fills the grid, or
 * onNotOkGetGroupManageInfo. Tapping a member opens that member's user center by uid.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.GroupManageBean;
import cn.net.vellazo.world.bean.UserPermissBean;
import cn.net.vellazo.world.module.circle.adapter.GroupManageTopUserAdapter;
import cn.net.vellazo.world.module.circle.mvp.GroupManageContacts;
import cn.net.vellazo.world.module.circle.mvp.GroupManagePresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.header.CommonListItem;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupManageActivity extends GfanBaseActivity<GroupManageContacts.IView, GroupManagePresenter>
        implements GroupManageContacts.IView {

    RecyclerView rvGroupUser;

    CommonListItem cliGroupBanSend;

    TextView tvExitGroup;

    /**
     * Taken from the Uri's "groupId" query parameter. It stays 0 when the parameter is absent or
     * fails Utils.isNumber, and it is the only key getData sends.
     */
    private long groupId;
    /**
     * Holds the last member list received. The item click handler reads from it, so a tapped
     * position maps onto the list most recently shown.
     */
    private List<GroupManageBean.CircleLeaguerListBean> topUserList;
    private GroupManageBean groupManageBean;
    private GroupManageTopUserAdapter groupManageTopUserAdapter;
    private long circleId;
    /**
     * True only when the Uri's "isCircleOwner" value is "true", in any letter case. It decides
     * whether the ban-send row is visible.
     */
    private boolean isCircleOwner;
    private UserPermissBean userPermissBean;

    @Override
    protected GroupManagePresenter initPresenter() {
        return new GroupManagePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_manage;
    }


    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        Uri uri = getIntent().getData();
        String dataStr = getIntent().getDataString();
        // With no data Uri all three fields keep their defaults of 0, 0 and false. Each contains
        // check tests the whole Uri string, so a key name found anywhere in it still leads to a
        // lookup whose value must then pass the checks below.
        if (uri != null && !TextUtils.isEmpty(dataStr)) {
            if (dataStr.contains("groupId")) {
                String groupIdStr = uri.getQueryParameter("groupId");
                if (Utils.isNumber(groupIdStr)) {
                    groupId = Long.valueOf(groupIdStr);
                }
            }
            if (dataStr.contains("circleId")) {
                String circleIdStr = uri.getQueryParameter("circleId");
                if (Utils.isNumber(circleIdStr)) {
                    // The parsed text goes through Long.valueOf, matching the long field.
                    circleId = Long.valueOf(circleIdStr);
                }
            }
            if (dataStr.contains("isCircleOwner")) {
                String isCircleOwnerStr = uri.getQueryParameter("isCircleOwner");
                // Boolean.valueOf gives false for null or for any text other than "true", so
                // values such as "1" or "yes" keep the owner row hidden.
                isCircleOwner = Boolean.valueOf(isCircleOwnerStr);
            }
        }

        groupManageTopUserAdapter = new GroupManageTopUserAdapter();
        rvGroupUser.setLayoutManager(new GridLayoutManager(this, 4));
        rvGroupUser.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // indent the first column of the grid
                if (parent.getChildLayoutPosition(view) % 4 == 0) {
                    // Positions 0, 4, 8 and so on get a 35-pixel left offset. This matches the
                    // span count of 4 set above.
                    outRect.left = 35;
                }
            }
        });
        rvGroupUser.setAdapter(groupManageTopUserAdapter);

        // This is decided once from the Uri flag. Later info replies do not change the row's
        // visibility.
        if (isCircleOwner) {
            cliGroupBanSend.setVisibility(View.VISIBLE);
        } else {
            cliGroupBanSend.setVisibility(View.GONE);
        }
    }

    /**
     * 重点就在于要在onResume的时候去重新network拉网络数据
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }


    @Override
    public void getData() {
        super.getData();
        // groupId goes in as a boxed Long, while GroupUserActivity sends its groupId as a string.
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        mPresenter.getGroupManageInfo(map);

    }

    @Override
    public void onOkGetGroupManageInfo(GroupManageBean groupManageBean) {
        showCompleted();
        this.groupManageBean = groupManageBean;
        if (this.groupManageBean != null) {
            topUserList = this.groupManageBean.getCircleLeaguerList();
            // An empty or null member list clears the adapter's previous data and shows
            // no "no data" state.
            if (Utils.checkListNotNull(topUserList)) {
                groupManageTopUserAdapter.setNewData(topUserList);
                // The listener is replaced on each successful load. It looks up topUserList at tap
                // time, so tapping position 2 opens the uid of the third member in the latest
                // list.
                groupManageTopUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        RouterUtils.getInstance().gotoUserCenter(GroupManageActivity.this, topUserList.get(position).getUid());
                    }
                });
            } else {
                groupManageTopUserAdapter.setNewData(null);
            }
        } else {
            // A null reply shows the no-data view with this fixed text and leaves the adapter
            // holding what it showed before.
            showNoData("暂无数据");
        }
    }

    @Override
    public void onNotOkGetGroupManageInfo(String msg) {
        // On failure the grid keeps its previous contents, and only the server message is toasted.
        showCompleted();
        ToastUtil.showToast(this, msg);
    }
}
