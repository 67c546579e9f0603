/*
 * On open, and after each finished upload for this circle, reads every locally saved post draft
 * and keeps those whose circle_id text equals circleId. It then shows them or an empty message.
 * circleId has to be injected before getData runs, which initViews does. The page is subscribed to
 * EventBus from onCreate to onDestroy and uses no presenter.
 */
package cn.net.vellazo.world.module.newcircle;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.dao.PostEditInfo;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.eventbus.PostEditUploadInfo;
import cn.net.vellazo.world.module.post.adapter.DraftAdapter;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子"发布中"页：点圈子页的发布中标签进入，列出本圈子（circleId）尚未发布成功的帖子
 * （PostUploadSerVice 成功后才删除本地草稿），收到本圈子的上传结果时重新读取。
 */
public class PostingActivity extends BaseRecycleViewActivity {

    @Autowired
    int circleId;

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        // No presenter: the list is read straight from the local draft store.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Injection has to come before getData below, or the filter would use the field's default
        // 0.
        ARouter.getInstance().inject(this);
        setTitle("发布中");
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        fullScreen();
        enableSliding = true;
        mAdapter = new DraftAdapter(R.layout.post_draft_item);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshLayout.setEnableLoadMore(false);
        getData();
    }

    @Override
    public void getData() {
        // The refresh indicator is stopped first, since the read is local and ends within this
        // call.
        refreshCompleted();
        List<PostEditInfo> posting = new ArrayList<>();
        for (PostEditInfo info : ManagerFactory.getInstance().getPostEditManager().select()) {
            // Compares text, so circleId 12 matches a circle_id of exactly "12" only, not "012" or
            // null.
            if (TextUtils.equals(info.circle_id, String.valueOf(circleId))) posting.add(info);
        }
        if (posting.isEmpty()) {
            showNoData("暂无发布中的内容");
        } else {
            showCompleted();
        }
        // The list is set even when empty, so stale rows are cleared.
        mAdapter.setNewData(posting);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUploadInfo event) {
        // "4" (progress) and "5" (compressing) leave the list as it is; any other status ends the upload.
        if (event.postEditInfo == null || !TextUtils.equals(event.postEditInfo.circle_id, String.valueOf(circleId))
                || "4".equals(event.statusCode) || "5".equals(event.statusCode)) return;
        // Of the statuses that get this far, only "0" skips the toast, and every one reloads the
        // list.
        if (!"0".equals(event.statusCode)) ToastUtil.showToast(mContext, event.errorMsg);
        getData();
    }
}
