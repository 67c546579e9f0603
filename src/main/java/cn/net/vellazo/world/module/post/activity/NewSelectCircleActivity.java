/*
 * Lets the user pick a circle and one of its categories, then returns the choice as a CircleBean
 * under INTENT_SLECT_DATA. initViews injects isJumpToCircle and asks the presenter for all
 * circles, and the first non-empty result builds the list adapter. When the adapter reports a join
 * through onAddCircle, the flow runs through the presenter's addCircle, then onAddCircleSuccess
 * and getCircleCategory. onGetCircleCategorySuccess then marks the circle as joined and either
 * picks its only category or shows a dialog. mCurrentSelectCircle carries the circle id across
 * these asynchronous steps.
 */
package cn.net.vellazo.world.module.post.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CircleBean;
import cn.net.vellazo.world.bean.SelectCircleBean;
import cn.net.vellazo.world.module.post.adapter.selectcircle.SelectCircleItemAdapter;
import cn.net.vellazo.world.module.post.dialog.SelectCategoryDialog;
import cn.net.vellazo.world.module.post.listener.OnAddCircleListener;
import cn.net.vellazo.world.module.post.listener.OnCategoryClickListener;
import cn.net.vellazo.world.module.post.mvp.NewSelectCircleContacts;
import cn.net.vellazo.world.module.post.mvp.NewSelectCirclePresenter;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.ToastUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSelectCircleActivity extends GfanBaseActivity<NewSelectCircleContacts.IView, NewSelectCirclePresenter> implements OnAddCircleListener, OnCategoryClickListener, NewSelectCircleContacts.IView {

    LinearLayout mRootView;
    RecyclerView mRvCircle;

    /**
     * Filled by ARouter injection. When true, the group named 私密圈子 is left out of the list, and
     * the flag is also passed to the adapter.
     */
    boolean isJumpToCircle;

    private SelectCircleItemAdapter mCircleAdapter;

    /**
     * 点击加圈需要加载的圈子id
     */
    private int mCurrentSelectCircle;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_publish_select_circle;
    }

    @Override
    protected NewSelectCirclePresenter initPresenter() {
        return new NewSelectCirclePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).keyboardEnable(true).init();
        initTopMenu(mRootView);
        mRvCircle.setLayoutManager(new LinearLayoutManager(this));
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.getAllCircleInfo();
    }

    @Override
    public void onGetCircleInfoSuccess(List<SelectCircleBean> data) {
        // The adapter is built only once. Later successes, or a null or empty list, leave the
        // current list as it is.
        if (mCircleAdapter == null && data != null && data.size() > 0) {
            List<SelectCircleBean> circleList = new ArrayList<>();
            if (isJumpToCircle) {
                for (SelectCircleBean bean : data) {
                    // TextUtils.equals handles null, so a group with no name is kept.
                    if (!TextUtils.equals(bean.getGroup_name(), "私密圈子")) {
                        circleList.add(bean);
                    }
                }
            } else {
                circleList = data;
            }
            mCircleAdapter = new SelectCircleItemAdapter(R.layout.item_new_publish, circleList, this, this, isJumpToCircle);
            mRvCircle.setAdapter(mCircleAdapter);
        }
    }

    @Override
    public void onGetCircleInfoFailure(String msg) {

    }

    @Override
    public void onGetCircleCategorySuccess(List<SelectCircleBean.CircleListBean.CategoryListBean> data) {
        // Searches every group for the circle whose id equals mCurrentSelectCircle. Only the first
        // match is updated, because the method returns right after it.
        if (mCircleAdapter != null) {
            List<SelectCircleBean> groupList = mCircleAdapter.getData();
            int groupCount = groupList.size();
            if (groupCount > 0) {
                for (int i = 0; i < groupCount; i++) {
                    List<SelectCircleBean.CircleListBean> circleList = groupList.get(i).getCircle_list();
                    if (circleList != null && circleList.size() > 0) {
                        for (SelectCircleBean.CircleListBean bean : circleList) {
                            if (bean.getCircle_id() == mCurrentSelectCircle) {
                                bean.setIs_join(1);
                                bean.setCategory_list(data);
                                // The index passed is the group index i, so the whole group row is
                                // redrawn with the joined flag and its new categories.
                                mCircleAdapter.notifyItemChanged(i);
                                // With exactly one category, it is chosen at once and the screen
                                // closes. With two or more, a dialog lets the user pick. A null or
                                // empty list only updates the row.
                                if (data != null && data.size() > 0) {
                                    if (data.size() == 1) {
                                        onCategoryClick(bean, data.get(0));
                                    } else {
                                        new SelectCategoryDialog(this, data, bean, this).show();
                                    }
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onGetCircleCategoryFailure(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onAddCircleSuccess() {
        Map<String, Object> params = new HashMap<>();
        // Uses the id saved by onAddCircle, so categories are fetched for the circle that was just
        // joined.
        params.put("circle_id", mCurrentSelectCircle);
        mPresenter.getCircleCategory(params);
    }

    @Override
    public void onAddCircleFailure(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * 点击返回
     */
    void clickBack() {
        // Returns RESULT_OK with a null CircleBean, so the caller sees a success result even when
        // nothing was chosen.
        setResult(null);
        finish();
    }

    @Override
    public void onAddCircle(int circleId) {
        // Saved before the request so that the later success callbacks know which circle was
        // joined.
        mCurrentSelectCircle = circleId;
        // The nickname and portrait are read from Cfsp under the keys userName and portrait and
        // sent with the circle id.
        String mHEADER = Cfsp.getInstance().getString("portrait");
        String userName = Cfsp.getInstance().getString("userName");
        Map<String, Object> params = new HashMap<>();
        params.put("id", circleId);
        params.put("leaguerNick", userName);
        params.put("leaguerImage", mHEADER);
        mPresenter.addCircle(params);
    }

    @Override
    public void onCategoryClick(SelectCircleBean.CircleListBean bean, SelectCircleBean.CircleListBean.CategoryListBean data) {
        // Builds a CircleBean from the circle's logo, name, id and description, with a one-element
        // category list holding the chosen category, then returns it and closes.
        CircleBean circleBean = new CircleBean();
        circleBean.setCircle_logo(bean.getCircle_logo());
        circleBean.setCircle_name(bean.getCircle_name());
        circleBean.setCircle_id(bean.getCircle_id());
        circleBean.setCircle_desc(bean.getCircle_desc());
        CircleBean.CategoryListBean categoryListBean = new CircleBean.CategoryListBean();
        categoryListBean.setCategory_id(data.getCategory_id());
        categoryListBean.setCategory_name(data.getCategory_name());
        categoryListBean.setView_mode(data.getView_mode());
        List<CircleBean.CategoryListBean> categoryList = new ArrayList<>();
        categoryList.add(categoryListBean);
        circleBean.setCategory_list(categoryList);
        setResult(circleBean);

    }

    /**
     * Overloads Activity.setResult. It always reports RESULT_OK and finishes, whether or not
     * circleBean is null.
     */
    private void setResult(CircleBean circleBean) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_SLECT_DATA", circleBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {
    }
}
