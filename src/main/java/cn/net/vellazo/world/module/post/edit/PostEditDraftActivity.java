/*
 * Lists the post drafts stored in the local database and lets the user reopen or delete them.
 * getData reloads the list from PostEditManager on every resume. A tap restores a draft's fields
 * from their JSON and routes either to the rich-text editor or to the publish screen, by the
 * draft's code. A long press asks for confirmation, then removes the draft from the database and
 * from the list.
 */
package cn.net.vellazo.world.module.post.edit;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.bean.PostEditBean;
import cn.net.vellazo.world.bean.TopicTagBean;
import cn.net.vellazo.world.dao.PostEditInfo;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.dao.manager.PostEditManager;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.post.adapter.DraftAdapter;
import cn.net.vellazo.world.module.publish.PublishSource;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.utils.dialog.PositiveNegativeDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class PostEditDraftActivity extends BaseRecycleViewActivity {
    /**
     * Assigned in getData, not at declaration. The long-press delete relies on onResume having run
     * getData before any row can be pressed.
     */
    PostEditManager postEditManager;
    /**
     * Replaced by a fresh query result on each getData, then handed to the adapter. With
     * BaseQuickAdapter.setNewData the adapter keeps this same list, which is why removing from it
     * also removes the row.
     */
    List<PostEditInfo> postEditInfos = new ArrayList<>();

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    protected void init() {
        super.init();
        setTitle(R.string.title_post_draft);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        fullScreen();
        // Load-more is switched off below because every draft is read in one query.
        enableSliding = true;
        mAdapter = new DraftAdapter(R.layout.post_draft_item);
        showLoading();
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshLayout.setEnableLoadMore(false);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // The draft is read by position from the adapter's data. Its category ids are stored
            // as a JSON array and turned back into an Integer list before routing.
            PostEditInfo postEditInfo = (PostEditInfo) mAdapter.getData().get(i);
            ArrayList<Integer> cirList = JsonUtils.fromJsonList(postEditInfo.category_ids, Integer.class);
            // Rich-text drafts reopen in the rich editor with a topic tag rebuilt from topId. This
            // path skips the phone-binding check used for the other codes.
            if ("rich_text".equals(postEditInfo.code)) {
                TopicTagBean topicTagBean = new TopicTagBean();
                topicTagBean.setTopic_id(postEditInfo.topId);
                RouterUtils.getInstance().launchRichEdit(mContext, postEditInfo.circle_id, cirList,
                        JsonUtils.fromJson(postEditInfo.postEditJson, PostEditBean.class),
                        postEditInfo.code, topicTagBean, postEditInfo.createTime);
                return;
            }
            ArrayList objectList;
            // Drafts with code video or notes keep their media paths in videoPath. Any other code
            // reads photoPath, so the publish screen gets the right media list.
            if ("video".equals(postEditInfo.code)) {
                objectList = JsonUtils.fromJsonList(postEditInfo.videoPath, String.class);
            } else if ("notes".equals(postEditInfo.code)) {
                objectList = JsonUtils.fromJsonList(postEditInfo.videoPath, String.class);
            } else {
                objectList = JsonUtils.fromJsonList(postEditInfo.photoPath, String.class);
            }
            // The publish screen opens only when a phone number is on record; without one the user
            // is sent to the phone-binding screen and the draft stays untouched.
            if (!TextUtils.isEmpty(UserInfoControl.getPhone())) {
                RouterUtils.getInstance().launchPublishUI(postEditInfo.circle_id, cirList,
                        JsonUtils.fromJson(postEditInfo.postEditJson, PostEditBean.class),
                        objectList, postEditInfo.code, postEditInfo.createTime, null, PublishSource.main);
            } else {
                RouterUtils.getInstance().launchBindPhone();
            }

        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int i) {
                PositiveNegativeDialog dialog = new PositiveNegativeDialog(PostEditDraftActivity.this,
                        R.style.dialog, "确认删除？", (dialog1, positive) -> {
                    if (positive) {
                        dialog1.dismiss();
                        // Deletes the database row first, then removes the same position from the
                        // list the adapter shows and redraws. A draft deleted here is gone for
                        // good, since the next getData reloads from the database.
                        PostEditInfo postEditInfo = (PostEditInfo) mAdapter.getData().get(i);
                        postEditManager.delete(postEditInfo);
                        postEditInfos.remove(i);
                        mAdapter.notifyDataSetChanged();
                        ToastUtil.showToast(mContext, "删除成功！");
                    }
                });
                dialog.setTitle("删除该草稿").show();
                // Returning true consumes the long press, so the item click does not also fire.
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after a draft has been published or
        // changed in another screen.
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        // Ends any pull-to-refresh animation at once, because the database read below runs in this
        // same call.
        refreshCompleted();
        postEditManager = ManagerFactory.getInstance().getPostEditManager();
        postEditInfos = postEditManager.select();
        // An empty result shows the no-data view and leaves the adapter's previous data as it was.
        if (Utils.getListSize(postEditInfos) <= 0) {
            showNoData(null);
        } else {
            showCompleted();
            mAdapter.setNewData(postEditInfos);
        }
    }
}
