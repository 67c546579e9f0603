/*
 * Shows the topics pinned to a circle module, lets the user add one through a topic search, and
 * opens the manage screen from the nav bar's right icon. Data flows through CircleTopicPresenter:
 * getData requests the list on every resume, and onOkGetTopicList stores it in topicList and gives
 * it to the adapter. addMark followed by onOkAddMark reloads the list and posts two EventBus
 * events so other screens update. topicList is the state both click handlers read.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CircleModuleitemBen;
import cn.net.vellazo.world.bean.TopicTagBean;
import cn.net.vellazo.world.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.world.eventbus.OnUpdateCircleMainModuleEvent;
import cn.net.vellazo.world.module.circle.adapter.TopicListAdapter;
import cn.net.vellazo.world.module.circle.mvp.CircleTopicContacts;
import cn.net.vellazo.world.module.circle.mvp.CircleTopicPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.header.CommonListItem;
import cn.net.vellazo.world.widget.header.NavView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 圈子话题列表
 */
public class TopicListActivity extends GfanBaseActivity<CircleTopicContacts.IView, CircleTopicPresenter> implements CircleTopicContacts.IView {
    /**
     * Filled from the Intent by ARouter injection in initViews. topicModuleId selects which
     * module's topics are fetched, and circleId is sent when adding or managing topics.
     */
    int topicModuleId;
    int circleId;
    /**
     * Assigned by the view binding, so it is null before binding and after unbind.
     */
    NavView navView;
    RecyclerView topicListRV;
    CommonListItem addTopicCLI;
    private TopicListAdapter topicAdapter;
    /**
     * Starts empty so item clicks and the manage icon have a list before the first response;
     * onOkGetTopicList replaces it.
     */
    private List<CircleModuleitemBen> topicList = new ArrayList<>();
    private TopicTagBean tagBean;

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
        // Injection must run before getData in onResume, because that request reads topicModuleId.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        topicListRV.setNestedScrollingEnabled(false);
        topicListRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        topicAdapter = new TopicListAdapter(this, false);
        topicListRV.setAdapter(topicAdapter);
        navView.getRightIV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the circle id and the currently loaded list to the manage screen.
                RouterUtils.getInstance().gotoCircleTopicListOnSet(circleId, topicList);
            }
        });
        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes topicList, the list last given to the adapter, so the tapped
                // row maps to its topic id.
                RouterUtils.getInstance().gotoTopicMainPage(topicList.get(position).getId());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RouterUtils.REQUEST_TOPIC_SEARCH) {
            try {
                // Any exception while reading the returned topic, including one from a null
                // Intent, is printed, and no request is sent.
                tagBean = data.getBundleExtra("bundle").getParcelable("topic");
                if (tagBean != null) {
                    showDialog();
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("contentId", tagBean.getTopic_id());
                    param.put("circleId", circleId);
                    // moduleType is 1 in every topic request in these screens.
                    param.put("moduleType", 1);
                    mPresenter.addMark(param);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume reloads the list after returning from the manage screen or
        // the topic search.
        getData();
    }

    public void toAddTopic() {
        RouterUtils.getInstance().gotoTopicSearch(this);
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> param = new HashMap<>();
        param.put("moduleId", topicModuleId);
        param.put("moduleType", 1);
        param.put("page", 1);
        // Asks for page 1 with a page size of 10000, so the whole list comes in one response and
        // no paging is handled.
        param.put("pagesize", 10000);
        mPresenter.getTopicList(param);
    }

    @Override
    public void onOkAddMark() {
        dismissDialog();
        getData();
        // Sent after the reload request so other listeners can refresh their circle header and
        // module data.
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        EventBus.getDefault().post(new OnUpdateCircleMainModuleEvent());
    }

    @Override
    public void onNotOkAddMark(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onOkDeleteMark(int position) {

    }

    @Override
    public void onNotOkDeleteMark(String msg) {

    }

    @Override
    public void onOkGetTopicList(List<CircleModuleitemBen> topicList) {
        showCompleted();
        // A null response becomes an empty list, so the adapter and click handlers never see null.
        this.topicList = topicList != null ? topicList : new ArrayList<CircleModuleitemBen>();
        topicAdapter.setNewData(this.topicList);
        navView.getRightIV().setVisibility(View.VISIBLE);
        // An empty or null result leaves the add button as it was.
        if (Utils.checkListNotNull(this.topicList)) {
            if (Utils.checkListNotNull(this.topicList)) {
                // At five or more topics the add item is dimmed to half opacity and disabled. For
                // example, 5 topics disables it and 4 re-enables it.
                if (this.topicList.size() >= 5) {
                    addTopicCLI.setAlpha(0.5f);
                    addTopicCLI.setEnabled(false);
                } else {
                    addTopicCLI.setAlpha(1.0f);
                    addTopicCLI.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void onNotOkGetTopicList(String msg) {
        showCompleted();
        // The manage icon is hidden on failure, so the manage screen cannot be opened after a
        // failed load.
        navView.getRightIV().setVisibility(View.GONE);
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onOkSortTopic() {

    }

    @Override
    public void onNotOkSortTopic(String msg) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {

    }
}
