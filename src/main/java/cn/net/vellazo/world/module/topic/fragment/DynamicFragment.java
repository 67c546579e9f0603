/*
 * Shows a topic's posts in pages of 15, with a header that switches between sort order 0 and sort
 * order 1. getDataList builds the request from mPage, topicId and the order and hands it to the
 * presenter. The presenter's callbacks either replace the list (first page) or append to it (later
 * pages), and a successful load advances mPage. Pull-to-refresh is disabled, so first-page loads
 * come from initViews, the sort tabs, or an EventBus notice of a successful post in this topic.
 * Deleted posts are removed on another EventBus event, and posting is gated behind login and a
 * bound phone number.
 */
package cn.net.vellazo.world.module.topic.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.TopicTagBean;
import cn.net.vellazo.world.eventbus.OnDeleteThreadEvent;
import cn.net.vellazo.world.eventbus.PostEditUploadInfo;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.publish.PublishSource;
import cn.net.vellazo.world.module.topic.TopicPostItem;
import cn.net.vellazo.world.module.topic.adapter.TopicPostAdapter;
import cn.net.vellazo.world.module.topic.mvp.DynamicContacts;
import cn.net.vellazo.world.module.topic.mvp.DynamicPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicFragment extends GfanBaseFragment<DynamicContacts.IView, DynamicPresenter> implements DynamicContacts.IView {
    /**
     * Posts per request, sent as page_size.
     */
    private static final int DEFAULT_SIZE = 15;
    /**
     * Assigned by DynamicFragment_ViewBinding, so these are null before binding and after unbind.
     */
    RecyclerView rvPost;
    SmartRefreshLayout mRefreshLayout;

    TopicPostAdapter mTopicPostAdapter;
    /**
     * Next page to request: reset to 1 on a refresh, incremented after each successful load.
     */
    private int mPage = 1;
    /**
     * Sent as order_by: 0 from the start and after the newest tab, 1 after the hot tab.
     */
    private int mOrder = 0;
    int topicId;
    String topicName;
    String topicDesc;
    /**
     * Passed into every TopicPostItem, so all rows of this fragment share one post style.
     */
    private int mType;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reads the bundle written by newInstance; without arguments the fields stay 0 or null,
        // and topicId 0 is then sent with every request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            topicId = bundle.getInt("topic_id");
            topicName = bundle.getString("topicName");
            topicDesc = bundle.getString("topicDesc");
            mType = bundle.getInt("threadViewType");
        }
    }

    /**
     * @param mType 帖子样式
     */
    public static DynamicFragment newInstance(int topicId, String topicName, String topicDesc, int mType) {
        // The bundle keys must match the ones read in onAttach.
        DynamicFragment fragment = new DynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("topic_id", topicId);
        bundle.putString("topicName", topicName);
        bundle.putString("topicDesc", topicDesc);
        bundle.putInt("threadViewType", mType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.topic_fragment_dynamic;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initView();
        // First load, page 1, in the default order 0.
        getDataList(true, mOrder);
    }

    private void initView() {
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the current mOrder and mPage; after a first page succeeds mPage is already
                // 2, so this asks for page 2.
                getDataList(false, mOrder);
            }
        });
        // Refresh is turned off and the header height set to 0, which is why onRefresh above does
        // nothing.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setHeaderHeight(0);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rvPost.setLayoutManager(llm);
        RecyclerView.ItemAnimator animator = rvPost.getItemAnimator();
        // Turning off change animations stops RecyclerView from cross-fading rows that are updated
        // in place.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // Starts with no data; rows arrive through setNewData and addData in the callbacks below.
        mTopicPostAdapter = new TopicPostAdapter(null);
        rvPost.setAdapter(mTopicPostAdapter);

        // The sort tabs live in an adapter header, so they scroll with the list and stay above
        // every post.
        View topicHeaderPost = View.inflate(mContext, R.layout.circle_detail_recycler_item_topic_post, null);
        TextView postNew = topicHeaderPost.findViewById(R.id.post_new);
        TextView postHot = topicHeaderPost.findViewById(R.id.post_hot);

        postNew.setOnClickListener(v -> {
            postNew.setBackgroundResource(R.drawable.bg_topic_item_media_1);
            postHot.setBackground(null);
            postHot.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
            postNew.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
            // mOrder is stored before reloading so that later load-more pages keep the same order.
            mOrder = 0;
            getDataList(true, mOrder);
            // The dialog is dismissed by either topic-post callback.
            showDialog();
        });

        postHot.setOnClickListener(v -> {
            postHot.setBackgroundResource(R.drawable.bg_topic_item_media_1);
            postNew.setBackground(null);
            postHot.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
            postNew.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
            mOrder = 1;
            getDataList(true, mOrder);
            showDialog();
        });

        mTopicPostAdapter.addHeaderView(topicHeaderPost);
    }


    /**
     * A refresh resets mPage to 1, shows the loading state and goes to getTopicPostData, whose
     * result replaces all rows; otherwise mPage is kept and getTopicMorePostData's result is
     * appended. Example: the first load asks for page_no 1, success sets mPage to 2, and the next
     * load-more asks for page_no 2.
     */
    private void getDataList(boolean isRefresh, int order) {
        if (isRefresh) {
            mPage = 1;
            showLoading();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_size", DEFAULT_SIZE);
        map.put("page_no", mPage);
        map.put("topic_id", topicId);
        map.put("order_by", order);

        // With no presenter nothing is requested, yet a refresh has already reset mPage and shown
        // loading.
        if (mPresenter != null) {
            if (isRefresh) {
                mPresenter.getTopicPostData(map);
            } else {
                mPresenter.getTopicMorePostData(map);
            }
        }
    }


    @Override
    protected DynamicPresenter initPresenter() {
        return new DynamicPresenter(mContext);
    }

    /**
     * The generic load and refresh callbacks are unused here; the topic-specific callbacks below
     * handle results.
     */
    @Override
    public void onLoadSuccess(BaseResponse response) {
    }

    @Override
    public void onLoadError(String error) {
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
    }

    @Override
    public void onRefreshFail(BaseResponse response) {
    }

    @Override
    public void onSuccessGetTopicPostData(BaseResponse<List<PostBean>> response) {
        refreshCompleted();
        showCompleted();
        dismissDialog();
        // A null or empty result shows the no-data state and leaves mPage as it is; otherwise each
        // post is wrapped with mType and the whole list is replaced.
        if (Utils.checkListNotNull(response.getResult())) {
            List<TopicPostItem> targetList = new ArrayList<>();
            List<PostBean> result = response.getResult();
            for (PostBean postBean : result) {
                targetList.add(new TopicPostItem(mType, postBean));
            }
            mTopicPostAdapter.setNewData(targetList);

            mPage++;
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onFailureGetTopicPostData() {
        showCompleted();
        refreshCompleted();
        dismissDialog();
        // A failed first page leaves mPage unchanged, so the next refresh asks again for page 1.
        showError();
    }

    @Override
    public void onSuccessGetMoreTopicPostData(BaseResponse<List<PostBean>> response) {
        loadCompleted();
        dismissDialog();
        // Results are appended after the existing rows; an empty page only shows a toast.
        if (Utils.checkListNotNull(response.getResult())) {
            List<TopicPostItem> targetList = new ArrayList<>();
            List<PostBean> result = response.getResult();
            for (PostBean postBean : result) {
                targetList.add(new TopicPostItem(mType, postBean));
            }
            mTopicPostAdapter.addData(targetList);

        } else {
            ToastUtil.showToast(mContext, "没有更多数据了～");
        }
        // mPage advances even after an empty page. Example: page 3 comes back empty, mPage becomes
        // 4, and the next load-more asks for page 4.
        mPage++;
    }

    @Override
    public void onFailureGetMoreTopicPostData() {
        // Only stops the load-more indicator; mPage is not advanced, so a retry asks for the same
        // page.
        loadCompleted();
    }

    @Override
    public void onSucceedIsBindPhone(BaseResponse response) {
        dismissDialog();
        // The result is cast to String; null or empty means no phone is bound, which opens a
        // confirm dialog that leads to the bind-phone screen.
        String phone = (String) response.getResult();
        if (TextUtils.isEmpty(phone)) {
            new PositiveNegativeDialog(mContext, R.style.dialog, "发帖必须绑定手机号,确定继续吗?\n", (dialog, isPositive) -> {
                if (isPositive) {
                    RouterUtils.getInstance().launchBindPhone();
                }
                dialog.dismiss();
            }).setTitle("发帖").show();
        } else {
            Log.i("lscxd", "phone===" + phone);
            // Saving the phone lets later clickPost calls open the publisher directly; clickPost
            // is called now to continue the post the user started.
            UserInfoControl.savePhone(phone);
            clickPost();
        }
    }

    @Override
    public void onFailIsBindPhone(BaseResponse response) {
        dismissDialog();
        ToastUtil.showToast(mContext, response.getStatus().getStatusReason());
    }

    public void refreshCompleted() {
        if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
    }

    public void loadCompleted() {
        if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
    }

    /**
     * Entry point for the new-post button and for resuming after the phone check. When not logged
     * in it shows a toast and opens login. Otherwise it builds a TopicTagBean preset to this topic
     * and opens the publisher if a phone is cached; if not, it asks the presenter, and
     * onSucceedIsBindPhone calls back here once a phone is known.
     */
    void clickPost() {

        // 判断是否登录
        if (!UserInfoControl.isLogin()) {
            ToastUtil.showToast(mContext, R.string.toast_circle_login);
            RouterUtils.getInstance().launchLogin();
            return;
        }

        TopicTagBean bean = new TopicTagBean();
        bean.setTopic_id(topicId);
        if (!TextUtils.isEmpty(topicDesc)) {
            bean.setTopic_desc(topicDesc);
        }
        if (!TextUtils.isEmpty(topicName)) {
            bean.setTopic_name(topicName);
        }

        //判断是否绑定手机号
        if (!TextUtils.isEmpty(UserInfoControl.getPhone())) {
            //已绑定手机号
            RouterUtils.getInstance().launchPublishUI(null, null, null, null, null, null, bean, PublishSource.topic);
        } else {
            //未绑定手机号
            showDialog();
            Map<String, Object> param = new HashMap<>();
            param.put("uid", UserInfoControl.getUserId());
            mPresenter.getIsBindPhone(param);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events arrive for the
        // fragment's whole life, including while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUploadInfo upLoadInfo) {
        // Only status code "0" for a post in this same topic triggers a reload: scroll to the top,
        // then reload page 1 in the current order.
        if (TextUtils.equals(upLoadInfo.statusCode, "0")) {
            if (upLoadInfo.postEditInfo.topId == topicId) {
                rvPost.scrollToPosition(0);
                getDataList(true, mOrder);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnDeleteThreadEvent event) {
        if (mTopicPostAdapter != null) {
            List<TopicPostItem> datas = mTopicPostAdapter.getData();
            int size = datas.size();
            // Removes the first row whose tid matches. The break also matters because remove
            // shrinks the list while size was read beforehand.
            for (int j = 0; j < size; j++) {
                TopicPostItem circleCommonFragItem = datas.get(j);
                if (circleCommonFragItem.getPostBean().getTid() == event.tid) {
                    mTopicPostAdapter.remove(j);
                    break;
                }
            }
        }
    }
}
