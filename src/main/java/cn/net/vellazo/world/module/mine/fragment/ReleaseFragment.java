/*
 * Shows the user's own posts in a refreshable list with a sort selector. Each post can be switched
 * between public and private, or deleted, through a full-screen popup and a confirmation dialog.
 * initViews first wires the refresh layout, adapter and callbacks, then asks the presenter for
 * cached posts, then for a fresh first page. Results return through the IView callbacks, which
 * either replace or append the adapter data. Every list request sends category_id and circle_id as
 * 0 and order_by as mSortId. Tapping a row's action button stores that row's position and details,
 * so later callbacks know which row to act on.
 */
package cn.net.vellazo.world.module.mine.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.analysys.AnalysysManager;
import cn.net.vellazo.world.base.BaseRecycleViewFragment;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeppleFmPostBean;
import cn.net.vellazo.world.bean.MineIssueUpdatePostPubOrPriBean;
import cn.net.vellazo.world.module.mine.adapter.IAdapterUpdatePostPubOrProClickListener;
import cn.net.vellazo.world.module.mine.adapter.IReleaseFmAdapterInit;
import cn.net.vellazo.world.module.mine.adapter.ReleaseFmAdapter;
import cn.net.vellazo.world.module.mine.dialog.CustomDialog;
import cn.net.vellazo.world.module.mine.mvp.MineIssueReleaseContacts;
import cn.net.vellazo.world.module.mine.mvp.MineIssueReleasePresenter;
import cn.net.vellazo.world.utils.ThreadDetailUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.popwindow.SpinerPopWindow;
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view the presenter reports back to, typed for the issue-release contract, its
 * presenter, ReleaseFmAdapter and the post bean.
 */
