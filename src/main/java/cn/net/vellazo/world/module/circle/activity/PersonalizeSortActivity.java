/*
 * Shows a circle member's theme categories in a drag-sortable list and saves each new order. After
 * injection supplies leaguerId, initViews asks the presenter for the categories. A filled result,
 * or a cached list, builds the adapter and attaches SortItemUtil, and an empty result shows a
 * no-data message. Each drag end sends the adapter's theme ids in their current order; success
 * posts OnChangeCircleBottomInfoEvent, failure shows a toast.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.SpcialSortBean;
import cn.net.vellazo.world.eventbus.OnChangeCircleBottomInfoEvent;
import cn.net.vellazo.world.module.circle.adapter.CircleSpecialSortAdapter;
import cn.net.vellazo.world.module.circle.mvp.CSpecialSortContacts;
import cn.net.vellazo.world.module.circle.mvp.CSpecialSortPresenter;
import cn.net.vellazo.world.utils.SortItemUtil;
import cn.net.vellazo.world.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述  圈内分类设置
 */
public class PersonalizeSortActivity extends GfanBaseActivity<CSpecialSortContacts.IView, CSpecialSortPresenter> implements CSpecialSortContacts.IView {

    RecyclerView sortRV;
    /**
     * Filled by ARouter injection from the "leaguerId" extra and sent with both the fetch and
     * every sort request.
     */
    @Autowired
    int leaguerId;

    private List<SpcialSortBean> listBean;
    private CircleSpecialSortAdapter adapter;

    @Override
    protected CSpecialSortPresenter initPresenter() {
        return new CSpecialSortPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_special_category_sort_activity;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        // Injection must run before params are built, otherwise leaguerId would still be 0 in the
        // request.
        ARouter.getInstance().inject(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("leaguerId", leaguerId);
        mPresenter.getMyCategory(params);

    }

    @Override
    public void onRefreshSuccess(BaseResponse t) {
    }

    /**
     * Returns the theme ids in list order; for example, items with theme ids 5, 9 and 2 give [5,
     * 9, 2], and an empty list gives an empty array.
     */
    private int[] getIntArray(List<SpcialSortBean> list) {
        int[] dataArr = new int[list.size()];
        for (int z = 0; z < list.size(); z++) {
            dataArr[z] = list.get(z).getThemeId();
        }
        return dataArr;
    }

    @Override
    public void onOkSort() {
        dismissDialog();
        EventBus.getDefault().post(new OnChangeCircleBottomInfoEvent());
    }

    @Override
    public void onNotOkSort(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onOkGetCategory(BaseResponse<List<SpcialSortBean>> t) {
        showCompleted();
        listBean = t.getResult();
        // Both a null and an empty result show the same no-data message, and no adapter is
        // created.
        if (listBean == null || listBean.isEmpty()) {
            showNoData("暂无主题分类");
        } else {
            initData();
        }
    }

    private void initData() {
        adapter = new CircleSpecialSortAdapter(listBean);
        sortRV.setLayoutManager(new LinearLayoutManager(this));
        sortRV.setAdapter(adapter);
        // SortItemUtil is given the same list as the adapter, so it can reorder the items in place
        // while dragging.
        new SortItemUtil(this, sortRV, listBean, new SortItemUtil.Listener() {
            @Override
            public void onTouchDown(View view) {
                // The dragged row gets the move background and hides its divider until it is
                // released.
                view.setBackgroundResource(R.drawable.circle_sort_move_bg);
                view.findViewById(R.id.item_bottom_line).setVisibility(View.GONE);
            }

            @Override
            public void onTouchUp(View view, int position) {
                view.setBackgroundColor(Color.TRANSPARENT);
                view.findViewById(R.id.item_bottom_line).setVisibility(View.VISIBLE);
                Map<String, Object> maps = new HashMap<>();
                // Reads the order from the adapter when the finger lifts, so it already holds the
                // dragged positions; the saved order is the whole list, not only the moved item.
                maps.put("themeIds", getIntArray(adapter.getData()));
                maps.put("leaguerId", leaguerId);
                showDialog();
                mPresenter.specialSort(maps);
            }
        }).bindSort();
    }

    /**
     * A cached list goes straight to initData without the empty check done for network results.
     */
    @Override
    public void initCache(List<SpcialSortBean> t) {
        listBean = t;
        initData();
    }

    @Override
    public void onNotOkGetCategory(String msg) {
        showCompleted();
        ToastUtil.showToast(this, msg);
    }
}
