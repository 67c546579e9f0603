/*
 * Shows the user's current occupation and the other occupations in a list that can be refreshed
 * but does not page, and reloads it each time the screen resumes. getData asks the presenter for
 * data, and onRefreshSuccess turns the response into a flat list of typed rows: headers,
 * occupation cards and one bottom row. Tapping a card's action goes through the adapter to
 * onTransfer, which asks for confirmation in a popup and then sends the change request through the
 * presenter. onSuccessStart reloads the list, and onFailStart shows the server's error message.
 */
package cn.net.vellazo.world.module.occupation.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.base.BaseRecycleViewActivity;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.occupation.adapter.OccupationAdapter;
import cn.net.vellazo.world.module.occupation.bean.MyOccupationBean;
import cn.net.vellazo.world.module.occupation.bean.MyOccupationResponseBean;
import cn.net.vellazo.world.module.occupation.bean.OccupationBean;
import cn.net.vellazo.world.module.occupation.impl.OccupationItemListener;
import cn.net.vellazo.world.module.occupation.mvp.OccupationContacts;
import cn.net.vellazo.world.module.occupation.mvp.OccupationPresenter;
import cn.net.vellazo.world.module.post.pop.GB2DiamondPopupWindow;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOccupationActivity extends BaseRecycleViewActivity<OccupationContacts.IView, OccupationPresenter, OccupationAdapter, OccupationBean> implements OccupationContacts.IView , OccupationItemListener {

    /**
     * Confirmation popup, created on first use in onTransfer and reused while it is non-null;
     * cancelling sets it back to null, and onDestroy closes it.
     */
    GB2DiamondPopupWindow draftPop;

    @Override
    protected OccupationPresenter initPresenter() {
        return new OccupationPresenter(this);
    }

    /**
     * Row list handed to the adapter; onRefreshSuccess appends the rows for each response to it.
     */
    List<OccupationBean> data = new ArrayList<>();


    /**
     * The adapter starts with no data. Load-more is disabled because one response holds the whole
     * list, and the item listener connects ContentProvider taps to onTransfer.
     */
    @Override
    public void initViews() {
        super.initViews();
        setTitle(R.string.title_occupation);
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        mAdapter = new OccupationAdapter(null);
        init(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRefreshLayout.setEnableLoadMore(false);
        mAdapter.setOccupationItemListener(this);
    }

    /**
     * Reloads every time the screen becomes visible, for example after returning from the web page
     * that the bottom row opens, with a loading indicator shown first.
     */
    @Override
    public void onResume() {
        super.onResume();
        showLoading();
        getData();
    }

    /**
     * Sends an empty parameter map; the presenter owns the request details.
     */
    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = new HashMap<>();
        mPresenter.getData(map);
    }

    /**
     * Current occupation from the latest response; onTransfer compares its name with the tapped
     * card's name.
     */
    MyOccupationBean usingClasses;

    /**
     * Appends rows in a fixed order: a header and a non-transferable card for the current
     * occupation if there is one, then a header and one transferable card per entry in allClasses,
     * then always the bottom row. For example, a current occupation plus two others adds 2 + 3 + 1
     * = 6 rows. A null result adds just the two headers and the bottom row.
     */
    @Override
    public void onRefreshSuccess(BaseResponse<MyOccupationResponseBean> result) {
        refreshCompleted();
        MyOccupationResponseBean occupationResponseBean = result.getResult();
        mAdapter.clean();
        if (occupationResponseBean != null) {
            usingClasses = occupationResponseBean.usingClasses;
            if (usingClasses != null) {
                data.add(new OccupationBean(OccupationBean.PROFESSION_HEADER, "当前职业"));
                data.add(new OccupationBean(OccupationBean.PROFESSION_CONTENT, false, usingClasses));
            }
            List<MyOccupationBean> classesList = occupationResponseBean.allClasses;
            if (Utils.checkListNotNull(classesList)){
                data.add(new OccupationBean(OccupationBean.PROFESSION_HEADER, "其他职业"));
                for (MyOccupationBean bean : classesList) {
                    data.add(new OccupationBean(OccupationBean.PROFESSION_CONTENT, true, bean));
                }
            }
        }else {
            data.add(new OccupationBean(OccupationBean.PROFESSION_HEADER, "当前职业"));
            data.add(new OccupationBean(OccupationBean.PROFESSION_HEADER, "其他职业"));
        }


        data.add(new OccupationBean(OccupationBean.PROFESSION_BOTTOM, "购买职业卷轴"));
        mAdapter.setNewData(data);
    }

    /**
     * Called with the card's bean. If the popup is already showing, a tap closes it instead of
     * opening it again.
     */
    @Override
    public void onTransfer(int position,int type,OccupationBean occupationBean) {
        //判断两个职业是否相同
        if (usingClasses != null && usingClasses.name.equals(occupationBean.data.name)){
            ToastUtil.showToast(mContext, "两个职业相同,不可重复转职");
            return;
        }
        if (draftPop == null) {
            draftPop = new GB2DiamondPopupWindow(this);
        }
        if (!draftPop.isShowing()) {
            draftPop.showAtLocation(mParents, Gravity.CENTER, 0, 0);
            draftPop.showClose();
            draftPop.setOneContent("是否要转职此职业");
            draftPop.setmTitleTv("");
            draftPop.setOutSideDiss();
            // Confirm closes the popup, shows a progress dialog and sends the tapped card's
            // myClasses.id as classes_list_id; the presenter then calls onSuccessStart or
            // onFailStart.
            draftPop.setClickListener(new BasePopWindow.ClickListener() {
                @Override
                public void cancle() {
                    Utils.closeDialog(draftPop);
                    draftPop = null;
                }

                @Override
                public void sure() {
                    Utils.closeDialog(draftPop);
                    showDialog();
                    Map<String,String> map = new HashMap<>(2);
                    map.put("classes_list_id", String.valueOf(occupationBean.data.myClasses.id));
                    mPresenter.startOccupation(map);
                }
            });

        } else {
            Utils.closeDialog(draftPop);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the popup so its window does not stay open after the activity is destroyed.
        Utils.closeDialog(draftPop);
    }

    @Override
    public void onSuccessStart(BaseResponse response) {
        dismissDialog();
        getData();
    }

    @Override
    public void onFailStart(BaseResponse response) {
        dismissDialog();
        ToastUtil.showToast(mContext,response.getErrorMsg());
    }
}
