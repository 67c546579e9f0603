/*
 * Shows a paged list of posts for one circle and category, fetched through GeneralPresenter and
 * rendered by ImageWallAdapter. getPageData builds every request. A fresh load of page 1 answers
 * in onSuccessGetCategory, which at once chains a request for page 2. Scrolling near the end
 * fetches further pages, which answer in onSuccessGetMoreCategory. mPage, mHasMore and
 * mIsLoadingMore are shared by these callbacks and the scroll listener, and the two flags decide
 * whether a scroll may start another request. Changing the sort tab, or an EventBus notice of a
 * successful post in the same circle and category, restarts from page 1.
 */
package cn.net.vellazo.world.module.circle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.eventbus.PostEditUploadInfo;
import cn.net.vellazo.world.module.circle.adapter.ImageWallAdapter;
import cn.net.vellazo.world.module.circle.mvp.GeneralContacts;
import cn.net.vellazo.world.module.circle.mvp.GeneralPresenter;
import cn.net.vellazo.world.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageWallFragment extends GfanBaseFragment<GeneralContacts.IView, GeneralPresenter> implements GeneralContacts.IView {
    /**
     * Sent as page_size, so each request asks for up to 10 posts.
     */
    private static final int PAGE_SIZE = 10;

    private int mCategory;
    private int mCircle;
    private int mSortType;

    private int mPage = 1;
    /**
     * Holds the first page as a single inner list. onSuccessGetCategory clears it on every fresh
     * load, and later pages go to the adapter's addData instead of into this list.
     */
    private List<List<PostBean>> mList = new ArrayList<>();
    private ImageWallAdapter mCircleAdapter;
    /**
     * Sets how close to the end counts as the bottom: with 10 items, an idle scroll whose last
     * visible position is 7 or more triggers a load.
     */
    private static final int AUTO_LOAD_MORE_NUMBER = 3;

    /**
     * These views are assigned by ImageWallFragment_ViewBinding and set back to null by its
     * unbind.
     */
    RecyclerView mRecyclerView;
    TextView tvSortDesc;
    TextView tvSortNew;
    TextView tvSortHot;
    TextView tvSortReply;
    LinearLayout llSort;

    /**
     * True while a request is in flight. getPageData sets it and the callbacks clear it, and the
     * scroll listener starts no request while it is set.
     */
    private boolean mIsLoadingMore;


    /**
     * Turns false once a more-page comes back empty, which stops scroll-triggered loading; a fresh
     * first page sets it true again.
     */
    private boolean mHasMore = true;

    @Override
    protected GeneralPresenter initPresenter() {
        return new GeneralPresenter(mContext);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The arguments select the circle, category and starting sort. Without them no request is
        // made and no layout manager is set here.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCategory = bundle.getInt("category");
            mCircle = bundle.getInt("circle");
            mSortType = bundle.getInt("sort");
            getData();

            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        tvSortDesc.setText("按发布时间");
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked first so that idle scrolls do nothing after the last page or while a
                // request is pending.
                if (!mHasMore || mIsLoadingMore) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int totalItemCount = recyclerView.getAdapter().getItemCount();
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    int visibleCount = recyclerView.getChildCount();
                    // Only a scroll that has come to rest is checked. The visibleCount > 0 test
                    // keeps a list with no laid-out children from counting as scrolled to the
                    // bottom.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 判断是否滚动到底部
                        if (lastVisibleItem >= totalItemCount - AUTO_LOAD_MORE_NUMBER && visibleCount > 0) {
                            //加载更多功能的代码
                            getMoreData();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<PostBean>> data) {

    }

    @Override
    public void onRefreshFail(BaseResponse data) {

    }

    @Override
    public void onSuccessGetCategory(BaseResponse<List<PostBean>> data) {
        // Clearing first means a fresh load replaces the previous content rather than appending to
        // it.
        mList.clear();
        dismissDialog();
        showCompleted();
        initContent(data.getResult());
        // After the first page mPage becomes 2, which is the page the chained request below asks
        // for.
        mPage++;
        mHasMore = true;
        // Page 2 is requested straight away, without waiting for a scroll. The loading flag is
        // cleared before this call and set again by it, so the scroll listener stays blocked by
        // that request's flag until it finishes.
        mIsLoadingMore = false;
        getMoreData();
    }

    private void initContent(List<PostBean> result) {
        // A null result leaves the list and adapter untouched. An empty one shows the no-data
        // state but is still added as an empty inner list.
        if (result != null) {
            if (result.size() == 0) {
                showNoData(null);
            }
            mList.add(result);
            // The adapter is created once and bound to mList; later fresh loads reuse it through
            // setNewData.
            if (mCircleAdapter == null) {
                mCircleAdapter = new ImageWallAdapter(R.layout.item_image_wall, mList);
                mRecyclerView.setAdapter(mCircleAdapter);
            }
            mCircleAdapter.setNewData(mList);
        }
    }

    public void changeSortType(int type) {
        // Skips the change when the fragment is not attached, since the code below reads resources
        // and issues requests.
        if (getContext() == null) {
            return;
        }
        // Re-selecting the current tab does nothing, so no reload happens.
        if (mSortType == type) {
            return;
        }
        mSortType = type;
        if (mSortType == 0) {
            tvSortDesc.setText("按发布时间");
        } else if (mSortType == 1) {
            tvSortDesc.setText("按点赞数量");
        } else if (mSortType == 2) {
            tvSortDesc.setText("按回复时间");
        }
        // Reloads from page 1 with the new order_by. The dialog shown afterwards is dismissed by
        // onSuccessGetCategory or onFailureGetCategory.
        getPageData(true);
        changeSort();
        showDialog();
    }

    private void changeSort() {
        // Highlights only the tab matching mSortType (0 new, 1 hot, 2 reply) with the dark colour
        // and the selected background. The other tabs get the light colour and resource 0, which
        // removes their background.
        tvSortNew.setTextColor(mSortType == 0 ? mContext.getResources().getColor(R.color.gfan_color_333333) : mContext.getResources().getColor(R.color.gfan_color_999999));
        tvSortHot.setTextColor(mSortType == 1 ? mContext.getResources().getColor(R.color.gfan_color_333333) : mContext.getResources().getColor(R.color.gfan_color_999999));
        tvSortReply.setTextColor(mSortType == 2 ? mContext.getResources().getColor(R.color.gfan_color_333333) : mContext.getResources().getColor(R.color.gfan_color_999999));
        tvSortNew.setBackgroundResource(mSortType == 0 ? R.drawable.bg_sort_select : 0);
        tvSortHot.setBackgroundResource(mSortType == 1 ? R.drawable.bg_sort_select : 0);
        tvSortReply.setBackgroundResource(mSortType == 2 ? R.drawable.bg_sort_select : 0);
    }

    @Override
    public void onLoadSuccess(BaseResponse<List<PostBean>> data) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onSuccessGetMoreCategory(BaseResponse<List<PostBean>> data) {
        List<PostBean> list = data.getResult();
        // A null result changes nothing except clearing the loading flag.
        if (list != null) {
            // An empty page marks the end: mHasMore turns false and the method returns before the
            // loading flag is cleared.
            if (list.size() == 0) {
                mHasMore = false;
                return;
            }
            if (mCircleAdapter != null) {
                mCircleAdapter.addData(list);
            }
            // mPage advances only when a non-empty page arrives, so the next request asks for the
            // page after the last one received.
            mPage++;
        }
        mIsLoadingMore = false;
    }

    @Override
    public void onFailureGetCategory(String msg) {
        ToastUtil.showToast(mContext, msg);
        dismissDialog();
        // Clearing the flag lets the next idle scroll try again.
        mIsLoadingMore = false;
    }

    @Override
    public void onFailureGetMoreCategory(BaseResponse<List<PostBean>> data) {
        // Only the flag is reset and mPage stays as it was, so the next scroll retries the same
        // page.
        mIsLoadingMore = false;
    }

    public void getMoreData() {
        getPageData(false);
    }

    @Override
    public void getData() {
        super.getData();
        getPageData(true);
    }

    /**
     * isFresh chooses both the page reset and the presenter call, and with that which pair of
     * success and failure callbacks handles the answer.
     */
    private void getPageData(boolean isFresh) {
        if (isFresh) {
            mPage = 1;
        }
        mIsLoadingMore = true;
        Map<String, Object> map = new HashMap<>();
        map.put("category_id", mCategory);
        map.put("circle_id", mCircle);
        map.put("order_by", mSortType);
        map.put("page_no", mPage);
        map.put("page_size", PAGE_SIZE);
        if (isFresh) {
            mPresenter.getCategoryInfo(map);
        } else {
            mPresenter.getMoreCategoryInfo(map);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_main_fragment_layout_image_wall;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life and unregistered in onDestroy, which keeps
        // onMessageEvent's subscription paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Called by the debounced click listeners from ImageWallFragment_ViewBinding. Tab ids map to
     * sort types 0, 1 and 2.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sort_new:
                changeSortType(0);
                break;
            case R.id.tv_sort_hot:
                changeSortType(1);
                break;
            case R.id.tv_sort_reply:
                changeSortType(2);
                break;
            default:

                break;
        }
    }


    /**
     * Delivered on the main thread, so it can touch the RecyclerView directly. It scrolls to the
     * top and reloads page 1 only for a statusCode of "0" whose circle id and first category id
     * both equal this fragment's, compared as strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEditUploadInfo postEditUploadInfo) {
        if (TextUtils.equals(postEditUploadInfo.statusCode, "0")) {
            String circleId = postEditUploadInfo.postEditInfo.circle_id;
            String categoryId = getFirstThemeIdFormArray(postEditUploadInfo.postEditInfo.category_ids);
            if (TextUtils.equals(circleId, String.valueOf(mCircle)) &&
                    TextUtils.equals(categoryId, String.valueOf(mCategory))) {
                //相同版块发帖成功
                mRecyclerView.scrollToPosition(0);
                getPageData(true);
            }
        }
    }

    /**
     * Takes the first id from a bracketed comma list. "[12,34]" splits into "[12" and "34]", and
     * dropping the first character gives "12"; a single "[5]" loses both brackets to give "5".
     * Null or empty input, or input with no parts such as ",", yields null. A lone part is
     * expected to carry both brackets.
     */
    private String getFirstThemeIdFormArray(String category_id) {
        String id = null;
        if (TextUtils.isEmpty(category_id))
            return null;
        String[] idArray = category_id.split(",");
        if (idArray.length > 0) {
            if (idArray.length == 1) {
                String first = idArray[0];
                id = first.substring(1, first.length() - 1);
            } else {
                String first = idArray[0];
                id = first.substring(1);
            }
        }
        return id;
    }

}
