/*
 * Builds a tabbed order screen in which each tab is an order-list fragment that ARouter builds
 * from a path and a status value, paged by a ViewPager linked to an XTabLayout. Tab names and
 * statuses come from the list extra when it is present and from a fixed set of five otherwise. The
 * starting tab is taken from the index extra after a short delay, and two labels open web pages
 * through RouterUtils.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.MineBottomBean;
import cn.net.vellazo.world.module.post.adapter.FragmentPageAdapter;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.floatview.MyButton;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends GfanBaseActivity {
    int currentPosition;
    int index;
    ArrayList<MineBottomBean.FunctionsBean> list;
    XTabLayout tabMyOrder;
    MyButton btnCustomerService;
    ViewPager vpMyOrder;
    TextView mOrderQueryTv;
    private ArrayList<Fragment> fragments;
    private List<String> names;
    private FragmentPageAdapter orderAdpater;

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Must run before list and index are read below, because this call fills them from the
        // intent extras.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        mNavView.setBackgroundResource(R.drawable.transparent);
        fragments = new ArrayList<>();
        names = new ArrayList<>();
        if (null != list) {
            // Each entry supplies both the tab title and the status passed to its fragment, so
            // names and fragments stay aligned by position; an empty list gives a pager with no
            // tabs.
            for (int i = 0; i < list.size(); i++) {
                names.add(list.get(i).getName());
                fragments.add((Fragment) ARouter.getInstance().build("/app/fragment_order_group_list").withInt("status", list.get(i).getStatus()).navigation());
            }
        } else{
            names.add("全部订单");
            names.add("自购订单");
            names.add("分享单");
            names.add("团队订单");
            names.add("待领金钻");
            // The default fragments are added in the same order as the names above, each with its
            // own status value.
            fragments.add((Fragment) ARouter.getInstance().build("/app/fragment_order_group_list").withInt("status", 0).navigation());
            fragments.add((Fragment) ARouter.getInstance().build("/app/fragment_order_group_list").withInt("status", 6).navigation());
            fragments.add((Fragment) ARouter.getInstance().build("/app/fragment_order_group_list").withInt("status", 3).navigation());
            fragments.add((Fragment) ARouter.getInstance().build("/app/fragment_order_group_list").withInt("status", 5).navigation());
            fragments.add((Fragment) ARouter.getInstance().build("/app/fragment_order_group_list").withInt("status", 4).navigation());
        }
        orderAdpater = new FragmentPageAdapter(getSupportFragmentManager(), fragments, names);
        vpMyOrder.setAdapter(orderAdpater);
        tabMyOrder.setupWithViewPager(vpMyOrder);
        // The limit equals the page count, so every page stays alive and switching tabs does not
        // rebuild fragments.
        vpMyOrder.setOffscreenPageLimit(orderAdpater.getCount());
        // The selection is posted 60 ms later, after the tabs are set up. An index with no tab
        // makes getTabAt return null, and the resulting exception is caught and printed.
        new Handler().postDelayed(() -> {
            try {
                tabMyOrder.getTabAt(index).select();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 60);

    }

    //常见问题
    void toCommonQues() {
        // Runs when tv_common_questions is clicked, through the listener set in
        // MyOrderActivity_ViewBinding.
        RouterUtils.getInstance().intentPage("http://web.example/JF_activity/jf_active_2019/commonProblem.html");
    }

    // 订单查询
    void qrderQuery() {
        // Runs when mOrderQueryTv is clicked, through the listener set in
        // MyOrderActivity_ViewBinding.
        RouterUtils.getInstance().intentPage("https://web.example/JF_activity/jf_web_2019/shop_order_application.html");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }
}
