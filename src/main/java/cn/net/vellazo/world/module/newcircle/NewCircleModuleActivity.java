/*
 * Lists the items of one circle module in a paged vertical list that only supports load-more.
 * initViews reads the routed extras, requests page one and picks an adapter by moduleType. getData
 * sends the id, type, page and a page size of 15 to the presenter, whose success callback replaces
 * or appends items and advances mPage. A page shorter than 15 items turns off further loading, and
 * a failure on the first page shows the error state.
 */
package cn.net.vellazo.world.module.newcircle;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CircleModuleitemBen;
import cn.net.vellazo.world.module.newcircle.adapter.ModuleCircleAdapter;
import cn.net.vellazo.world.module.newcircle.adapter.ModuleMediaAdapter;
import cn.net.vellazo.world.module.newcircle.adapter.ModuleThreadAdapter;
import cn.net.vellazo.world.module.newcircle.mvp.NewCircleModuleItemContacts;
import cn.net.vellazo.world.module.newcircle.mvp.NewCircleModuleListPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewCircleModuleActivity extends GfanBaseActivity<NewCircleModuleItemContacts.IView, NewCircleModuleListPresenter> implements NewCircleModuleItemContacts.IView {
    @Autowired(name = "moduleId")
    int moduleId;
    @Autowired(name = "moduleType")
    String moduleType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Autowired(name = "title")
    String title;
    /**
     * Next page to request; starts at 1 and advances only after a successful load.
     */
    private int mPage = 1;
    private BaseQuickAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_item_new_circle_module;
    }

    @Override
    protected NewCircleModuleListPresenter initPresenter() {
        return new NewCircleModuleListPresenter(this);
    }


    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.with(mContext)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        enableSliding = true;
        // Must run before getData and tvTitle.setText, which read moduleId, moduleType and title
        // filled from the intent extras.
        ARouter.getInstance().inject(this);
        getData();
        // Pull-to-refresh is off; only reaching the end of the list fetches the next page through
        // getData.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
        tvTitle.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Types "0", "2" and "3" select the thread, circle and media adapters; any other value
        // leaves mAdapter null.
        if (TextUtils.equals(moduleType, "0")) {
            mAdapter = new ModuleThreadAdapter(R.layout.circle_style_geneary_img, null);
        } else if (TextUtils.equals(moduleType, "2")) {
            mAdapter = new ModuleCircleAdapter(R.layout.item_topic_related_circle, null);
        } else if (TextUtils.equals(moduleType, "3")) {
            mAdapter = new ModuleMediaAdapter(R.layout.item_handpicked_app, null);
        }
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> map = new HashMap<>();
        map.put("moduleId", moduleId);
        map.put("moduleType", moduleType);
        map.put("page", mPage);
        // Must match the 15 checked in onModuleInfoSuccess, which treats any shorter page as the
        // last one.
        map.put("pagesize", 15);
        mPresenter.getModuleInfo(map);
    }

    @Override
    public void onModuleInfoSuccess(List<CircleModuleitemBen> circleModuleitemBens) {
        showCompleted();
        refreshLayout.finishLoadMore();
        // For example, 15 items keep load-more enabled, 7 items mark no more data, and an empty
        // list also ends loading.
        if (circleModuleitemBens.size() < 15) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
        // Page 1 replaces the adapter's items, and later pages are appended to them.
        if (mPage == 1) {
            mAdapter.setNewData(circleModuleitemBens);
        } else {
            mAdapter.addData(circleModuleitemBens);
        }
        mPage++;
    }

    @Override
    public void onModuleInfoFailure(String message) {
        // Passing false ends the load-more spinner as failed; mPage is unchanged, so the next
        // attempt asks for the same page again.
        refreshLayout.finishLoadMore(false);
        // Only a failed first load switches to the error view; a failure on a later page keeps the
        // items already shown.
        if (mPage == 1) {
            showError();
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
