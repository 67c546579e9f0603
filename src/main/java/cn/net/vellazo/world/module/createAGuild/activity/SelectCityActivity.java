/*
 * Hosts city selection as a fragment stack in one container, starting with
 * CreateAGuildFourCityFragment under the select-city title. Its fragments share a CreateAGuildBean
 * whose type comes from the type field. selectFragment hides the visible page and adds or shows
 * the page at a given index. backFragment removes the top page and reveals the one beneath it, or
 * finishes the activity when only one page is left. The nav back action and the system back key
 * both route through backFragment, and close finishes with RESULT_OK.
 */
package cn.net.vellazo.world.module.createAGuild.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseFragment;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CreateAGuildBean;
import cn.net.vellazo.world.module.createAGuild.fragment.CreateAGuildFourCityFragment;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.widget.header.NavView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends GfanBaseActivity {

    List<Fragment> mDatas = new ArrayList<>();
    CreateAGuildBean data = new CreateAGuildBean();
    /**
     * prePos is the index of the visible page (-1 before the first selection); type defaults to 2
     * and is copied into data in initViews.
     */
    int prePos = -1, type = 2;
    private FragmentManager mFragmentManager;

    @Override
    protected void initViews() {
        super.initViews();
        ARouter.getInstance().inject(this);
        enableSliding = true;
        data.type = type;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        mFragmentManager = getSupportFragmentManager();
        setTitle(R.string.title_select_city);
        selectFragment(0, CreateAGuildFourCityFragment.newInstance(data));
    }

    /**
     * 选取碎片
     */
    public void selectFragment(int i, BaseFragment baseFragment) {
        // i must index an entry already in mDatas once this add has run.
        if (!mDatas.contains(baseFragment)) mDatas.add(baseFragment);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // The previously visible page is hidden rather than removed, so it keeps its state for a
        // later show.
        if (prePos != -1) transaction.hide(mDatas.get(prePos));
        if (!mDatas.get(i).isAdded()) transaction.add(R.id.contentGuildFl, mDatas.get(i));
        else transaction.show(mDatas.get(i));
        prePos = i;
        transaction.commitAllowingStateLoss();
    }

    /**
     * 碎片返回
     */
    public void backFragment() {
        // A single remaining page means back leaves the screen.
        if (mDatas.size() == 1) finish();
        else {
            int size = mDatas.size() - 1;
            // For example, two pages give size 1 and prePos 0, so page 1 is removed and page 0 is
            // shown.
            prePos = size - 1;
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.remove(mDatas.get(size));
            transaction.show(mDatas.get(prePos));
            mDatas.remove(size);
            transaction.commitAllowingStateLoss();
        }
    }

    public NavView getTitleView() {
        return mNavView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.create_a_guild_activity;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    @Override
    public void finishPage() {
        backFragment();
    }

    public void close() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        backFragment();
    }
}
