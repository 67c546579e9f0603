/*
 * Base for paged list fragments: pull-to-refresh and load-more gestures become calls to getData
 * and getLoadMore, which subclasses override. Results come back through setData, which replaces,
 * prepends or appends a page in mAdapter and ends the matching animation. The error methods end
 * the animation and choose between the error page and the list already shown.
 */
package cn.net.vellazo.world.module.mine.otherCenter.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public abstract class OtherBaseFragment<V extends BaseMvp.BaseView, P extends BaseMvp.RxPresenter<V>, T2 extends BaseQuickAdapter, T3> extends GfanBaseFragment<V, P> {

  @BindView(R.id.refreshLayout)
  public SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.recyclerView)
  public RecyclerView mRecyclerView;
  /**
   * Read by setData and setError; init does not assign it, so the subclass must.
   */
  public T2 mAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.other_base_fragment;
  }

  @Override
  public void initViews() {
    super.initViews();
    mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
  }

  /**
   * Must run after the views are bound, because it uses mRecyclerView and mRefreshLayout without
   * null checks.
   */
  public void init(T2 adapter) {
    mRecyclerView.setAdapter(adapter);
    mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        getLoadMore();
      }

      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        getData();
      }
    });
  }

  /**
   * isLoadMore chooses append or replace, and isInsertAtTop counts only on a refresh. Example: a
   * refresh with an empty result and no header shows the no-data page and keeps the old rows,
   * while a load-more with an empty result marks the list as having no more data.
   */
  public void setData(boolean isLoadMore, boolean isInsertAtTop, BaseResponse<List<T3>> model) {
    dismissDialog();
    refreshCompleted();
    showCompleted();
    if (!isLoadMore) {
      // Resets the end-of-list flag so that load-more works again after an earlier page reported
      // no more data.
      mRefreshLayout.setNoMoreData(false);
      if (model.getResult() == null || model.getResult().size() == 0) {
        // When a header view exists, the header stays visible instead of the no-data page.
        if (mAdapter == null || mAdapter.getHeaderLayoutCount() <= 0) {
          showNoData(getString(R.string.load_no_data));
        }
        return;
      } else {
        if (isInsertAtTop) {
          // Inserting at the top happens only when the list already has items; otherwise the new
          // page replaces the list.
          if (Utils.checkListNotNull(mAdapter.getData())) {
            mAdapter.addData(0, model.getResult());
          } else {
            mAdapter.setNewData(model.getResult());
          }
        } else {
          mAdapter.setNewData(model.getResult());
        }
      }
    } else {
      loadCompleted();
      if (model.getResult() != null && model.getResult().size() > 0) {
        mAdapter.addData(model.getResult());
      } else {
        if (mRefreshLayout != null) {
          mRefreshLayout.setNoMoreData(true);
        }
      }
    }
  }

  public void refreshCompleted() {
    showCompleted();
    dismissDialog();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
  }

  public void loadCompleted() {
    dismissDialog();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishLoadMore(true);
    }
  }

  public void loadMoreError() {
    dismissDialog();
    if (mRefreshLayout != null) {
      mRefreshLayout.finishLoadMore(false);
    }
  }

  protected void setError() {
    refreshCompleted();
    dismissDialog();
    // The error page replaces the list only when the adapter holds no items.
    if (mAdapter.getData().size() <= 0) {
      showError();
    } else {
      showCompleted();
    }
  }

  @Override
  public void getData() {
  }

  public void getLoadMore() {
  }

  public void onLoadError(String msg) {
    loadMoreError();
  }

  /**
   * Ends both the refresh and the load-more animation, since the failed request could have been
   * either one.
   */
  @Override
  public void onError(String msg, boolean showPage) {
    super.onError(msg, showPage);
    refreshCompleted();
    loadCompleted();
  }

  /**
   * Unlike onRefreshError, this keeps a non-empty list and shows the error page only for a missing
   * or empty adapter.
   */
  public void onRefreshFail(BaseResponse model) {
    dismissDialog();
    refreshCompleted();
    if (mAdapter == null || !Utils.checkListNotNull(mAdapter.getData())) {
      showError();
    }
  }

  @Override
  public void onRefreshError(String msg) {
    refreshCompleted();
    showError();
  }
}
