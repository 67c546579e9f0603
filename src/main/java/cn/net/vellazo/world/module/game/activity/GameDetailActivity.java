/*
 * Shows one game's detail page: a header with cover, scores and company names, a tag row, a gift
 * list, and a ViewPager whose tabs are built from the loaded data. initViews injects gameId and
 * position from the intent and asks GameDetailPresent for the details. showGameDetail fills the
 * header and calls initTopData, which adds the comment and general tabs and sets up the pager. The
 * action button's text doubles as the download state: setDownStatus and the polling handler write
 * it, and onGameDownload reads it to decide whether to open, install or start a download. The
 * data, downloader and handler fields are shared by all these paths.
 */
package cn.net.vellazo.world.module.game.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.base.GfanBaseFragment;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.module.circle.fragment.GeneralFragment;
import cn.net.vellazo.world.module.game.GameDownloadManager;
import cn.net.vellazo.world.module.game.adapter.item.GameGmItemImpl;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.module.game.fragment.GameCommentFragment;
import cn.net.vellazo.world.module.game.fragment.GameDetailFragment;
import cn.net.vellazo.world.module.game.mvp.GameDetailContacts;
import cn.net.vellazo.world.module.game.mvp.GameDetailPresent;
import cn.net.vellazo.world.module.game.pop.GameDownPop;
import cn.net.vellazo.world.module.gameTag.adapter.GameTagAdapter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.post.pop.GB2DiamondPopupWindow;
import cn.net.vellazo.world.service.DownloadSerVice;
import cn.net.vellazo.world.utils.DownloadUtils;
import cn.net.vellazo.world.utils.Downloader;
import cn.net.vellazo.world.utils.LogUtils;
import cn.net.vellazo.world.utils.PackageUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.RefreshFragmentPagerAdapter;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.header.NavView;
import cn.net.vellazo.world.widget.tablayout.XTabLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the IView for GameDetailPresent, which reports results back through showGameDetail,
 * showGameDetailFailed, showGameGift and onFailGameGift.
 */
