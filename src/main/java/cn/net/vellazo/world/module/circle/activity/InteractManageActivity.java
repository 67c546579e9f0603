/*
 * Shows two rows for a circle, one summarising its group chats and one its linked topics, and
 * opens the matching list pages. Every onResume shows the loading state and sends both requests at
 * once. Each reply, success or failure, calls showCompleted, so the loading view ends with
 * whichever reply arrives first. The presenter supplies the summary text for non-empty lists, and
 * empty lists get fixed placeholder text.
 */
package cn.net.vellazo.world.module.circle.activity;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CircleModuleitemBen;
import cn.net.vellazo.world.bean.GroupRoonBean;
import cn.net.vellazo.world.module.circle.mvp.InteractManageContacts;
import cn.net.vellazo.world.module.circle.mvp.InteractManagePresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.header.CommonListItem;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InteractManageActivity extends GfanBaseActivity<InteractManageContacts.IView, InteractManagePresenter>
        implements InteractManageContacts.IView {

    CommonListItem groupCLI;
    CommonListItem topicCLI;
    /**
     * Both ids come from ARouter injection in initViews. Both requests and both navigation methods
     * reuse them.
     */
    int circleId;
    int topicModuleId;

    @Override
    protected InteractManagePresenter initPresenter() {
        return new InteractManagePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interact_manage;
    }


    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
    }

    /**
     * Both requests run again on each resume, so the summaries refresh whenever the user comes
     * back to this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        showLoading();

        HashMap<String, Object> map = new HashMap<>();
        // The group request keys the circle as "id", while the topic request below uses "moduleId"
        // with topicModuleId.
        map.put("id", circleId);
        mPresenter.getGroupList(map);

        Map<String, Object> topicMap = new HashMap<>();
        topicMap.put("moduleId", topicModuleId);
        topicMap.put("moduleType", 1);
        topicMap.put("page", 1);
        // Page 1 with a page size of 10000 asks for the topic list in one reply, up to 10000
        // entries.
        topicMap.put("pagesize", 10000);
        mPresenter.getTopicList(topicMap);
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    public void toTopicList() {
        RouterUtils.getInstance().gotoCircleTopicList(circleId, topicModuleId);
    }

    public void toGroupList() {
        RouterUtils.getInstance().gotoGroupChatListPage(circleId);
    }

    @Override
    public void onOkGetGroupList(List<GroupRoonBean> groupRoonBeanList) {
        showCompleted();
        if (Utils.checkListNotNull(groupRoonBeanList)) {
            groupCLI.updateLeftBottomText(mPresenter.getGroupEchoStr(groupRoonBeanList));
        } else {
            groupCLI.updateLeftBottomText("暂无创建群聊");
        }
    }

    @Override
    public void onNotOkGetGroupList(String msg) {
        showCompleted();
        // A failed request toasts the message and leaves the row's previous text in place.
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onOkGetTopicList(List<CircleModuleitemBen> resultDataEntity) {
        showCompleted();
        if (Utils.checkListNotNull(resultDataEntity)) {
            topicCLI.updateLeftBottomText(mPresenter.getTopicEchoStr(resultDataEntity));
        } else {
            topicCLI.updateLeftBottomText("暂无关联话题");
        }
    }

    @Override
    public void onNotOkGetTopicList(String msg) {
        showCompleted();
        ToastUtil.showToast(this, msg);
    }
}
