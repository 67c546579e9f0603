/*
 * Shows one screen with five tabs: posts, replies, collections, followed topics and liked items.
 * Two parallel lists pair each fragment with a tab label by index and feed a
 * SimpleFragmentPagerAdapter, and an XTabLayout is linked to the ViewPager. ARouter injection
 * fills tabPosition from the launching intent, which then sets the first visible page, the
 * selected tab and the window title. Later tab selections keep the pager page and the title in
 * step. The draft link opens the post-draft screen. The presenter's view callbacks all have empty
 * bodies, so results reaching this activity change nothing on screen.
 */
package cn.net.vellazo.world.module.mine.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.bean.IssueCollectBean;
import cn.net.vellazo.world.bean.PraiseAFragmentBean;
import cn.net.vellazo.world.module.message.adapter.SimpleFragmentPagerAdapter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.fragment.CollectFragment;
import cn.net.vellazo.world.module.mine.fragment.PraiseAFragment;
import cn.net.vellazo.world.module.mine.fragment.ReleaseFragment;
import cn.net.vellazo.world.module.mine.fragment.ReplyFragment;
import cn.net.vellazo.world.module.mine.fragment.TopicFragment;
import cn.net.vellazo.world.module.mine.mvp.MineIssueContacts;
import cn.net.vellazo.world.module.mine.mvp.MineIssuePresenter;
import cn.net.vellazo.world.utils.RouterUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布
 */
public class MineIssueActivity extends GfanBaseActivity<MineIssueContacts.IView, MineIssuePresenter> implements MineIssueContacts.IView {

    /**
     * Bound by MineIssueActivity_ViewBinding when the view is bound, and set back to null by its
     * unbind, so these must not be used after unbinding.
     */
    @BindView(R.id.mine_issue_tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.mine_issue_vp_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.mine_issue_tv_drafts)
    TextView mine_issue_tv_drafts;
    /**
     * Filled from the intent by ARouter.inject in initViews. It should be a tab index from 0 to 4;
     * it keeps 0, the first tab, when the extra is missing.
     */
    @Autowired
    int tabPosition;

    /**
     * Index i of this list labels the fragment at index i of mFragmentDatas, so the two lists must
     * grow together and in the same order.
     */
    private List<String> mTitleList = new ArrayList<>();//页卡标题集合
    private List<Fragment> mFragmentDatas = new ArrayList<>();//页卡视图集合


    /**
     * Called through the debounced click listener that the view binding attaches to the drafts
     * text view.
     */
    @OnClick(R.id.mine_issue_tv_drafts)
    void goDragts() {
        RouterUtils.getInstance().launchPostDraft(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // This must run before tabPosition is read below; if it ran later, the screen would always
        // open on tab 0.
        ARouter.getInstance().inject(this);//解析参数
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        //初始化五个Fragment对象
        ReleaseFragment releaseFragment = new ReleaseFragment();
        ReplyFragment replyFragment = new ReplyFragment();
        // The collect tab is created with the user id as it stands at this moment; it is not
        // refreshed if the user changes while this screen is open.
        CollectFragment collectFragment = CollectFragment.newInstance(UserInfoControl.getUserId());
        TopicFragment topicFragment = new TopicFragment();
        PraiseAFragment praiseAFragment = new PraiseAFragment();
        //将五个Fragment添加到集合中
        mFragmentDatas.add(releaseFragment);
        mFragmentDatas.add(replyFragment);
        mFragmentDatas.add(collectFragment);
        mFragmentDatas.add(topicFragment);
        mFragmentDatas.add(praiseAFragment);
        //给标题集合中添加内容
        mTitleList.add("发布");
        mTitleList.add("回复");
        mTitleList.add("收藏");
        mTitleList.add("话题");
        mTitleList.add("赞过");
        //创建该适配器Adapter
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragmentDatas, mTitleList);
        mViewPager.setAdapter(adapter);//给ViewPager设置适配器
        mTabLayout.setupWithViewPager(mViewPager);//将TabLayout和ViewPager关联起来。
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mTabLayout));//设置viewPager切换的监听

        // For example, tabPosition 2 sets the title to "我的收藏", shows the CollectFragment page and
        // selects the third tab.
        setTitlePosition(tabPosition);
        mViewPager.setCurrentItem(tabPosition);
        // getTabAt relies on tabPosition being a valid index from 0 to 4.
        mTabLayout.getTabAt(tabPosition).select();

        // This listener is added after the initial selection, so that selection never reaches it,
        // which is why the title was set explicitly above. Later selections move the pager and
        // update the title; when the selected page is already showing, setCurrentItem simply stays
        // on it.
        mTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                mViewPager.setCurrentItem(position);
                setTitlePosition(position);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    /**
     * Maps a tab index to the window title. Any value outside 0 to 4 matches no case and leaves
     * the current title unchanged.
     */
    private void setTitlePosition(int position) {
        switch (position) {
            case 0:
                setTitle("我的发布");
                break;
            case 1:
                setTitle("我的回复");
                break;
            case 2:
                setTitle("我的收藏");
                break;
            case 3:
                setTitle("关注的话题");
                break;
            case 4:
                setTitle("我赞过的");
                break;
        }
    }

    /**
     * Asks for page 1 with 15 items per page. Both values are passed as strings in the request
     * map.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("pageSize", "15");
        mPresenter.getUserInfoCircleData(map);
    }

    @Override
    protected MineIssuePresenter initPresenter() {
        // The presenter is given this activity as its view, so its results come back through the
        // callbacks below.
        return new MineIssuePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_issue;
    }

    /**
     * These overrides are required by MineIssueContacts.IView; each body is empty, so data
     * delivered here is dropped.
     */
    @Override
    public void setCacheCollectFmData(List<IssueCollectBean> firstPage, List<IssueCollectBean> morePage) {

    }

    @Override
    public void setCache(List<PraiseAFragmentBean> responses) {

    }

    @Override
    public void onSuccessUserInfoCircle(BaseResponse<List<CircleOtherPeopleCircleDataBean>> response) {

    }

    @Override
    public void onFailureMyPriseA(BaseResponse<List<PraiseAFragmentBean>> error) {

    }

    @Override
    public void onSuccessMyPriseA(BaseResponse<List<PraiseAFragmentBean>> response) {

    }

    @Override
    public void onFailureMyPriseAMore(BaseResponse<List<PraiseAFragmentBean>> error) {

    }

    @Override
    public void onFailureCollectFmMoreData(BaseResponse<List<IssueCollectBean>> error) {

    }

    @Override
    public void onSuccessMyPriseAMore(BaseResponse<List<PraiseAFragmentBean>> response) {

    }

    @Override
    public void onFailureCollectFmDate(BaseResponse<List<IssueCollectBean>> error) {

    }

    @Override
    public void onSuccessCollectFmMoreDate(BaseResponse<List<IssueCollectBean>> response) {

    }

    @Override
    public void onSuccessCollectFmDate(BaseResponse<List<IssueCollectBean>> response) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshError(String throwable) {

    }

    @Override
    public void onLoadSuccess(BaseResponse response) {

    }

    @Override
    public void onLoadError(String throwable) {

    }
}
