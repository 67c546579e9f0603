/*
 * Shows a list of circles in a vertical list with refresh and load-more. initViews asks the
 * presenter for cached circles, which initCacheView shows when any exist, and then loads the list.
 * A full load replaces the adapter data and each load-more page is appended. Tapping an item opens
 * that circle through RouterUtils, and joining a circle updates that item's status and posts
 * UpdateHomeCircleTopEB. The screen registers with EventBus in onCreate, unregisters in onDestroy,
 * and reloads whenever an UpdateMyCircleEB arrives.
 */
package cn.net.vellazo.world.module.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.JoinCircleStatusBean;
import cn.net.vellazo.world.bean.MyCircleBean;
import cn.net.vellazo.world.eventbus.UpdateHomeCircleTopEB;
import cn.net.vellazo.world.eventbus.UpdateMyCircleEB;
import cn.net.vellazo.world.module.home.adapter.MyCircleAdapter;
import cn.net.vellazo.world.module.home.mvp.MyCircleContacts;
import cn.net.vellazo.world.module.home.mvp.MyCirclePersenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCircleActivity extends
    BaseRecycleViewActivity<MyCircleContacts.IView, MyCirclePersenter,
        MyCircleAdapter, MyCircleBean> implements MyCircleContacts.IView {


  /**
   * Assigned only in onOkGetMyCricleList; item clicks look circles up here by position.
   */
  private List<MyCircleBean> myCircleList;

  @Override
  protected MyCirclePersenter initPresenter() {
    return new MyCirclePersenter(this);
  }

  @Override
  public void initViews() {
    super.initViews();
    ImmersionBar.with(mContext).statusBarDarkFont(true).init();
    enableSliding = true;
    setTitle("圈子列表");
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    mAdapter = new MyCircleAdapter();
    init(mAdapter);
    // The cache is requested first so that initCacheView can show stored circles before getData's
    // result replaces them.
    mPresenter.getCacheData();
    getData();
  }

  @Override
  public void onOkGetMyCricleList(List<MyCircleBean> data) {
    showCompleted();
    // mRefreshLayout can be null, so it is checked before the refresh is ended.
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    myCircleList = data;
    // A non-empty result replaces every shown item, and an empty one shows the no-data message.
    if (Utils.checkListNotNull(myCircleList)) {
      mAdapter.setNewData(myCircleList);
      addClickEvent();
    } else {
      showNoData(getString(R.string.load_no_data));
    }
  }

  @Override
  public void getData() {
    super.getData();
    // Sends an empty parameter map with the flag set to false; getLoadMore sends the same empty
    // map with true.
    mPresenter.getMyCircleList(new HashMap<>(16), false);
  }

  @Override
  public void getLoadMore() {
    super.getLoadMore();
    mPresenter.getMyCircleList(new HashMap<>(16), true);
  }

  @Override
  public void onNotOkGetMyCricleList(String mag) {
    showCompleted();
    ToastUtil.showToast(this, mag);
  }

  @Override
  public void onOkGetMyCricleListMore(List<MyCircleBean> data) {
    if (mRefreshLayout != null) {
      mRefreshLayout.finishLoadMore();
    }
    // A non-empty page is appended, and an empty page only shows a toast saying there is no more
    // data.
    if (Utils.checkListNotNull(data)) {
      mAdapter.addData(data);
      addClickEvent();
    } else {
      ToastUtil.showToast(mContext, "没有更多的数据了~");
    }
  }

  private void addClickEvent() {
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks made before the first full load find myCircleList null and do nothing.
        if (myCircleList != null) {
          RouterUtils.getInstance().circleMain(myCircleList.get(position).getId());
        }
      }
    });
  }

  @Override
  public void onNotOkGetMyCricleListMore(String mag) {
    if (mRefreshLayout != null) {
      mRefreshLayout.finishLoadMore();
    }
    ToastUtil.showToast(this, mag);
  }

  @Override
  public void onOkAddCircle(int pos,JoinCircleStatusBean bean) {
    dismissDialog();
    // With a null result the item is not updated, but the home event below is still posted.
    if (bean != null){
      String groupId = bean.getGroupId();
      // pos is an index into the adapter's data, which holds every shown item.
      mAdapter.getData().get(pos).setCircleStatus(groupId);
      mAdapter.notifyItemChanged(pos);
    }

    EventBus.getDefault().post(new UpdateHomeCircleTopEB());
  }

  @Override
  public void onNotOkAddCircle(String mag) {
    dismissDialog();
    ToastUtil.showToast(this, mag);
  }

  @Override
  public void initCacheView(List<MyCircleBean> entityCache) {
    // An empty cache changes nothing here, so the network result decides what is shown.
    if (Utils.checkListNotNull(entityCache)) {
      showCompleted();
      mAdapter.setNewData(entityCache);
      addClickEvent();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must be matched by the unregister in onDestroy, or the bus keeps a reference to the
    // finished activity.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(UpdateMyCircleEB eb) {
    // Any UpdateMyCircleEB reloads the full list on the main thread.
    getData();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_circle_no_sort;
  }


  @Override
  public void onLoadSuccess(BaseResponse reponse) {

  }

  @Override
  public void onLoadError(String message) {

  }

  @Override
  public void onRefreshSuccess(BaseResponse response) {

  }
}