public class ReleaseFragment extends BaseRecycleViewFragment<MineIssueReleaseContacts.IView, MineIssueReleasePresenter, ReleaseFmAdapter,
        CircleOtherPeppleFmPostBean> implements MineIssueReleaseContacts.IView {

    @BindView(R.id.my_context_sort)
    TextView mSort;

    /**
     * Sort dropdown; its item listener changes mSortId and reloads the first page.
     */
    private SpinerPopWindow mSpinerPopWindow;
    /**
     * The index of each label is sent as order_by: 0 newest posts, 1 hottest content, 2 last
     * reply.
     */
    private List<String> mSortTitle;
    /**
     * Created in initView, so it must exist before any data callback writes into it.
     */
    private ReleaseFmAdapter mAdapter;
    /**
     * Index of the chosen sort option; stays 0 until the user picks another.
     */
    private int mSortId;
    private int mCircleId;
    /**
     * These are rebuilt on every tap of a row's action button. The lock views always point into
     * the most recently inflated popup, which is the one onSuccessUpdatePostPubOrPri relabels.
     */
    private PopupWindow mPopupWindow;
    private View mPopView;
    private TextView mPopLockView, mLockText;
    /**
     * Read only by initPopWinDow to pick the popup's first lock label; a value of 1 gives the
     * "make public" label.
     */
    private int mPubOrPri;
    /**
     * Adapter position of the row whose action button was last tapped; a successful delete removes
     * this position.
     */
    private int mIndex;
    /**
     * Title and circle name of that row, passed to analytics after a delete.
     */
    private String title, circleName, topicName;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_release;
    }

    @Override
    protected MineIssueReleasePresenter initPresenter() {
        return new MineIssueReleasePresenter(getContext());
    }

    @Override
    public void initViews() {
        super.initViews();
        initView();
        // Runs after initView because the cached-data callback writes into mAdapter. getDataList
        // then requests the fresh first page.
        mPresenter.setCacheIssueData();
        getDataList();
    }

    private void initView() {
        // Must run first, because the dropdown is built from mSortTitle.
        initData();
        //spinner选择窗口
        mSpinerPopWindow = new SpinerPopWindow<>(getContext(), mSortTitle, itemClickListener);
        mSpinerPopWindow.setOnDismissListener(dismissListener);
        //初始化刷新控件
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // Pull-down reloads the first page through getData; pull-up appends the next page through
        // getLoadMore.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        //显示加载以及缺省页面的各个操作
        showLoading();
        //初始化recyclerview
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ReleaseFmAdapter(R.layout.mine_release_adapter_item);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter asks here how to draw a row's visibility tag. isPrivate 0 shows "公开"
        // (public) with an open lock; any other value shows "私密" (private) with a closed lock.
        // Both get a "more" arrow on the right.
        mAdapter.setIReleaseFmAdapterInit(new IReleaseFmAdapterInit() {
            @Override
            public void initPostPubOrPriShow(TextView postIsPriTv, int isPrivate) {
                if (isPrivate == 0) {
                    postIsPriTv.setText("公开");
                    Drawable drawableLeft = getResources().getDrawable(R.drawable.my_context_lock_pub);
                    Drawable drawableRight = getResources().getDrawable(R.drawable.circle_style_more);
                    /// 这一步必须要做,否则不会显示.
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    postIsPriTv.setCompoundDrawables(drawableLeft, null, drawableRight, null);
                } else {
                    postIsPriTv.setText("私密");
                    Drawable drawableLeft = getResources().getDrawable(R.drawable.my_context_lock_pri);
                    Drawable drawableRight = getResources().getDrawable(R.drawable.circle_style_more);
                    /// 这一步必须要做,否则不会显示.
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    postIsPriTv.setCompoundDrawables(drawableLeft, null, drawableRight, null);
                }
            }
        });
        // Stores the row's position and details, then builds the popup. The popup's lock entry is
        // then relabelled from this row's isPrivate, because initPopWinDow labelled it from
        // mPubOrPri instead. Example: isPrivate 1 gives "设为公开" (make public) with the public lock
        // background.
        mAdapter.setIAdapterUpdatePostPubOrProClickListener(new IAdapterUpdatePostPubOrProClickListener() {
            @Override
            public void onClick(int id, int position, int isPrivate) {
                mIndex = position;
                title = mAdapter.getData().get(position).getTitle();
                circleName = mAdapter.getData().get(position).getCircle_name();
                popItemClick(id, isPrivate);
                if (isPrivate == 1) {
                    mLockText.setText("设为公开");
                    mPopLockView.setBackground(getResources().getDrawable(R.drawable.mine_pop_lock_pub));
                } else {
                    mLockText.setText("设为私密");
                    mPopLockView.setBackground(getResources().getDrawable(R.drawable.mine_pop_lock));
                }
            }
        });
    }

    /**
     * List order matters: the index of each label becomes order_by.
     */
    private void initData() {
        mSortTitle = new ArrayList<>();
        mSortTitle.add("最新发帖");
        mSortTitle.add("最热内容");
        mSortTitle.add("最后回复");
    }

    /**
     * Sends the same request as getData, but skips the base getData step; used only for the first
     * load.
     */
    private void getDataList() {
        Map<String, String> map = new HashMap<>();
        map.put("category_id", String.valueOf(0));
        map.put("circle_id", String.valueOf(0));
        map.put("order_by", String.valueOf(mSortId));
        mPresenter.getIssueReleaseData(map);
    }


    /**
     * Runs the base refresh step, then requests the first page with the current sort. Used by
     * pull-down, by a sort change and after a visibility update.
     */
    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = new HashMap<>();
        map.put("category_id", String.valueOf(0));
        map.put("circle_id", String.valueOf(0));
        map.put("order_by", String.valueOf(mSortId));
        mPresenter.getIssueReleaseData(map);
    }

    /**
     * Requests the next page with the same filters; onSuccessIssueReleaseMoreDate appends it.
     */
    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, String> map = new HashMap<>();
        map.put("category_id", String.valueOf(0));
        map.put("circle_id", String.valueOf(0));
        map.put("order_by", String.valueOf(mSortId));
        mPresenter.getIssueReleaseMoreData(map);
    }

    /**
     * Inflates a fresh popup and gives each action two views, an icon and a text, that share one
     * handler. The classify, topic and edit entries only show a toast and close the popup.
     */
    public void popItemClick(int id, int is_private) {
        initPopWinDow();
        mPopView.findViewById(R.id.mine_pop_update_classify_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(getContext(), "修改分类");
                mPopupWindow.dismiss();
            }
        });
        mPopView.findViewById(R.id.mine_pop_update_classify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(getContext(), "修改分类");
                mPopupWindow.dismiss();
            }
        });
        mPopView.findViewById(R.id.mine_pop_update_topic_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(getContext(), "修改话题");
                mPopupWindow.dismiss();
            }
        });
        mPopView.findViewById(R.id.mine_pop_update_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(getContext(), "修改话题");
                mPopupWindow.dismiss();
            }
        });
        // Closes the popup, then asks for confirmation. A current is_private of 0 gets the "make
        // private" message, 1 gets "make public". Either way, the post's current is_private value
        // is sent with its tid.
        mPopView.findViewById(R.id.mine_pop_update_lock_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (is_private == 0) {
                    dialogBox("是否确定设置私密~", 0, id);
                } else {
                    dialogBox("是否确定设置公开~", 1, id);
                }
            }
        });
        mPopView.findViewById(R.id.mine_pop_update_lock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (is_private == 0) {
                    dialogBox("是否确定设置私密~", 0, id);
                } else {
                    dialogBox("是否确定设置公开~", 1, id);
                }
            }
        });
        mPopView.findViewById(R.id.mine_pop_update_edit_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(getContext(), "编辑");
                mPopupWindow.dismiss();
            }
        });
        mPopView.findViewById(R.id.mine_pop_update_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(getContext(), "编辑");
                mPopupWindow.dismiss();
            }
        });
        // Closes the popup, then asks for confirmation before deleting the post with this tid.
        mPopView.findViewById(R.id.mine_pop_del_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                delDialogBox("是否确定删除这条帖子~", id);
            }
        });
        mPopView.findViewById(R.id.mine_pop_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                delDialogBox("是否确定删除这条帖子~", id);
            }
        });
        mPopView.findViewById(R.id.mine_pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Confirming shows the progress dialog and sends is_private and tid to updatePostPubOrPri; the
     * result arrives in onSuccessUpdatePostPubOrPri. Declining or cancelling only hides the
     * progress dialog.
     */
    private void dialogBox(String text, int pubOrProStatus, int id) {
        new CustomDialog(getContext(), true)
                .setMessage(text)
                .setOnClickListener(new CustomDialog.CustomClickListener() {
                    @Override
                    public void positiveClick() {
                        showDialog();
                        Map<String, String> map = new HashMap<>();
                        map.put("is_private", String.valueOf(pubOrProStatus));
                        map.put("tid", String.valueOf(id));
                        mPresenter.updatePostPubOrPri(map);
                    }

                    @Override
                    public void negativeClick() {
                        dismissDialog();
                    }

                    @Override
                    public void cancelClick() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Confirming shows the progress dialog and sends the tid to deleteIssuePostData;
     * onSuccessIssuePost then removes the row at mIndex.
     */
    private void delDialogBox(String text, int id) {
        new CustomDialog(getContext(), true)
                .setMessage(text)
                .setOnClickListener(new CustomDialog.CustomClickListener() {
                    @Override
                    public void positiveClick() {
                        showDialog();
                        Map<String, String> map = new HashMap<>();
                        map.put("tid", String.valueOf(id));
                        mPresenter.deleteIssuePostData(map);
                    }

                    @Override
                    public void negativeClick() {

                    }

                    @Override
                    public void cancelClick() {

                    }
                });
    }

    /**
     * First-page result. It stops the loading states and replaces the adapter data. The row-tap
     * listener is rebound to this response's list, so taps read from the newest first page. A null
     * or empty result shows the empty page "暂无数据" (no data) instead.
     */
    @Override
    public void onSuccessIssueReleaseDate(BaseResponse<List<CircleOtherPeppleFmPostBean>> enity) {
        dismissDialog();
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (Utils.checkListNotNull(enity.getResult())) {
            mAdapter.setNewData(enity.getResult());
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the post detail by its link mode and tid. Any exception from the
                    // lookup or the navigation is caught and printed, so a tap cannot crash the
                    // list.
                    try {
                        CircleOtherPeppleFmPostBean bean = enity.getResult().get(position);
                        if (bean != null) {
                            ThreadDetailUtils.gotoThreadDetail(bean.getLink_mode(), bean.getTid(), false, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            showNoData("暂无数据");
        }
    }

    /**
     * Same handling as the first-page result, but applied to the cached list. Here the row tap has
     * no exception guard.
     */
    @Override
    public void setCacheIssueData(List<CircleOtherPeppleFmPostBean> data) {
        dismissDialog();
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (Utils.checkListNotNull(data)) {
            mAdapter.setNewData(data);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CircleOtherPeppleFmPostBean bean = data.get(position);
                    if (bean != null) {
                        ThreadDetailUtils.gotoThreadDetail(bean.getLink_mode(), bean.getTid(), false, false);
                    }
                }
            });
        } else {
            showNoData("暂无数据");
        }
    }

    /**
     * Stops the loading states and shows the server's error message; the current list is left as
     * it is.
     */
    @Override
    public void onFailureIssueReleaseDate(BaseResponse<List<CircleOtherPeppleFmPostBean>> enity) {
        dismissDialog();
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, enity.getErrorMsg());
    }

    /**
     * Appends the next page. A null or empty page shows "没有更多数据了" (no more data) and leaves the
     * list unchanged.
     */
    @Override
    public void onSuccessIssueReleaseMoreDate(BaseResponse<List<CircleOtherPeppleFmPostBean>> enity) {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.checkListNotNull(enity.getResult())) {
            mAdapter.addData(enity.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    /**
     * Only stops the load-more animation and shows the error; the progress dialog and loading page
     * are not touched here.
     */
    @Override
    public void onFailureIssueReleaseMoreDate(BaseResponse<List<CircleOtherPeppleFmPostBean>> enity) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, enity.getErrorMsg());
    }

    /**
     * Removes the row at mIndex only when the status code is "0". The analytics call runs whatever
     * the status, using the stored title and circle name.
     */
    @Override
    public void onSuccessIssuePost(BaseResponse response) {
        dismissDialog();
        if ("0".equals(response.getStatusCode())) {
            mAdapter.remove(mIndex);
        }
        AnalysysManager.trackPostPublish(title, circleName, null, topicName, false);
    }

    /**
     * On status "0" with a result, the latest popup's lock entry is relabelled to offer the
     * opposite of the new state. getData then reloads the first page, so each row's tag comes from
     * the server. Any other outcome shows the error message.
     */
    @Override
    public void onSuccessUpdatePostPubOrPri(BaseResponse<MineIssueUpdatePostPubOrPriBean> enity) {
        dismissDialog();
        MineIssueUpdatePostPubOrPriBean bean = enity.getResult();
        if ("0".equals(enity.getStatusCode()) && bean != null) {
            if (bean.getIs_private() == 1) {
                mLockText.setText("设为公开");
                mPopLockView.setBackground(getResources().getDrawable(R.drawable.mine_pop_lock_pub));
            } else {
                mLockText.setText("设为私密");
                mPopLockView.setBackground(getResources().getDrawable(R.drawable.mine_pop_lock));
            }
            mAdapter.notifyDataSetChanged();
            getData();
        } else {
            ToastUtil.showToast(mContext, enity.getErrorMsg());
        }
    }

    /**
     * Base-contract callbacks: these only end the loading page and the refresh animation, and the
     * error variant also shows the message.
     */
    @Override
    public void onRefreshSuccess(BaseResponse response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefreshError(String msg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * Like the refresh callbacks, both of these finish the refresh animation rather than
     * load-more.
     */
    @Override
    public void onLoadSuccess(BaseResponse response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadError(String msg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }


    /**
     * Package-private so the view binding can call it when mSort is tapped. The arrow turns up
     * here, and dismissListener turns it back down.
     */
    void getShowPopwindow() {
        mSpinerPopWindow.showAsDropDown(mSort);
        //设置向上的箭头
        setTextImage(R.drawable.msg_pull_up);
    }

    /**
     * 下拉框依赖的view消失时候执行
     */
    private PopupWindow.OnDismissListener dismissListener = () -> //设置向下的箭头
            setTextImage(R.drawable.msg_drop_down);

    /**
     * 下拉框的监听
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        // Closes the dropdown, marks and shows the chosen label, and stores its index as the sort.
        // It then shows the progress dialog and reloads. Example: pos 2 shows "最后回复" (last reply)
        // and sends order_by "2".
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
            mSpinerPopWindow.dismiss();
            mSpinerPopWindow.setSelectItem(pos);
            mSort.setText(mSortTitle.get(pos));
            mSortId = pos;
            showDialog();
            getData();
        }
    };

    /**
     * Replaces any drawables on mSort with this one on the right side only.
     */
    private void setTextImage(int resId) {
        Drawable img = getResources().getDrawable(resId);
        //这一步必须要做,否则不会显示.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        mSort.setCompoundDrawables(null, null, img, null);
    }

    /**
     * Inflates a new popup each time, so handlers set in popItemClick apply only to this instance.
     * The popup fills the screen, takes focus, and is allowed to extend past the screen edges. It
     * is shown at the bottom centre relative to a separately inflated activity_mine_issue layout.
     */
    @SuppressLint("NewApi")
    private void initPopWinDow() {
        mPopView = View.inflate(getContext(), R.layout.mine_popwindow_seeting, null);
        //设为私密/公开
        mPopLockView = mPopView.findViewById(R.id.mine_pop_update_lock_icon);
        mLockText = mPopView.findViewById(R.id.mine_pop_update_lock);
        if (mPubOrPri == 1) {
            mLockText.setText("设为公开");
            mPopLockView.setBackground(getResources().getDrawable(R.drawable.mine_pop_lock_pub));
        } else {
            mLockText.setText("设为私密");
            mPopLockView.setBackground(getResources().getDrawable(R.drawable.mine_pop_lock));
        }
        mPopupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View rootview = LayoutInflater.from(getContext()).inflate(R.layout.activity_mine_issue, null);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
