/*
 * Shared base for the tabs of the insert-related page. It sets up the list, takes the starting
 * keyword from the host AboutActivity and sends one keyword request through the subclass's
 * request. It then shows either the empty page or the loaded list. Picking an item returns it to
 * the caller as an activity result, except type 16, which only switches tabs. Every presenter
 * callback is a no-op here, and each subclass overrides just the success, fail and error callbacks
 * of its own request.
 */
package cn.net.vellazo.world.module.post.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.bean.AboutBean;
import cn.net.vellazo.world.module.post.activity.AboutActivity;
import cn.net.vellazo.world.module.post.mvp.PostAboutContacts;
import cn.net.vellazo.world.module.post.mvp.PostAboutPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * “插入相关”页的一个 tab：按关键字搜索相关内容，选中一条后把 INTENT_DATA(类型)、
 * INTENT_DATA_ONE(链接)、INTENT_DATA_TWO(标题) 返回给编辑页；类型 16 是“查看更多”，切到对应 tab。
 * 子类只需发请求并处理自己那类回调，其它回调这里空实现。
 */
public abstract class AboutBaseFragment extends GfanBaseFragment<PostAboutContacts.IView, PostAboutPresenter> implements PostAboutContacts.IView {

    /**
     * Assigned in initViews before initAdapter runs, so subclasses can attach their adapter to it
     * there.
     */
    RecyclerView mRecyclerView;
    /**
     * Never null: it starts as "" and setKeyword maps null to "".
     */
    String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.post_about_fragment;
    }

    @Override
    protected PostAboutPresenter initPresenter() {
        return new PostAboutPresenter(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mRecyclerView = parentView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is created before getData, so it already exists when the first result
        // arrives.
        initAdapter();
        // A tab opened after a search starts with whatever is already typed in the host's search
        // box. With another host or no search box the keyword stays "".
        if (mContext instanceof AboutActivity && ((AboutActivity) mContext).searchEt != null) {
            keyword = ((AboutActivity) mContext).searchEt.getText().toString();
        }
        // The loading view stays up until showResult, or the subclass's error handling, replaces
        // it.
        showLoading();
        getData();
    }

    protected abstract void initAdapter();

    /**
     * 用当前关键字请求本 tab 的数据
     */
    protected abstract void request(Map<String, String> param);

    @Override
    public void getData() {
        // Without a presenter the request is dropped quietly, and a later setKeyword tries again.
        if (mPresenter == null) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("keyword", keyword);
        request(param);
    }

    /**
     * 搜索框确认搜索：总是重新请求
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
        getData();
    }

    /**
     * 切换到本 tab：关键字有变化才重新请求
     */
    public void searchKeyword(String keyword) {
        // Null counts as "". With keyword "", a call with null sends nothing. A call with "abc"
        // goes through setKeyword and requests again.
        if (!TextUtils.equals(this.keyword, keyword == null ? "" : keyword)) {
            setKeyword(keyword);
        }
    }

    protected void onItemClick(int type, String url, String title) {
        // Type 16 is a "more" row. Its url holds the target tab index as a decimal string, and the
        // page stays open.
        if (type == 16) {
            if (mContext instanceof AboutActivity) {
                ((AboutActivity) mContext).setSelect(Integer.parseInt(url));
            }
            return;
        }
        // Any other type closes the host with RESULT_OK, so the editor receives the choice.
        Intent intent = new Intent();
        intent.putExtra("INTENT_DATA", type);
        intent.putExtra("INTENT_DATA_ONE", url);
        intent.putExtra("INTENT_DATA_TWO", title);
        mContext.setResult(Activity.RESULT_OK, intent);
        mContext.finish();
    }

    /**
     * 列表为空时显示空页面，否则隐藏加载页
     */
    protected void showResult(List<?> list) {
        // With keyword "abc" and an empty result the page shows 没有找到“abc”的相关内容. With no keyword it
        // shows the plain no-content text.
        if (list == null || list.isEmpty()) {
            showNoData(TextUtils.isEmpty(keyword) ? "暂无相关内容" : "没有找到“" + keyword + "”的相关内容");
        } else if (mLoadViewNl != null) {
            mLoadViewNl.success();
        }
    }

    /**
     * These empty callbacks let each subclass override only the ones its own request triggers.
     */
    @Override
    public void onRefreshSuccess(BaseResponse<List<AboutBean.ProductListBean>> data) {
    }

    @Override
    public void onRefreshFail(BaseResponse data) {
    }

    @Override
    public void onLoadSuccess(BaseResponse<List<AboutBean.ProductListBean>> data) {
    }

    @Override
    public void onLoadError(String errMsg) {
    }

    @Override
    public void onRefreshError(String errMsg) {
    }

    @Override
    public void onSucceedSyn(BaseResponse<AboutBean> t) {
    }

    @Override
    public void onFailSyn(BaseResponse<AboutBean> t) {
    }

    @Override
    public void onErrorSyn(String errorMessage) {
    }

    @Override
    public void onSucceedTz(BaseResponse<List<AboutBean.ThreadListBean>> t) {
    }

    @Override
    public void onFailTz(BaseResponse<List<AboutBean.ThreadListBean>> t) {
    }

    @Override
    public void onErrorTz(String errorMessage) {
    }

    @Override
    public void onSucceedLoadTz(BaseResponse<List<AboutBean.ThreadListBean>> t) {
    }

    @Override
    public void onFailLoadTz(BaseResponse<List<AboutBean.ThreadListBean>> t) {
    }

    @Override
    public void onSucceedUser(BaseResponse<List<AboutBean.UserListBean>> t) {
    }

    @Override
    public void onFailUser(BaseResponse<List<AboutBean.UserListBean>> t) {
    }

    @Override
    public void onErrorUser(String errorMessage) {
    }

    @Override
    public void onSucceedLoadUser(BaseResponse<List<AboutBean.UserListBean>> t) {
    }

    @Override
    public void onFailLoadUser(BaseResponse<List<AboutBean.UserListBean>> t) {
    }
}
