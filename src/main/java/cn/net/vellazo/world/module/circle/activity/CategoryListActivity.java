/*
 * Shows the theme categories of one circle and reloads them from the presenter each time the
 * screen resumes. getData sends the circle id, and the two get-categories callbacks turn the reply
 * into a list or an error toast. Tapping a row opens the editor for that category, the add row
 * opens it with no category, and the right nav icon opens the settings screen with the whole
 * loaded list. The view fields are filled by CategoryListActivity_ViewBinding. Of the callbacks in
 * the contract it shares with the settings screen, only the two get-categories ones do anything
 * here.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CECategoryInitBean;
import cn.net.vellazo.world.bean.CategoryBean;
import cn.net.vellazo.world.module.circle.adapter.CategoryAdapter;
import cn.net.vellazo.world.module.circle.mvp.CircleCategoryContacts;
import cn.net.vellazo.world.module.circle.mvp.CircleCategoryPresenter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.header.CommonListItem;
import cn.net.vellazo.world.widget.header.NavView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 主题列表修改
 * CategoryListActivity
 *
 */
public class CategoryListActivity extends GfanBaseActivity<CircleCategoryContacts.IView,CircleCategoryPresenter> implements CircleCategoryContacts.IView{
    /**
     * Package-private so CategoryListActivity_ViewBinding, in the same package, can assign these
     * views; they are null after unbind.
     */
    NavView navView;
    RecyclerView categoryListRV;
    CommonListItem addCategoryCLI;
    /**
     * Circle whose categories are loaded; sent as "id" in the load request and passed to every
     * editor and settings route.
     */
    int circleId;
    private CategoryAdapter circleThemesAdapter;
    /**
     * Replaced on each successful load; the click listeners read this field when clicked, so they
     * always use the newest list.
     */
    private List<CategoryBean> categoryList;

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding=true;
        // Runs before getData can send circleId.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        categoryListRV.setNestedScrollingEnabled(false);
        addCategoryCLI.hideBottomLine();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cricle_category_list;
    }

    /**
     * Called by the debounced click listener on addCategoryCLI set up in the view binding.
     */
    public void toAddCategory() {
        //跳转新建
        RouterUtils.getInstance().gotoEditCategory(circleId, null,0);
    }

    /**
     * 获取数据
     */
    @Override
    public void getData() {
        // showLoading here is ended by showCompleted in whichever get-categories callback handles
        // the reply.
        super.getData();
        showLoading();
        Map<String, Object> map=new HashMap<>();
        map.put("id",circleId);
        mPresenter.getCategorys(map);
    }

    @Override
    public void onResume() {
        // Reloading on every resume makes changes made in the editor or settings screen show up
        // after returning here.
        super.onResume();
        getData();
    }

    @Override
    protected CircleCategoryPresenter initPresenter() {
        return new CircleCategoryPresenter(this);
    }

    /**
     * Delete and sort are handled by the settings screen; this list only reads, so these callbacks
     * do nothing.
     */
    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onOkDeleteCategory(int position) {

    }

    @Override
    public void onNotOkDeleteCategory(String error) {

    }

    @Override
    public void onOkSortCategory() {

    }

    @Override
    public void onNotOkSortCategory(String error) {

    }

    /**
     * An empty or null result empties the list shown (its categories were all deleted) and leaves
     * the right icon unchanged from the last load.
     */
    @Override
    public void onOkGetCategorys(BaseResponse<List<CategoryBean>> response) {
        // Ends the loading started in getData before the result is checked.
        showCompleted();
        categoryList =response.getResult();
        if (Utils.checkListNotNull(categoryList)){
            // A new layout manager and adapter are created on each non-empty load rather than
            // reused.
            categoryListRV.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
            // False here; the settings screen builds the same adapter with true.
            circleThemesAdapter=new CategoryAdapter(this,false);
            categoryListRV.setAdapter(circleThemesAdapter);
            circleThemesAdapter.setNewData(categoryList);
            circleThemesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes categoryList, the same list passed to setNewData above.
                    RouterUtils.getInstance().gotoEditCategory(circleId, categoryList.get(position).getThemeName(),categoryList.get(position).getId());
                }
            });
            navView.getRightIV().setVisibility(View.VISIBLE);
            navView.getRightIV().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The settings screen reads this list from the "categoryList" intent extra and
                    // does not load it again.
                    RouterUtils.getInstance().gotoCircleCategoryListOnSet(circleId,categoryList);
                }
            });
        }else if (circleThemesAdapter!=null){
            circleThemesAdapter.setNewData(categoryList);
        }
    }

    @Override
    public void onNotOkGetCategorys(String error) {
        // Clears the loading indicator on failure too.
        showCompleted();
        // On failure the right icon is hidden, so the settings screen can't be opened without a
        // loaded list; the next loaded list shows it again.
        navView.getRightIV().setVisibility(View.GONE);
        ToastUtil.showToast(this,error);
    }
    /**
     * Init info, name check and commit belong to the editing flow and are no-ops on this list.
     */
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
