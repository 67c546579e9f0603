/*
 * Lets the user unpin a circle's topics and reorder them by dragging, working on a list handed
 * over in the Intent instead of fetching one. Unpinning goes through a confirmation dialog to
 * deleteMark, whose success callback removes the row at the same position. Ending a drag sends the
 * adapter's current order through sortTopic. Both successful changes post the same two EventBus
 * events so the circle screens refresh.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CircleModuleitemBen;
import cn.net.vellazo.world.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.world.eventbus.OnUpdateCircleMainModuleEvent;
import cn.net.vellazo.world.module.circle.adapter.TopicListAdapter;
import cn.net.vellazo.world.module.circle.mvp.CircleTopicContacts;
import cn.net.vellazo.world.module.circle.mvp.CircleTopicPresenter;
import cn.net.vellazo.world.utils.SortItemUtil;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.world.widget.header.CommonListItem;
import cn.net.vellazo.world.widget.header.NavView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置圈子置顶话题列表
 */
public class TopicListOnSetActivity extends GfanBaseActivity<CircleTopicContacts.IView, CircleTopicPresenter> implements CircleTopicContacts.IView {
    int circleId;
    NavView navView;
    RecyclerView topicListRV;
    CommonListItem addTopicCLI;
    /**
     * Created only when the Intent list is non-empty and stays null otherwise, which is why the
     * callbacks check it.
     */
    private TopicListAdapter topicAdapter;
    /**
     * Read from the "topicList" parcelable extra, so it is null if the extra is missing.
     */
    private List<CircleModuleitemBen> topicList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cricle_topic_list;
    }

    @Override
    protected CircleTopicPresenter initPresenter() {
        return new CircleTopicPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        topicListRV.setNestedScrollingEnabled(false);
        topicList = getIntent().getParcelableArrayListExtra("topicList");
        // Hides the manage icon and the add item of the shared layout; this screen only edits the
        // list it was given.
        navView.hideRightImage();
        addTopicCLI.setVisibility(View.GONE);
        // Loading is marked finished right away because opening the screen makes no request.
        showCompleted();
        // With a null or empty list, none of the adapter, click or drag setup runs and the screen
        // stays empty.
        if (Utils.checkListNotNull(topicList)) {
            topicListRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            topicAdapter = new TopicListAdapter(this, true);
            topicListRV.setAdapter(topicAdapter);
            topicAdapter.setNewData(topicList);
            topicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The dialog names the topic at the tapped position. The delete request
                    // carries that same position so onOkDeleteMark can remove the matching row.
                    new PositiveNegativeDialog(TopicListOnSetActivity.this, R.style.dialog, "确认将话题：" + topicList.get(position).getName() + " 取消置顶吗？取消后将无法在圈子内看到。\n", new PositiveNegativeDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (view.getId() == R.id.rightMinus) {
                                // A request is sent only when the user confirms after tapping the
                                // minus child; cancelling just dismisses the dialog.
                                if (confirm && view.getId() == R.id.rightMinus) {
                                    showDialog();
                                    HashMap<String, Object> param = new HashMap<>();
                                    param.put("circleId", circleId);
                                    param.put("moduleType", 1);
                                    param.put("contentId", topicList.get(position).getId());
                                    mPresenter.deleteMark(position, param);
                                }
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("取消置顶话题").show();
                }
            });
            // SortItemUtil gets the RecyclerView and topicList and calls back when a drag starts
            // and ends; bindSort attaches it.
            new SortItemUtil(this, topicListRV, topicList, new SortItemUtil.Listener() {
                @Override
                public void onTouchDown(View view) {
                    // Highlights the dragged row and hides its divider while it moves; onTouchUp
                    // restores both.
                    view.setBackgroundResource(R.drawable.circle_sort_move_bg);
                    view.findViewById(R.id.item_bottom_line).setVisibility(View.GONE);
                }

                @Override
                public void onTouchUp(View view, int position) {
                    view.setBackgroundColor(Color.TRANSPARENT);
                    view.findViewById(R.id.item_bottom_line).setVisibility(View.VISIBLE);
                    if (topicAdapter != null) {
                        HashMap<String, Object> param = new HashMap<>();
                        param.put("circleId", circleId);
                        param.put("moduleType", 1);
                        // The order is taken from the adapter's current data, so it reflects the
                        // rows as they stand after the drag.
                        param.put("topicOrder", mPresenter.getFinalOrder(topicAdapter.getData()));
                        mPresenter.sortTopic(param);
                    }
                }
            }).bindSort();
        }
    }

    @Override
    public void onOkAddMark() {

    }

    @Override
    public void onNotOkAddMark(String msg) {

    }

    @Override
    public void onOkDeleteMark(int position) {
        dismissDialog();
        // Removes the row at the position captured when the dialog was opened.
        if (topicAdapter != null)
            topicAdapter.remove(position);
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        EventBus.getDefault().post(new OnUpdateCircleMainModuleEvent());
    }

    @Override
    public void onNotOkDeleteMark(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onOkGetTopicList(List<CircleModuleitemBen> topicList) {

    }

    @Override
    public void onNotOkGetTopicList(String msg) {

    }

    @Override
    public void onOkSortTopic() {
        // Redraws every row once the presenter reports that sorting succeeded.
        if (topicAdapter != null)
            topicAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        EventBus.getDefault().post(new OnUpdateCircleMainModuleEvent());
    }

    @Override
    public void onNotOkSortTopic(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }
}
