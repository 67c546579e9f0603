/*
 * Settings screen for a circle's categories, built only from the list passed in the "categoryList"
 * intent extra, with no network load on open. Rows can be deleted after a confirm dialog and
 * reordered by dragging. Each action sends a request through the presenter with the category's
 * "themeId". A delete that succeeds removes the row and posts OnChangeCircleTopInfoEvent. A sort
 * that succeeds redraws the list and posts both the top and bottom info events so other screens
 * can refresh.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CECategoryInitBean;
import cn.net.vellazo.world.bean.CategoryBean;
import cn.net.vellazo.world.eventbus.OnChangeCircleBottomInfoEvent;
import cn.net.vellazo.world.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.world.module.circle.adapter.CategoryAdapter;
import cn.net.vellazo.world.module.circle.mvp.CircleCategoryContacts;
import cn.net.vellazo.world.module.circle.mvp.CircleCategoryPresenter;
import cn.net.vellazo.world.utils.SortItemUtil;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.world.widget.header.CommonListItem;
import cn.net.vellazo.world.widget.header.NavView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * CategoryListOnSetActivity
 * 主题列表设置
 */
public class CategoryListOnSetActivity extends GfanBaseActivity<CircleCategoryContacts.IView, CircleCategoryPresenter> implements CircleCategoryContacts.IView {

    NavView navView;
    RecyclerView categoryListRV;
    CommonListItem addCategoryCLI;

    int circleId;
    private CategoryAdapter categoryAdapter;
    /**
     * Comes only from the intent; if it is null or empty, no adapter, delete handler or drag
     * sorting is set up.
     */
    private List<CategoryBean> categoryList;

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        categoryListRV.setNestedScrollingEnabled(false);
        categoryList = getIntent().getParcelableArrayListExtra("categoryList");
        // Same layout as the list screen, but the nav icon and the add row are hidden here.
        navView.hideRightImage();
        addCategoryCLI.setVisibility(View.GONE);
        // Nothing is loaded on open, so any loading state is cleared at once.
        showCompleted();
        if (Utils.checkListNotNull(categoryList)) {
            categoryListRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            categoryAdapter = new CategoryAdapter(this, true);
            categoryListRV.setAdapter(categoryAdapter);
            categoryAdapter.setNewData(categoryList);
            categoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    new PositiveNegativeDialog(CategoryListOnSetActivity.this, R.style.dialog, "确认要删除主题分类吗?删除的主题分类下的内容将会统一放在动态下\n", new PositiveNegativeDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // The child-click listener can fire for any clickable child of the
                            // row; only rightMinus with confirm deletes, and any other choice just
                            // closes the dialog.
                            if (confirm && view.getId() == R.id.rightMinus) {
                                // Closed again in onOkDeleteCategory or onNotOkDeleteCategory.
                                showDialog();
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("themeId", categoryList.get(position).getId());
                                // The position travels with the request so the success callback
                                // removes the same row; deleting the third row sends 2 and its
                                // themeId, then onOkDeleteCategory(2) removes it.
                                mPresenter.deleteCategory(position, map);
                            }
                            dialog.dismiss();
                        }
                    }).setTitle("删除分类").show();
                }
            });
            // bindSort attaches drag sorting to the list; the listener styles the dragged row and
            // reports where it was released.
            new SortItemUtil(this, categoryListRV, categoryList, new SortItemUtil.Listener() {
                @Override
                public void onTouchDown(View itemView) {
                    itemView.setBackgroundResource(R.drawable.circle_sort_move_bg);
                    // The row is highlighted and its divider hidden while it is being dragged.
                    itemView.findViewById(R.id.item_bottom_line).setVisibility(View.GONE);

                }

                @Override
                public void onTouchUp(View itemView, int position) {
                    itemView.setBackgroundColor(Color.TRANSPARENT);
                    itemView.findViewById(R.id.item_bottom_line).setVisibility(View.VISIBLE);
                    HashMap<String, Object> map = new HashMap<>();
                    // Reads the item now at the release position from the adapter and sends it
                    // with a 1-based index: position 0 is sent as index 1.
                    map.put("themeId", categoryAdapter.getItem(position).getId());
                    map.put("index", position + 1);
                    // Each onTouchUp sends one sort request.
                    mPresenter.sortCategory(map);
                }
            }).bindSort();

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cricle_category_list;
    }
    @Override
    protected CircleCategoryPresenter initPresenter() {
        return new CircleCategoryPresenter(this);
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onOkDeleteCategory(int position) {
        dismissDialog();
        if (categoryAdapter != null) {
            // Skipped when no adapter exists, which happens when the screen opened with an empty
            // list.
            categoryAdapter.remove(position);
        }
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
    }

    @Override
    public void onNotOkDeleteCategory(String error) {
        dismissDialog();
        ToastUtil.showToast(this, error);
    }

    @Override
    public void onOkSortCategory() {
        if (categoryAdapter!=null) {
            // Redraws the rows once the server has accepted the new order.
            categoryAdapter.notifyDataSetChanged();
        }
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        EventBus.getDefault().post(new OnChangeCircleBottomInfoEvent());
    }

    @Override
    public void onNotOkSortCategory(String error) {
        // Only a toast is shown; the rows stay in the dragged order.
        ToastUtil.showToast(this, error);
    }

    /**
     * This screen neither loads nor edits categories, so these remaining callbacks are no-ops.
     */
    @Override
    public void onOkGetCategorys(BaseResponse<List<CategoryBean>> response) {

    }

    @Override
    public void onNotOkGetCategorys(String error) {

    }

    @Override
    public void onOkGetInitInfo(BaseResponse<CECategoryInitBean> response) {

    }

    @Override
    public void onNotOkGetInitInfo(String error) {

    }

    @Override
    public void onOkCheckName() {

    }

    @Override
    public void onNotOkCheckName() {

    }

    @Override
    public void onOkCommit() {

    }

    @Override
    public void onNotOkCommit(String error) {

    }
}