public class GameDetailActivity extends GfanBaseActivity<GameDetailContacts.IView, GameDetailPresent> implements GameDetailContacts.IView {
    @BindView(R.id.rl_new_topic_root)
    RelativeLayout rlNewTopicRoot;
    @BindView(R.id.image_iv)
    ImageView mImageIv;
    @BindView(R.id.mGameNameTv)
    TextView mGameNameTv;
    @BindView(R.id.mGameStarTv)
    TextView mGameStarTv;
    @BindView(R.id.mGameArticleTv)
    TextView mGameArticleTv;
    @BindView(R.id.mGameAttentionTv)
    TextView mGameAttentionTv;
    @BindView(R.id.mGameDownloadTv)
    TextView mGameDownloadTv;
    @BindView(R.id.mDevelopCompanyTv)
    TextView mDevelopCompanyTv;
    @BindView(R.id.mPublishCompanyTv)
    TextView mPublishCompanyTv;
    @BindView(R.id.mXTabLayout)
    XTabLayout mXTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mAvatarIv)
    ImageView mAvatarIv;
    @BindView(R.id.llBottomSheet)
    LinearLayout llBottomSheet;
    @BindView(R.id.new_topic_app_bar)
    AppBarLayout newTopicAppBar;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.mContributionTv)
    TextView mContributionTv;
    @BindView(R.id.title_rl)
    RelativeLayout mTitleRl;
    @BindView(R.id.nav_title)
    NavView navTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Latest details from the presenter; it is null until the first showGameDetail, which is why
     * onResume, setDownStatus and the handler check it.
     */
    GameDetailBean data;
    JacenRecyclerViewAdapter<GameDetailBean.TopListBean> mGameAdapter;
    private List<String> mTitleList = new ArrayList<>();
    /**
     * Pages of the pager, index-aligned with mTitleList; index 0 is always the detail fragment
     * added in initViews.
     */
    private List<GfanBaseFragment> mFragmentDatas = new ArrayList<>();
    private GameDetailFragment gameDetailFragment;
    /**
     * Set by ARouter.inject from the gameId extra; every detail request and every download report
     * uses it.
     */
    @Autowired()
    int gameId;
    /**
     * Tab index to open first; initViewPager falls back to 0 when it is past the last page.
     */
    @Autowired()
    int position;
    RefreshFragmentPagerAdapter mAdapter;
    GB2DiamondPopupWindow draftPop;
    GameDownPop downPop;
    /**
     * Installed version from PackageUtils.hasPackage as of the last setDownStatus call; -1 selects
     * the 下载/安装 branch there.
     */
    int versionCode;
    /**
     * Set once onResume has launched an install, so later resumes do not start the installer
     * again.
     */
    private boolean isFirst = false;
    /**
     * Created when a download starts here, or lazily by the handler's first poll; onResume needs
     * it non-null before it checks for an install.
     */
    Downloader downloader;


    @Override
    protected int getLayoutId() {
        return R.layout.game_activity_detail;
    }

    @Override
    protected GameDetailPresent initPresenter() {
        return new GameDetailPresent(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        // Must run before getGameDetail below; otherwise gameId and position still hold their int
        // default of 0.
        ARouter.getInstance().inject(this);
        // Paired with the unregister in onDestroy; while registered, a LoginStateEvent reloads the
        // details.
        EventBus.getDefault().register(this);
        ImmersionBar.with(mContext).keyboardEnable(true).statusBarDarkFont(true).init();
        initTopMenu(mTitleRl);
        // When Utils.show returns true, the action button is hidden but keeps its space in the
        // layout.
        if (Utils.show(this)) {
            mContributionTv.setVisibility(View.INVISIBLE);
        }
        navTitle.getLeftIV().setImageResource(R.drawable.back);
        navTitle.getRightIV().setImageResource(R.drawable.icon_main_tab_search);
        navTitle.getRightIV().setOnClickListener(v -> {
            RouterUtils.getInstance().launchSearch(2);
        });
        navTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
        navTitle.getTitleTV().setTextColor(getResources().getColor(R.color.white));
        // The detail tab is added first so it sits at index 0; initTopData appends the other tabs
        // after the data arrives.
        mTitleList.add("详情");
        gameDetailFragment = new GameDetailFragment();
        mFragmentDatas.add(gameDetailFragment);
        // The result comes back through showGameDetail or showGameDetailFailed, which end the
        // loading state started on the next line.
        mPresenter.getGameDetail(gameId);
        showLoading();
        if (Utils.show(this)) {
            mRecyclerView.setVisibility(View.GONE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with a null list; showGameDetail supplies the top list through updateList.
        mGameAdapter = new JacenRecyclerViewAdapter<>(this, null, new GameGmItemImpl());
        mRecyclerView.setAdapter(mGameAdapter);
        // The lambda's position is the adapter row, not the position field; it goes to the
        // presenter and comes back in showGameGift so that row can be redrawn.
        mGameAdapter.setClickListener((view, position) -> {
            if (view.getId() == R.id.mGameGiftTv) {
                // The cast requires the clicked gift view's tag to hold a GiftListBean.
                GameDetailBean.TopListBean.GiftListBean bean = (GameDetailBean.TopListBean.GiftListBean) view.getTag();
                mPresenter.getGameGift(bean.getId(), position, bean);
            }
        });
    }

    @Override
    public void getData() {
        // Reloads the details for the same gameId.
        mPresenter.getGameDetail(gameId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the button label each time the page comes back, because a download or install
        // may have changed the state in the meantime; platform type 3 always shows 打开.
        if (data != null) {
            if (data.getPlatform_type() == 3) {
                mContributionTv.setText("打开");
            } else {
                setDownStatus();
            }
        } else {
            setDownStatus();
        }
        // install the apk once when it finished downloading and the game is not installed yet
        if (data != null && !TextUtils.isEmpty(data.getDownloadName()) && downloader != null) {
            // A local variable, separate from the versionCode field; a result of -1 is the only
            // case that allows the install below.
            int versionCode = PackageUtils.hasPackage(mContext, data.getPackage_name());
            int[] info = downloader.getBytesAndStatus(downloader.downloadId);
            // All four must hold: hasPackage returned -1, the download status is successful,
            // isApkLoaded finds the file, and no install has been started yet in this activity.
            if (versionCode == -1 && info[2] == DownloadManager.STATUS_SUCCESSFUL && Downloader.isApkLoaded(data.getDownloadName()) && !isFirst) {
                isFirst = true;
                Downloader.installApk(mContext, data.getDownloadName());
            }
        }
    }

    private void initViewPager() {
        // The adapter is built from the lists as they stand now, so initTopData must add every
        // page and title before calling this.
        mAdapter = new RefreshFragmentPagerAdapter(getSupportFragmentManager(), mFragmentDatas, mTitleList);
        mViewPager.setAdapter(mAdapter);
        mXTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(mXTabLayout));
        // An out-of-range position falls back to the first page; e.g. with 3 pages, position 5 is
        // past index 2, so page 0 is chosen.
        if (position <= mFragmentDatas.size() - 1) {
            mViewPager.setCurrentItem(position);
            mXTabLayout.getTabAt(position).select();
        } else {
            mViewPager.setCurrentItem(0);
            mXTabLayout.getTabAt(0).select();
        }

        // Keeps up to three pages on each side alive, so switching tabs does not recreate their
        // fragments.
        mViewPager.setOffscreenPageLimit(3);
        mXTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                // Tells every fragment whether it is now the visible tab; only the selected index
                // gets true.
                for (int i = 0; i < mFragmentDatas.size(); i++) {
                    mFragmentDatas.get(i).setCurrentTab((i == tab.getPosition()) ? true : false);
                }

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
     * Assigned only when a download is started, so onDestroy stops the service only in that case.
     */
    Intent serviceIntent;

    @Override
    public void showGameDetail(GameDetailBean data) {
        // Ends the loading state shown by initViews before the views are filled.
        showCompleted();
        this.data = data;
        // Uses the first cover image as the header background and falls back to the game icon when
        // there are no covers.
        if (Utils.checkListNotNull(data.getCovers())) {
            GlideUtils.loadImage(this, data.getCovers().get(0).getImage_url(), mImageIv);
        } else {
            GlideUtils.loadImage(this, data.getIcon(), mImageIv);
        }
        GlideUtils.loadCornerImageView(this, mAvatarIv, data.getIcon(), 3, 10);
        mGameNameTv.setText(data.getGame_name());
        mGameStarTv.setText("" + data.getGame_score_star());
        mGameArticleTv.setText(data.getThreads_text());
        mGameAttentionTv.setText(data.getScore_peoples_text());
        mGameDownloadTv.setText(data.getDownloads_text());
        mDevelopCompanyTv.setText(String.format("开发商：%s", data.getDev_name()));
        mPublishCompanyTv.setText(String.format("发行商：%s", data.getIssuer_name()));
        GameTagAdapter adapter = new GameTagAdapter(data.getContent_tag_list());
        flowLayout.setAdapter(adapter);
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            // Opens the tag page for the clicked tag's tag_id.
            RouterUtils.getInstance().launchTags(adapter.getItem(position).tag_id, 1);
            return false;
        });
        mGameAdapter.updateList(data.getTop_list());
        // Builds the tabs on the first load; on later loads it only hands the new data to the
        // detail fragment.
        initTopData(data);
        // For platform type 3 the button opens the H5 url in a web view, or the WeChat login when
        // no user is logged in; every other type goes through setDownStatus.
        if (data.getPlatform_type() == 3) {
            mContributionTv.setText("打开");
            mContributionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserInfoControl.isLogin()) {
                        RouterUtils.getInstance().launchWebView("详情", data.getH5_url());
                    } else {
                        RouterUtils.getInstance().launchWechatLogin();
                    }
                }
            });
        } else {
            setDownStatus();
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {

    }

    @Override
    public void onRefreshError(String error) {

    }

    @Override
    public void onLoadSuccess(BaseResponse response) {
    }

    @Override
    public void onLoadError(String error) {
    }

    @Override
    public void showGameDetailFailed(String errorMsg) {
        showError(errorMsg);

    }

    @Override
    public void showGameDetailFailed(BaseResponse<GameDetailBean> response) {
        // The error is always shown; status code 0000404 also opens the dialog that closes the
        // page.
        showError(response.getErrorMsg());
        if (response.getStatusCode().equals("0000404")) {
            showNotExit();
        }
    }


    @Override
    public void showGameGift(GameDetailBean.TopListBean.GiftListBean data, int position, GameDetailBean.TopListBean.GiftListBean giftListBean) {
        // Copies the new novice, status and current count from the server reply into the bean the
        // adapter already holds, then redraws only that row.
        ToastUtil.showToast(mContext, "领取成功");
        giftListBean.setNovice(data.getNovice());
        giftListBean.setStatus(data.getStatus());
        giftListBean.setCurrent_count(data.getCurrent_count());
        mGameAdapter.notifyItemChanged(position);


    }

    @Override
    public void onFailGameGift(String errorMsg) {
        ToastUtil.showToast(this, errorMsg);
    }


    private void setDownStatus() {
        // Nothing to show before the details have loaded.
        if (data == null) {
            return;
        }
        versionCode = PackageUtils.hasPackage(mContext, data.getPackage_name());
        // The local file name is the download url when it ends with apk, otherwise game name plus
        // version name plus .apk; e.g. name Foo and version 1.2 give Foo1.2.apk. onGameDownload
        // derives the name the same way.
        String downName = data.getGame_download_url();
        if (downName == null || !downName.endsWith("apk")) {
            downName = data.getGame_name() + data.getVersion_name() + ".apk";
        }

        // Not installed (-1): 安装 if the file is already downloaded, else 下载. An older installed
        // version gives 安装 or 更新 by the same test, and an equal or newer one gives 打开.
        if (versionCode == -1) {
            if (PackageUtils.isDownload(mContext, downName)) {
                mContributionTv.setText("安装");
            } else {
                mContributionTv.setText("下载");
            }

        } else if (versionCode < data.getVersion_code()) {
            if (PackageUtils.isDownload(mContext, downName)) {
                mContributionTv.setText("安装");
            } else {
                mContributionTv.setText("更新");
            }
        } else {
            mContributionTv.setText("打开");
        }
        // A download recorded under this url overrides the label with 下载中 and starts the
        // one-second polling loop.
        if (GameDownloadManager.getInstance().getDownloadMap().containsKey(data.getGame_download_url())) {
            mContributionTv.setText("下载中");
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    // polls the download progress every second while the download is running
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is handled; each poll posts the next one only while the status is
            // running.
            if (msg.what == 1) {
                if (downloader == null) {
                    // Created lazily because setDownStatus can start polling for a download this
                    // activity did not start itself.
                    downloader = new Downloader(mContext);
                }
                if (data == null) {
                    return;
                }
                // An id of -1 means no download is recorded for this url, and polling stops
                // without changing the label.
                long downId = GameDownloadManager.getInstance().getDownloadId(data.getGame_download_url());
                if (downId != -1) {
                    int[] info = downloader.getBytesAndStatus(downId);
                    // Shows the progress text first; the status branches below may replace it.
                    mContributionTv.setText(Utils.getDownPlan(info[0], info[1]));
                    if (info[2] == DownloadManager.STATUS_SUCCESSFUL) {
                        mContributionTv.setText("下载成功");
                    } else if (info[2] == DownloadManager.STATUS_RUNNING) {
                        handler.sendEmptyMessageDelayed(1, 1000);
                    } else if (info[2] == DownloadManager.STATUS_PAUSED || info[2] == DownloadManager.STATUS_FAILED) {
                        GameDownloadManager.getInstance().removeDownId(downId);
                        mContributionTv.setText("重新下载");
                        ToastUtil.showToast(mContext, DownloadUtils.getDownStatus(info[2], info[3]));
                    } else {
                        mContributionTv.setText("等待下载");
                    }
                }
            }
        }
    };

    //下载
    public void onGameDownload() {
        // Storage permissions are requested first; all further work happens in the subscriber,
        // which runs once the user has answered.
        addObserver(new RxPermissions(GameDetailActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                granted -> {
                    try {
                        if (granted) {
                            // Every action needs a logged-in user; otherwise the login screen
                            // opens.
                            if (!UserInfoControl.isLogin()) {
                                RouterUtils.getInstance().launchLogin();
                                return;
                            }
                            // The button label is the state: 打开 opens the app, 安装 installs the
                            // saved file, 下载中 or any label containing % does nothing, and only 下载,
                            // 重新下载 and 更新 go on to the download dialog.
                            String label = mContributionTv.getText().toString();
                            if (label.equals("打开")) {
                                PackageUtils.openApp(mContext, data.getPackage_name());
                                return;
                            } else if (label.equals("安装")) {
                                // Same file name rule as setDownStatus, so the installer is given
                                // the name the download was saved under.
                                String downName = data.getGame_download_url();
                                if (downName == null || !downName.endsWith("apk")) {
                                    downName = data.getGame_name() + data.getVersion_name() + ".apk";
                                }
                                Downloader.installApk(mContext, downName);
                                return;
                            } else if (label.equals("下载中")) {
                                return;
                            } else if (label.contains("%")) {
                                return;
                            } else if (!label.equals("下载") && !label.equals("重新下载") && !label.equals("更新")) {
                                return;
                            }

                            // An empty url means there is nothing to download yet.
                            if (TextUtils.isEmpty(data.getGame_download_url())) {
                                ToastUtil.showToast(this, "游戏包还在准备中，请稍后再试。");
                                return;
                            }

                            if (downPop == null) {
                                downPop = new GameDownPop(this);
                            }
                            // A second tap while the dialog is open closes it instead of showing
                            // it twice.
                            if (downPop.isShowing()) {
                                Utils.closeDialog(downPop);
                                return;
                            }
                            downPop.showAtLocation(rlNewTopicRoot, Gravity.CENTER, 0, 0);
                            downPop.showCancel();
                            downPop.setOneContent(data.getIcon(), data.getGame_name(), Utils.isEmptyStr(data.getFile_size_text()));
                            downPop.setClickListener(new BasePopWindow.ClickListener() {
                                @Override
                                public void cancle() {
                                    Utils.closeDialog(downPop);
                                }

                                @Override
                                public void sure() {
                                    Utils.closeDialog(downPop);
                                    // Only auth statuses other than 0 and 2 may download; those
                                    // two open the ID verification screen instead.
                                    if (UserInfoControl.getUserAuthStatus() != 0 && UserInfoControl.getUserAuthStatus() != 2) {
                                        // Reports the download to the server before it starts,
                                        // together with the file size and version code.
                                        mPresenter.updateDownloadDetail(gameId, data.getGame_download_url(), 0, data.getFile_size(), data.getVersion_code());
                                        ToastUtil.showToast(GameDetailActivity.this, "正在后台下载中");
                                        downloader = new Downloader(GameDetailActivity.this);
                                        String downName = data.getGame_download_url();
                                        // The empty check above already rules out a null url here.
                                        if (!downName.endsWith("apk")) {
                                            downName = data.getGame_name() + data.getVersion_name() + ".apk";
                                        }
                                        // Stored on data so onResume can find the file to install
                                        // once the download finishes.
                                        data.setDownloadName(downName);
                                        downloader.downloadAPK(data.getGame_download_url(), downName);
                                        long downId = downloader.downloadId;
                                        // Registering the id with data lets the handler and
                                        // setDownStatus find this download by its url later.
                                        GameDownloadManager.getInstance().putDownloadInfo(downloader.downloadId, data);
                                        // The service gets the file name and download id;
                                        // onDestroy stops it through this same intent.
                                        serviceIntent = new Intent(GameDetailActivity.this, DownloadSerVice.class);
                                        serviceIntent.putExtra("INTENT_DATE_NAME", downName);
                                        serviceIntent.putExtra("INTENT_DATE_ID", downId);
                                        startService(serviceIntent);
                                        mContributionTv.setText("下载中");
                                        // Starts the one-second polling that keeps the label up to
                                        // date.
                                        handler.sendEmptyMessageDelayed(1, 1000);
                                    } else {
                                        RouterUtils.getInstance().launchMineIdVerified();
                                    }
                                }
                            });
                        } else {
                            ToastUtil.showToast(mContext, R.string.permission_read_write_down);
                        }
                    } catch (Exception E) {
                        E.printStackTrace();
                        LogUtils.e(E);
                    }
                }

        ));
    }

    public void onGotoCircle() {
        // Needs the details to be loaded, since the circle id is read from data.
        RouterUtils.getInstance().circleMain(data.getCircle_id());
    }


    private void initTopData(GameDetailBean data) {
        // More than one page means the tabs exist from an earlier load, so only the detail
        // fragment is refreshed and the pager is left as it is.
        if (mFragmentDatas.size() > 1) {
            gameDetailFragment.setData(data);
            return;
        }
        if (Utils.checkListNotNull(data.getContent_list())) {
            List<GameDetailBean.ContentListBean> topicListBeans = data.getContent_list();
            for (int i = 0; i < topicListBeans.size(); i++) {
                // GM03 entries become comment tabs and GM04 entries become general tabs; entries
                // with any other view mode get no tab.
                if ("GM03".equals(topicListBeans.get(i).getView_mode())) {
                    mTitleList.add(topicListBeans.get(i).getTitle());
                    mFragmentDatas.add(GameCommentFragment.newInstance(gameId, topicListBeans.get(i).getTid(), topicListBeans.get(i).getMy_appraise()));

                } else if ("GM04".equals(topicListBeans.get(i).getView_mode())) {

                    GeneralFragment fragment = new GeneralFragment();
                    Bundle bundle = new Bundle();
                    // The general fragment is set up through these arguments: category and circle
                    // ids, the game's icon and name, the fixed type TC06 and flag game, the tab
                    // title and its preloaded top content.
                    bundle.putInt("category", topicListBeans.get(i).getCategory_id());
                    bundle.putInt("circle", data.getCircle_id());
                    bundle.putString("circleIcon", this.data.getIcon());
                    bundle.putString("gameName", this.data.getGame_name());
                    bundle.putString("type", "TC06");
                    bundle.putString("flag", "game");
                    bundle.putString("circleName", topicListBeans.get(i).getTitle());
                    // The cast requires getTop_content_list to return an ArrayList whose items are
                    // Parcelable.
                    bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) topicListBeans.get(i).getTop_content_list());
                    fragment.setArguments(bundle);
                    mFragmentDatas.add(fragment);
                    mTitleList.add(topicListBeans.get(i).getTitle());
                }

            }
        }

        // Set up after the loop so the adapter starts with every page and title.
        initViewPager();
        gameDetailFragment.setData(data);
    }

    /**
     * Collapses the app bar until only the bottom sheet's height remains visible, e.g. bar 600 and
     * sheet 150 gives a target offset of -450.
     */
    public void scrollTop() {
        //自定义滑动
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) newTopicAppBar
                .getLayoutParams();
        CoordinatorLayout.Behavior appBarLayoutBehavior = params.getBehavior();
        if (appBarLayoutBehavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) appBarLayoutBehavior;
            int topAndBottomOffset = newTopicAppBar.getHeight() - llBottomSheet
                    .getHeight();
            int currOffset = behavior.getTopAndBottomOffset();
            // Only collapses further: e.g. a target of 450 with a current offset of -200 moves to
            // -450, while a current offset of -500 is left as it is.
            if (Math.abs(currOffset) < topAndBottomOffset) {
                behavior.setTopAndBottomOffset(-topAndBottomOffset);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.closeDialog(draftPop);
        Utils.closeDialog(downPop);
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
        // Matches the register call in initViews.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            // Drops pending polls so the handler does not touch views after the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        // Reloads the details whenever the login state changes; ThreadMode.MAIN delivers the event
        // on the UI thread, where showGameDetail updates the views.
        mPresenter.getGameDetail(gameId);
    }

    private void showNotExit() {
        // The dialog is created on demand and set to null when dismissed, so the next call builds
        // a fresh one.
        if (draftPop == null) {
            draftPop = new GB2DiamondPopupWindow(mContext);
        }
        // Calling this while the dialog is already showing closes it instead.
        if (!draftPop.isShowing()) {
            draftPop.showAtLocation(rlNewTopicRoot, Gravity.CENTER, 0, 0);
            draftPop.setOneContent("该游戏已下架，不再展示，请返回。");
            draftPop.setmTitleTv("提示");
            draftPop.setSure("返回");
            draftPop.setClickListener(new BasePopWindow.ClickListener() {

                @Override
                public void cancle() {
                    // Both buttons close the dialog and finish the activity, since the game can no
                    // longer be shown.
                    Utils.closeDialog(draftPop);
                    draftPop = null;
                    finish();
                }

                @Override
                public void sure() {
                    Utils.closeDialog(draftPop);
                    draftPop = null;
                    finish();
                }
            });
        } else {
            Utils.closeDialog(draftPop);
        }
    }
}
