/*
 * Shows a four-column grid of moderation actions for one post and turns each tap into a presenter
 * request or a navigation step. The comma-separated action codes given at construction decide
 * which cells appear: initContent maps each code to an icon and label, and onManagerFunctionClick
 * dispatches on the code after a login check. The presenter answers through the IView callbacks,
 * which show a toast, often post EventBus events carrying mTId so other screens can refresh, and
 * mostly dismiss. The dialog also subscribes to topic and category selection events from screens
 * it opened, and forwards the chosen ids as a follow-up request for the same post.
 */
package cn.net.vellazo.world.module.circle.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseDialog;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.eventbus.OnChangeCircleBottomInfoEvent;
import cn.net.vellazo.world.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.world.eventbus.OnCircleTopThreadEvent;
import cn.net.vellazo.world.eventbus.OnDeleteThreadEvent;
import cn.net.vellazo.world.eventbus.OnEditSortEvent;
import cn.net.vellazo.world.eventbus.OnRecommendCircleMainEvent;
import cn.net.vellazo.world.eventbus.OnTopicChangeEvent;
import cn.net.vellazo.world.eventbus.OnUpdateCircleMainModuleEvent;
import cn.net.vellazo.world.module.circle.dialog.adapter.PostManagerAdapter;
import cn.net.vellazo.world.module.circle.dialog.bean.EditSortBean;
import cn.net.vellazo.world.module.circle.dialog.bean.PostManagerBean;
import cn.net.vellazo.world.module.circle.dialog.mvp.PostManagerContacts;
import cn.net.vellazo.world.module.circle.dialog.mvp.PostManagerPresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostManagerDialog extends BaseDialog<PostManagerContacts.IView, PostManagerPresenter>
    implements PostManagerContacts.IView {
  @BindView(R.id.rv_post_manager_dialog)
  RecyclerView recyclerView;
  /**
   * Comma-separated action codes such as "3,11"; a null or empty value makes initContent close the
   * dialog at once.
   */
  private String mManagerString;
  private int mCircleId;
  private int mCategoryId;
  /**
   * Id of the post that every request targets, sent under the key tid; the constructors set it
   * from an argument or from the PostBean.
   */
  private int mTId;
  /**
   * Set only by the three-argument constructor; changeToTopic checks it before
   * mCircleCategoryBean.
   */
  private PostBean mCircleDetailBean;
  /**
   * Set only by the six-argument constructor, together with mCircleName; changeToTopic uses it
   * when mCircleDetailBean is null.
   */
  private PostBean mCircleCategoryBean;
  private String mCircleName;
  
  public PostManagerDialog(Context context) {
    super(context);
  }
  
  /**
   * postBean must be non-null, since its tid is read here; the category id comes from the caller,
   * not from the bean.
   */
  public PostManagerDialog(Context context, String managerString, int circleId, int categoryId,
      String circleName, PostBean postBean) {
    super(context);
    mManagerString = managerString;
    mCircleId = circleId;
    mCategoryId = categoryId;
    mCircleName = circleName;
    mCircleCategoryBean = postBean;
    mTId = postBean.getTid();
  }
  
  /**
   * Takes the ids directly and sets neither bean, so changeToTopic does nothing for a dialog built
   * this way.
   */
  public PostManagerDialog(Context context, String managerString, int circleId, int tId,
      int categoryId) {
    this(context);
    mManagerString = managerString;
    mCircleId = circleId;
    mTId = tId;
    mCategoryId = categoryId;
  }
  
  /**
   * Reads both post id and circle id from the bean; mCategoryId keeps its default 0, so sortTop
   * and cancelSortTop send category_id 0.
   */
  public PostManagerDialog(Context mContext, String managerStr, PostBean postBean) {
    this(mContext);
    mManagerString = managerStr;
    mCircleDetailBean = postBean;
    mTId = mCircleDetailBean.getTid();
    mCircleId = mCircleDetailBean.getCircle_id();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration lets the OnTopicChangeEvent and OnEditSortEvent handlers below receive the
    // results of the screens opened by changeTopic and changeSort.
    EventBus.getDefault().register(this);
  }
  
  @Override
  public void dismiss() {
    super.dismiss();
    // Unregistering on each dismiss means selection events posted after the dialog closes no
    // longer trigger requests for this post.
    EventBus.getDefault().unregister(this);
  }
  
  @Override
  protected void initContent() {
    // With no codes there is nothing to show, so the dialog closes before any view setup.
    if (TextUtils.isEmpty(mManagerString)) {
      dismiss();
      return;
    }
    final String[] split = mManagerString.split(",");
    final List<PostManagerBean> beanList = new ArrayList<>();
    for (String s : split) {
      // Each code must be present in POST_MANAGER_TYPE; its position there indexes the icon and
      // text arrays. For example "3,11" yields two cells, in that order.
      int i = PostManagerConst.POST_MANAGER_TYPE.indexOf(s);
      PostManagerBean postManagerBean = new PostManagerBean();
      postManagerBean.setType(s);
      postManagerBean.setResImage(PostManagerConst.POST_MANAGER_RES[i]);
      postManagerBean.setResText(PostManagerConst.POST_MANAGER_TEXT_RES[i]);
      beanList.add(postManagerBean);
    }
    // Four columns, so six codes lay out as one full row of four and a second row of two.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
    recyclerView.setLayoutManager(gridLayoutManager);
    PostManagerAdapter adapter = new PostManagerAdapter(R.layout.item_share_layout, beanList);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position maps straight into beanList because the adapter was built from this same
        // list.
        onManagerFunctionClick(beanList.get(position));
      }
    });
    recyclerView.setAdapter(adapter);
  }
  
  private void onManagerFunctionClick(PostManagerBean bean) {
    // Every action first requires a logged-in user; otherwise the login screen opens and the
    // dialog stays up.
    if (!UserInfoControl.isLogin()) {
      RouterUtils.getInstance().launchLogin();
      return;
    }
    // Codes are matched as strings; "12" and any code not listed fall through and do nothing.
    switch (bean.getType()) {
      case "1"://全局置顶
        globalTop();
        break;
      case "2"://取消全局置顶
        cancelGlobalTop();
        break;
      case "3"://分类置顶
        sortTop();
        break;
      case "4"://取消分类置顶
        cancelSortTop();
        break;
      case "5"://更改分类
        changeSort();
        break;
      case "6"://更改话题
        changeTopic();
        break;
      case "7"://编辑帖子
        editPost();
        break;
      case "8"://转私密
        setPrivate();
        break;
      case "9"://转公开
        setPublish();
        break;
      case "10"://复制ID
        copyId();
        break;
      case "11"://删除帖子
        delete();
        break;
      case "13": //更改话题类型
        changeToTopic();
        break;
      case "14": //首页推荐
        recommendToMain();
        break;
      case "15": //推荐到圈子主页
        recommendCircleMain();
        break;
      case "16": //取消推荐到圈子主页
        cancelRecommendCircleMain();
        break;
      case "17"://设为精华
        addSelect();
        break;
      case "18"://取消精华
        cancelSelect();
        break;
    }
  }
  
  
  private void addSelect() {
    Map<String, Object> jsonParams = new HashMap<>();
    jsonParams.put("tid", mTId);
    // Adding and removing the select mark both send an empty reason with the post id.
    jsonParams.put("reason", "");
    mPresenter.addSelect(jsonParams);
  }
  
  private void cancelSelect() {
    Map<String, Object> jsonParams = new HashMap<>();
    jsonParams.put("tid", mTId);
    jsonParams.put("reason", "");
    mPresenter.cancelSelect(jsonParams);
  }
  
  private void cancelRecommendCircleMain() {
    Map<String, Object> jsonParams = new HashMap<>();
    jsonParams.put("circleId", mCircleId);
    jsonParams.put("contentId", mTId);
    // Recommend and cancel send the same circle id, content id and module type "0", differing only
    // in the presenter call.
    jsonParams.put("moduleType", "0");
    mPresenter.deleteFromCircleMain(jsonParams);
  }
  
  private void recommendCircleMain() {
    Map<String, Object> jsonParams = new HashMap<>();
    jsonParams.put("circleId", mCircleId);
    jsonParams.put("contentId", mTId);
    jsonParams.put("moduleType", "0");
    mPresenter.recommendToCircleMain(jsonParams);
  }
  
  private void recommendToMain() {
    Map<String, Object> jsonParams = new HashMap<>();
    jsonParams.put("tid", mTId);
    mPresenter.recommendToMain(jsonParams);
  }
  
  private void changeToTopic() {
    // The category path also passes circle name and id, which the detail bean path does not need.
    if (mCircleDetailBean != null) {
      RouterUtils.getInstance().launchCreateTopic(mCircleDetailBean);
    } else if (mCircleCategoryBean != null) {
      RouterUtils.getInstance()
          .launchCreateTopic(mCircleCategoryBean, mCircleName, mCircleId);
    }
  }
  
  private void editPost() {
  
  }
  
  private void copyId() {
  
  }
  
  private void globalTop() {
    Map<String, Object> jsonParams = new HashMap<>();
    // Global pinning is keyed by circle id, while sortTop and cancelSortTop key by category id.
    jsonParams.put("circle_id", mCircleId);
    jsonParams.put("tid", mTId);
    mPresenter.globalTopic(jsonParams);
  }
  
  private void cancelGlobalTop() {
    Map<String, Object> jsonParams = new HashMap<>();
    jsonParams.put("circle_id", mCircleId);
    jsonParams.put("tid", mTId);
    mPresenter.cancelGlobalTop(jsonParams);
  }
  
  private void sortTop() {
    Map<String, Object> jsonParams = new HashMap<>();
    jsonParams.put("category_id", mCategoryId);
    jsonParams.put("tid", mTId);
    mPresenter.sortTop(jsonParams);
  }
  
  private void cancelSortTop() {
    Map<String, Object> jsonParams = new HashMap<>();
    jsonParams.put("category_id", mCategoryId);
    jsonParams.put("tid", mTId);
    mPresenter.cancelSortTop(jsonParams);
  }
  
  private void changeSort() {
    // Opens a separate dialog for the same post; the chosen categories come back here as
    // OnEditSortEvent.
    new EditSortDialog(mContext, mCircleId, mTId).show();
  }
  
  private void changeTopic() {
    // The cast needs mContext to be an Activity; the chosen topic comes back as
    // OnTopicChangeEvent.
    RouterUtils.getInstance().gotoTopicSearch((Activity) mContext, mCircleId);
  }
  
  private void setPrivate() {
    Map<String, Object> jsonParams = new HashMap<>();
    // Here 0 means private and 1 means public, as setPrivate and setPublish show.
    jsonParams.put("is_private", 0);
    jsonParams.put("tid", mTId);
    mPresenter.setPostPrivate(jsonParams);
  }
  
  private void setPublish() {
    Map<String, Object> jsonParams = new HashMap<>();
    jsonParams.put("is_private", 1);
    jsonParams.put("tid", mTId);
    mPresenter.setPublish(jsonParams);
  }
  
  private void delete() {
    Map<String, Object> jsonParams = new HashMap<>();
    jsonParams.put("tid", mTId);
    mPresenter.deletePost(jsonParams);
  }
  
  @NonNull
  @Override
  protected PostManagerPresenter initPresenter() {
    return new PostManagerPresenter(mContext);
  }
  
  @Override
  protected int getLayoutId() {
    return R.layout.circle_manager_dialog;
  }
  
  @Override
  public void onRefreshSuccess(BaseResponse baseResponse) {
  }
  
  @Override
  public void onRefreshFail(BaseResponse baseResponse) {
  
  }
  
  @Override
  public void onError(String msg, boolean netWorkError) {
  
  }
  
  @OnClick(R.id.tv_post_manager_cancel) void clickDis() {
    dismiss();
  }
  
  @Override
  public void onGlobalTopSuccess() {
    // Posts a refresh of the circle's top info, then the post id with true;
    // onCancelGlobalTopSuccess posts the same pair with false.
    EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
    EventBus.getDefault().post(new OnCircleTopThreadEvent(true, mTId));
    ToastUtil.showToast(mContext, "设置全局置顶成功");
    dismiss();
  }
  
  @Override
  public void onGlobalTopFailure(String errorMsg) {
    ToastUtil.showToast(mContext, errorMsg);
    dismiss();
  }
  
  @Override
  public void onDeleteSuccess() {
    // Listeners receive the deleted post id so they can drop it from their lists.
    EventBus.getDefault().post(new OnDeleteThreadEvent(mTId));
    ToastUtil.showToast(mContext, "删除成功");
    dismiss();
  }
  
  @Override
  public void onDeleteFailure(String errorMsg) {
    ToastUtil.showToast(mContext, errorMsg);
    dismiss();
  }
  
  @Override
  public void onPrivateSuccess() {
    ToastUtil.showToast(mContext, "设为私密成功");
    dismiss();
  }
  
  @Override
  public void onPrivateFailure(String errorMsg) {
    ToastUtil.showToast(mContext, errorMsg);
    dismiss();
  }
  
  @Override
  public void onChangeTopicSuccess() {
    ToastUtil.showToast(mContext, "成功修改话题");
    dismiss();
  }
  
  @Override
  public void onChangeTopicFailure(String errorMsg) {
    ToastUtil.showToast(mContext, errorMsg);
    dismiss();
  }
  
  @Override
  public void onSortTopSuccess() {
    ToastUtil.showToast(mContext, "设置分类置顶成功");
    dismiss();
  }
  
  @Override
  public void onSortTopFailure(String errorMsg) {
    ToastUtil.showToast(mContext, errorMsg);
    dismiss();
  }
  
  @Override
  public void onCancelGlobalTopSuccess() {
    EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
    EventBus.getDefault().post(new OnCircleTopThreadEvent(false, mTId));
    ToastUtil.showToast(mContext, "取消全局置顶成功");
    dismiss();
  }
  
  @Override
  public void onCancelGlobalTopFailure(String errorMsg) {
    ToastUtil.showToast(mContext, errorMsg);
    dismiss();
  }
  
  @Override
  public void onCancelSortTopSuccess() {
    ToastUtil.showToast(mContext, "取消分类置顶成功");
    dismiss();
  }
  
  @Override
  public void onCancelSortTopFailure(String errorMsg) {
    ToastUtil.showToast(mContext, errorMsg);
    dismiss();
  }
  
  @Override
  public void onSetPublishSuccess() {
    ToastUtil.showToast(mContext, "设为公开成功");
    dismiss();
  }
  
  @Override
  public void onSetPublishFailure(String errorMsg) {
    ToastUtil.showToast(mContext, errorMsg);
    dismiss();
  }
  
  @Override
  public void onChangeCategorySuccess() {
    ToastUtil.showToast(mContext, "成功修改分类");
    // Of all the success callbacks, only the category change posts OnChangeCircleBottomInfoEvent.
    EventBus.getDefault().post(new OnChangeCircleBottomInfoEvent());
    dismiss();
  }
  
  @Override
  public void onChanageCategoryFailure(String errorMsg) {
    ToastUtil.showToast(mContext, errorMsg);
    dismiss();
  }
  
  @Override
  public void onRecommendMainSuccess() {
    ToastUtil.showToast(mContext, "推荐到首页成功");
    dismiss();
  }
  
  @Override
  public void onRecommendMainFailure(String errorMsg) {
    ToastUtil.showToast(mContext, errorMsg);
    dismiss();
  }
  
  @Override
  public void onRecommendCircleMainSuccess() {
    ToastUtil.showToast(mContext, "推荐成功");
    EventBus.getDefault().post(new OnUpdateCircleMainModuleEvent());
    // true marks the post as recommended to the circle page; onDeleteRecommendCircleMainSuccess
    // sends false for the same post.
    EventBus.getDefault().post(new OnRecommendCircleMainEvent(mTId, true));
    dismiss();
  }
  
  @Override
  public void onRecommendCircleMainFailure(String errorMsg) {
    // This failure callback, like those for the cancel-recommend and select calls, shows the
    // message but leaves the dialog open.
    ToastUtil.showToast(mContext, errorMsg);
  }
  
  @Override
  public void onDeleteRecommendCircleMainSuccess() {
    ToastUtil.showToast(mContext, "取消推荐成功");
    EventBus.getDefault().post(new OnUpdateCircleMainModuleEvent());
    EventBus.getDefault().post(new OnRecommendCircleMainEvent(mTId, false));
    dismiss();
  }
  
  @Override
  public void onDeleteRecommendCircleMainFailure(String errorMsg) {
    ToastUtil.showToast(mContext, errorMsg);
  }
  
  @Override
  public void onAddSelectSuccess() {
    ToastUtil.showToast(mContext, "加精华成功");
    dismiss();
  }
  
  @Override
  public void onAddSelectFailure(String errorMsg) {
    ToastUtil.showToast(mContext, errorMsg);
  }
  
  @Override
  public void onCancelSelectSuccess() {
    ToastUtil.showToast(mContext, "取消精华成功");
    dismiss();
  }
  
  @Override
  public void onCancelSelectFailure(String errorMsg) {
    ToastUtil.showToast(mContext, errorMsg);
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(OnTopicChangeEvent event) {
    Map<String, Object> jsonParams = new HashMap<>();
    jsonParams.put("tid", mTId);
    // The request takes an array of topic ids; only the one chosen topic is sent, so it becomes
    // the post's whole topic list.
    jsonParams.put("topic_ids", new int[] { event.topicSearchBean.getTopic_id() });
    mPresenter.changeTopic(jsonParams);
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(OnEditSortEvent sortEvent) {
    final List<EditSortBean> list = sortEvent.list;
    List<Integer> categoryIds = new ArrayList<>();
    // Ids keep the order of the event's list; an empty list still sends a request with no
    // categories.
    for (EditSortBean bean : list) {
      categoryIds.add(bean.getCategory_id());
    }
    Map<String, Object> jsonParams = new HashMap<>();
    jsonParams.put("category_ids", categoryIds);
    jsonParams.put("tid", mTId);
    // The result returns through onChangeCategorySuccess or onChanageCategoryFailure.
    mPresenter.changeCategory(jsonParams);
  }
}
