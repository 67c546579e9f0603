/*
 * Lets a user create or edit a circle's theme category: its name, a display style chosen from
 * tabs, and per-role permissions. initViews fills the fields from the intent, decides add or edit
 * mode, wires the Save button and calls getData. getData asks the presenter for init info, and
 * onOkGetInitInfo passes a usable response to initData, which builds the style tabs and the
 * permission panel. Save validates the name and, if it changed, has the presenter check it first.
 * The check leads to onOkCheckName, then commitCategory, then onOkCommit, which posts refresh
 * events and closes. Three header checkboxes mirror the adapter's permission columns, and
 * isPassive stops each side from echoing changes back to the other.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CECategoryInitBean;
import cn.net.vellazo.world.bean.CategoryBean;
import cn.net.vellazo.world.eventbus.CMCategoryEB;
import cn.net.vellazo.world.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.world.eventbus.PermissSelectEB;
import cn.net.vellazo.world.eventbus.PermissUnSelectEB;
import cn.net.vellazo.world.module.circle.adapter.CategoryFragAdapter;
import cn.net.vellazo.world.module.circle.adapter.CategoryPermissAdapter;
import cn.net.vellazo.world.module.circle.fragment.CategoryCheckboxImageFragment;
import cn.net.vellazo.world.module.circle.mvp.CircleCategoryContacts;
import cn.net.vellazo.world.module.circle.mvp.CircleCategoryPresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.utils.dialog.EditTextFilter;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.header.NavView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryActivity extends GfanBaseActivity<CircleCategoryContacts.IView, CircleCategoryPresenter>implements CircleCategoryContacts.IView {

    /**
     * One page per style in bean.getList(), at the same index as its tab and as the icon lists
     * built in initData.
     */
    private ArrayList<CategoryCheckboxImageFragment> listFragments;
    private   CategoryFragAdapter ccfa;

    NavView          categoryNavView;

    RelativeLayout   categoryNameLabel;

    RelativeLayout   categoryShowLabel;

    RelativeLayout   permissLabel;

    EditText         categoryNameET;

    TabLayout        categoryTablayout;

    ViewPager        categoryViewPager;

    RecyclerView     permissRV;

    RelativeLayout   rlAll;

    private CheckBox checkBox_Visible;
    private CheckBox checkBox_Post;
    private CheckBox checkBox_Comment;
    private LinearLayout c0_all;
    private LinearLayout c1_all;
    private LinearLayout c2_all;

    /**
     * categoryId, circleId and categoryName are filled from intent extras by ARouter injection in
     * initViews. A null categoryName switches the screen into add mode.
     */
    int              categoryId;
    int              circleId;
    String           categoryName;

    /**
     * Index into listBeans of the chosen style. In edit mode it starts at the style marked as
     * related, and tab and page changes keep it current. commitCategory sends the id of the style
     * at this index.
     */
    private int              currentPosition = 0;

    /**
     * True when no categoryName extra was given. The name field then starts empty and all
     * permissions start checked.
     */
    private boolean isAdd = false;

    /**
     * Adapter for every role except the first. The first role is shown in the rlAll header row
     * instead.
     */
    private CategoryPermissAdapter CCPA;

    // set while the adapter updates the checkboxes, so the change is not sent back to it
    private boolean isPassive;

    /**
     * Init response. initData reads it only after onOkGetInitInfo has checked that its list and
     * powers are both non-empty.
     */
    private CECategoryInitBean           bean;

    /**
     * The first entry labels the header row, and the rest are handed to CCPA.
     */
    private List<CECategoryInitBean.PowersBean> powerList;
    private List<CECategoryInitBean.ListBean> listBeans;

    /**
     * Trimmed name taken when Save is pressed. commitCategory sends this value, including when it
     * runs later from onOkCheckName.
     */
    private String categoryNameValue;

    @Override
    protected CircleCategoryPresenter initPresenter() {
        return new CircleCategoryPresenter(this);
    }

    /**
     * Needs bean to hold at least one style and one power, because it indexes
     * urlsselect.get(currentPosition) and powerList.get(0) without checks.
     */
    private void initData() {
        categoryNavView.getRightTv().setText("保存");
        categoryNameET.setFilters(new InputFilter[]{new EditTextFilter(10)});
        ((TextView) categoryNameLabel.findViewById(R.id.textView)).setText("主题分类名称");
        // In edit mode the current name is prefilled, so pressing Save unchanged skips the name
        // check.
        if (!isAdd) {
            categoryNameET.setText(categoryName);
        }
        ((TextView) categoryShowLabel.findViewById(R.id.textView)).setText("主题类型展示");
        listFragments = new ArrayList<>();
        listBeans = bean.getList();
        final List<String> list = new ArrayList<String>();
        final List<String> urlsselect = new ArrayList<String>();
        List<String> styleNames = new ArrayList<String>();
        // Each style adds a page fragment showing its stylePattern URL, plus its tab name, normal
        // icon and selected icon, all at index i. If several styles are related, the last one
        // wins. For example, relation set at indexes 1 and 3 gives currentPosition 3.
        for (int i = 0; i < listBeans.size(); i++) {
            CECategoryInitBean.ListBean lb = listBeans.get(i);
            CategoryCheckboxImageFragment ccif = new CategoryCheckboxImageFragment();
            Bundle b = new Bundle();
            b.putString("url", lb.getStylePattern());
            if (lb.isRelation() && !isAdd) {
                currentPosition = i;
            }
            ccif.setArguments(b);
            listFragments.add(ccif);
            styleNames.add(lb.getStyleName());
            list.add(lb.getStyleIco());
            urlsselect.add(lb.getStyleIcoSelection());
        }


        // The adapter takes the normal icons and names. setupWithViewPager creates one tab per
        // page, and each tab's view is then replaced by ccfa.getTabView.
        ccfa = new CategoryFragAdapter(getSupportFragmentManager(), listFragments, list, this, styleNames);
        categoryViewPager.setAdapter(ccfa);
        categoryTablayout.setupWithViewPager(categoryViewPager);

        // The tab listeners below style tabs through getCustomView, so every tab needs this custom
        // view.
        for (int i = 0; i < categoryTablayout.getTabCount(); i++) {
            TabLayout.Tab tab = categoryTablayout.getTabAt(i);
            tab.setCustomView(ccfa.getTabView(i));
        }
        categoryTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // The starting tab is highlighted by hand because the selection listener is only attached
        // further down.
        TabLayout.Tab tabAt = categoryTablayout.getTabAt(currentPosition);
        ImageView iv = tabAt.getCustomView().findViewById(R.id.imageViewTab);

        GlideUtils.loadCornerImageView(mContext, iv, urlsselect.get(currentPosition), 2);
        TextView tv = tabAt.getCustomView().findViewById(R.id.textViewTab);
        tv.setTextColor(getResources().getColor(R.color.text_color_00b4b4));
        tabAt.getCustomView().setBackgroundResource(R.drawable.shape_category_tab_bg_select);



        // Selecting a tab moves the pager, records the position and shows the selected icon and
        // colours. Unselecting restores the normal icon, grey text and normal background.
        categoryTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                categoryViewPager.setCurrentItem(tab.getPosition());
                currentPosition = tab.getPosition();
                ImageView iv = tab.getCustomView().findViewById(R.id.imageViewTab);
                GlideUtils.loadCornerImageView(mContext, iv, urlsselect.get(currentPosition), 2);
                TextView tv = tab.getCustomView().findViewById(R.id.textViewTab);
                tab.getCustomView().setBackgroundResource(R.drawable.shape_category_tab_bg_select);
                tv.setTextColor(getResources().getColor(R.color.text_color_00b4b4));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                ImageView iv = tab.getCustomView().findViewById(R.id.imageViewTab);
                // This loads the normal icon of the tab losing selection.
                GlideUtils.loadCornerImageView(mContext, iv, list.get(tab.getPosition()), 2);
                TextView tv = tab.getCustomView().findViewById(R.id.textViewTab);
                tv.setTextColor(Color.parseColor("#666666"));
                tab.getCustomView().setBackgroundResource(R.drawable.shape_category_tab_bg_normal);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Two page listeners: the first keeps the tab strip in step when the user swipes, and the
        // second records the page shown so that commitCategory uses it.
        categoryViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(categoryTablayout));

        categoryViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the listeners are attached, so jumping to a preselected style also restyles
        // the tabs through them.
        categoryViewPager.setCurrentItem(currentPosition);

        ((TextView) permissLabel.findViewById(R.id.textView)).setText("权限管理");
        permissRV.setLayoutManager(new LinearLayoutManager(this));
        permissRV.setNestedScrollingEnabled(false);
        powerList = bean.getPowers();
        // This local bean is the first power entry, not the init response field. Its role name
        // labels the header row.
        CECategoryInitBean.PowersBean bean = powerList.get(0);
        final ImageView updownNarrow = rlAll.findViewById(R.id.updownNarrow);
        updownNarrow.setVisibility(View.VISIBLE);
        TextView leftCenterTV = rlAll.findViewById(R.id.leftCenterTV);
        leftCenterTV.setVisibility(View.VISIBLE);
        leftCenterTV.setText(bean.getRoleName());
        final RelativeLayout relayout1 = rlAll.findViewById(R.id.relayout1);
        final LinearLayout  layout2    = rlAll.findViewById(R.id.layout2);
        layout2.setVisibility(View.VISIBLE);
        relayout1.setVisibility(View.VISIBLE);

        // Tapping the header row shows or hides the three header checkboxes and flips the arrow
        // icon.
        relayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layout2.getVisibility() == View.VISIBLE) {
                    updownNarrow.setBackgroundResource(R.drawable.icon_main_circle_arrow_down);
                    layout2.setVisibility(View.GONE);
                } else {
                    updownNarrow.setBackgroundResource(R.drawable.icon_main_circle_arrow_up);
                    layout2.setVisibility(View.VISIBLE);
                }
            }
        });

        checkBox_Visible = layout2.findViewById(R.id.permiVisiBleCB);
        checkBox_Post = layout2.findViewById(R.id.permiPostCB);
        checkBox_Comment = layout2.findViewById(R.id.permiCommentCB);

        // The adapter gets the roles after the first; if there is only one power, this is an empty
        // list. Its callbacks pass a column index (0 visible, 1 post, 2 comment) and set isPassive
        // while they change a header checkbox. This keeps the listeners below from calling
        // selectAllH or unSelectAllH back on the adapter. isPassive stays true through any cascade
        // inside setChecked, because the nested listeners run synchronously.
        CCPA = new CategoryPermissAdapter(this, powerList.subList(1, powerList.size()), isAdd, categoryNameET, new CategoryPermissAdapter.SelectLi() {
            @Override
            public void selectCt(int ct) {
                isPassive = true;
                switch (ct) {
                    case 0:
                        checkBox_Visible.setChecked(true);
                        break;
                    case 1:
                        checkBox_Post.setChecked(true);
                        break;
                    case 2:
                        checkBox_Comment.setChecked(true);
                        break;
                }
                isPassive = false;
            }

            @Override
            public void unSelectCt(int ct) {
                isPassive = true;
                switch (ct) {
                    case 0:
                        checkBox_Visible.setChecked(false);
                        break;
                    case 1:
                        checkBox_Post.setChecked(false);
                        break;
                    case 2:
                        checkBox_Comment.setChecked(false);
                        break;
                }
                isPassive = false;
            }
        });
        permissRV.setAdapter(CCPA);

        // Post and comment both imply visible. Unchecking Visible also clears Post and Comment,
        // and checking either of those checks Visible. For example, when the user unchecks Visible
        // while all three are checked, the Post and Comment listeners call unSelectAllH(1) and
        // unSelectAllH(2), and then this listener calls unSelectAllH(0).
        checkBox_Visible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!isPassive) {
                        CCPA.selectAllH(0);
                    }
                } else {
                    checkBox_Post.setChecked(false);
                    checkBox_Comment.setChecked(false);
                    if (!isPassive) {
                        CCPA.unSelectAllH(0);
                    }
                }
            }
        });
        checkBox_Post.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBox_Visible.setChecked(true);
                    if (!isPassive) {
                        CCPA.selectAllH(1);
                    }
                } else {
                    if (!isPassive) {
                        CCPA.unSelectAllH(1);
                    }
                }
            }
        });
        checkBox_Comment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBox_Visible.setChecked(true);
                    if (!isPassive) {
                        CCPA.selectAllH(2);
                    }
                } else {
                    if (!isPassive) {
                        CCPA.unSelectAllH(2);
                    }
                }
            }
        });

        // In add mode every column starts granted. Because isPassive is false, each change reaches
        // the adapter through selectAllH. Checking Post finds Visible already checked, so
        // setChecked(true) fires no second callback.
        if (isAdd) {
            checkBox_Visible.setChecked(true);
            checkBox_Post.setChecked(true);
            checkBox_Comment.setChecked(true);
        }

        c0_all = layout2.findViewById(R.id.visibleL);
        c1_all = layout2.findViewById(R.id.postL);
        c2_all = layout2.findViewById(R.id.commentL);
        // Tapping anywhere on a row toggles that row's checkbox and runs the same listeners.
        c0_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox_Visible.setChecked(!checkBox_Visible.isChecked());
            }
        });
        c1_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox_Post.setChecked(!checkBox_Post.isChecked());
            }
        });
        c2_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox_Comment.setChecked(!checkBox_Comment.isChecked());
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_edit_category;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Must run before the categoryName check below, since injection is what sets that field.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();

        if (categoryName == null) {
            isAdd = true;
        }

        categoryNavView.setListener(new NavView.Listener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                // An empty name only shows a toast, and a failed pattern check stops the save. A
                // changed name goes to the server for checking first; in add mode categoryName is
                // null, so equals is always false and the check always runs. An unchanged name is
                // committed directly.
                categoryNameValue = categoryNameET.getText().toString().trim();
                if (TextUtils.isEmpty(categoryNameValue)) {
                    ToastUtil.showToast(CategoryActivity.this, "请输入主题分类名称！");
                    return;
                }
                if (!Utils.isPatternMatch(CategoryActivity.this, categoryNameValue, 1)) {
                    return;
                }
                if (!categoryNameValue.equals(categoryName)) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("circleId",circleId);
                    params.put("themeName",categoryNameValue);
                    mPresenter.checkName(params);
                } else {
                    showDialog();
                    commitCategory();
                }
            }
        });

        getData();

    }


    @Override
    public void getData() {
        // Requests init info for this circle and theme. When no categoryId extra was passed,
        // themeId is the field's default of 0.
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("circleId", circleId);
        params.put("themeId", categoryId);
        mPresenter.getInitInfo(params);

    }


    @Override
    public void onOkGetInitInfo(BaseResponse<CECategoryInitBean> response) {
        showCompleted();
        bean = response.getResult();
        // Both lists must be non-empty, because initData indexes the first power and the selected
        // style without bounds checks.
        if (bean != null && bean.getList() != null && !bean.getList().isEmpty() && bean.getPowers() != null && !bean.getPowers().isEmpty()) {
            initData();
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onNotOkGetInitInfo(String msg) {
        showError();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onOkCommit() {
        // Two EventBus events tell other screens that the category and the circle's top info have
        // changed, and then this screen closes.
        dismissDialog();
        EventBus.getDefault().post(new CMCategoryEB());
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        finish();
    }

    @Override
    public void onNotOkCommit(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    /**
     * The shared contract also reports category list, delete and sort results, which this screen
     * ignores.
     */
    @Override
    public void onOkGetCategorys(BaseResponse<List<CategoryBean>> response) {

    }

    @Override
    public void onNotOkGetCategorys(String msg) {

    }

    @Override
    public void onOkDeleteCategory(int id) {

    }

    @Override
    public void onNotOkDeleteCategory(String msg) {

    }

    @Override
    public void onOkSortCategory() {

    }

    @Override
    public void onNotOkSortCategory(String msg) {

    }

    @Override
    public void onOkCheckName() {
        commitCategory();
    }

    /**
     * Builds the save request: the selected style's id, the permissions chosen in the adapter, the
     * name captured at Save, and the current user. The key "stylelId" is sent exactly as spelled.
     * id is categoryId, which is 0 in add mode when no extra was passed.
     */
    private void commitCategory() {
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("circleId", circleId);
        params.put("stylelId", listBeans.get(currentPosition).getId());
        params.put("circleThemeRoleVoList", CCPA.getSelectPermission());
        params.put("themeName",categoryNameValue);
        params.put("uid", UserInfoControl.getUserId());
        params.put("id", categoryId);
        mPresenter.commitCategoryInfo(params);
    }

    @Override
    public void onNotOkCheckName() {
        // Reached when the server reports that another category already uses the name, so nothing
        // is committed.
        ToastUtil.showToast(this, "主题分类名称已经存在，请更换！");
    }

    @Override
    public void onRefreshSuccess(BaseResponse<CECategoryInitBean> response) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the two subscribers below receive permission events, and onDestroy
        // unregisters them.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Unlike the adapter callbacks, this handler leaves isPassive false. The checkbox listeners
     * therefore also forward the change to the adapter through selectAllH.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PermissSelectEB eb) {
        switch (eb.getCt()) {
            case 0:
                checkBox_Visible.setChecked(true);
                break;
            case 1:
                checkBox_Post.setChecked(true);
                break;
            case 2:
                checkBox_Comment.setChecked(true);
                break;
        }
    }

    /**
     * Clearing column 0 this way also unchecks Post and Comment through the Visible listener, and
     * each change is forwarded to the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PermissUnSelectEB eb) {
        switch (eb.getCt()) {
            case 0:
                checkBox_Visible.setChecked(false);
                break;
            case 1:
                checkBox_Post.setChecked(false);
                break;
            case 2:
                checkBox_Comment.setChecked(false);
                break;
        }
    }

}
