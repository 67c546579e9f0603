/*
 * Hosts guild creation as a stack of fragments in one container, all sharing one CreateAGuildBean.
 * initViews injects the intent's type, copies it into the bean and opens the first page:
 * CreateAGuildOneFragment for type 0, otherwise CreateAGuildTwoFragment under the repair title.
 * selectFragment hides the visible page and adds or shows the one at a given index. backFragment
 * pops the top page, and both the nav back action and the system back key go through it. close
 * ends the activity with RESULT_OK.
 */
package cn.net.vellazo.world.module.createAGuild.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseFragment;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CreateAGuildBean;
import cn.net.vellazo.world.module.createAGuild.fragment.CreateAGuildOneFragment;
import cn.net.vellazo.world.module.createAGuild.fragment.CreateAGuildTwoFragment;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.widget.header.NavView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class CreateAGuildActivity extends GfanBaseActivity {


    List<Fragment> mDatas = new ArrayList<>();
    CreateAGuildBean data = new CreateAGuildBean();
    /**
     * prePos is the index in mDatas of the visible page, and is -1 until the first page is
     * selected; type stays 0 unless the intent carries a "type" extra.
     */
    int prePos = -1, type = 0;
    private FragmentManager mFragmentManager;

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before type is copied into data and tested below, or the intent's value would
        // be ignored.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        data.type = type;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        mFragmentManager = getSupportFragmentManager();
        if (type == 0) {
            setTitle(R.string.title_create_a_guild);
            selectFragment(0, CreateAGuildOneFragment.newInstance(data));
        } else {
            setTitle(R.string.title_create_a_guild_repair);
            selectFragment(0, CreateAGuildTwoFragment.newInstance(data));
        }
    }

    /**
     * 选取碎片
     */
    public void selectFragment(int i, BaseFragment baseFragment) {
        // The fragment is added only once, so i must already be a valid index in mDatas; for a new
        // page it is normally the last index.
        if (!mDatas.contains(baseFragment)) mDatas.add(baseFragment);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (prePos != -1) transaction.hide(mDatas.get(prePos));
        // A fragment that is already attached is shown again rather than added twice.
        if (!mDatas.get(i).isAdded()) transaction.add(R.id.contentGuildFl, mDatas.get(i));
        else transaction.show(mDatas.get(i));
        prePos = i;
        transaction.commitAllowingStateLoss();
    }

    /**
     * 碎片返回
     */
    public void backFragment() {
        // With one page left, back closes the activity instead of emptying the container.
        if (mDatas.size() == 1) finish();
        else {
            int size = mDatas.size() - 1;
            // For example, with pages at indices 0 to 2, page 2 is removed and page 1 is shown
            // with prePos set to 1.
            prePos = size - 1;
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.remove(mDatas.get(size));
            transaction.show(mDatas.get(prePos));
            // The list entry is dropped only after it has been used in the transaction.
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
