/*
 * Binds a two-type "my games" list in which header rows show a title and content rows show a game
 * card with icon, name, summary, an action button, a circle link, a share icon and an optional
 * horizontal gift list bound by MyGameGiftAdapter. The action button's label comes from comparing
 * the installed version code from PackageUtils with the server's version code. It is overridden to
 * "downloading" when GameDownloadManager already holds the game's download URL. The click handler
 * then reads the label back to decide between opening the app and starting a download. Share taps
 * are forwarded to whatever ShareOnClickInterface was set through setShareOnClickInterface.
 */
package cn.net.vellazo.world.module.mine.game.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.GameDownloadManager;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.mine.game.bean.MyGameBean;
import cn.net.vellazo.world.utils.Downloader;
import cn.net.vellazo.world.utils.PackageUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyGameAdapter extends BaseMultiItemQuickAdapter<MyGameBean, BaseViewHolder> {

    /**
     * Null until setShareOnClickInterface is called; while null, taps on the more icon do nothing.
     */
    public ShareOnClickInterface mShareOnClickInterface;

    /**
     * Each item's getItemType value picks one of these two layouts, so MyGameBean must be built
     * with MYGAME_HEADER or MYGAME_CONTENT.
     */
    public MyGameAdapter(List<MyGameBean> data) {
        super(data);
        addItemType(MyGameBean.MYGAME_HEADER, R.layout.item_game_header);
        addItemType(MyGameBean.MYGAME_CONTENT, R.layout.item_my_game_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGameBean item) {
        // The view type is the MyGameBean item field, so header rows only use name and content
        // rows only use data.
        switch (helper.getItemViewType()) {
            case MyGameBean.MYGAME_HEADER:
                ((TextView) helper.getView(R.id.headerTv)).setText(item.name);

                break;
            case MyGameBean.MYGAME_CONTENT:
                View parentsView = helper.getView(R.id.parents);
                ImageView gameIcon = helper.getView(R.id.gameIv);
                TextView gameTitle = helper.getView(R.id.gameNameTv);
                TextView gameTimeTv = helper.getView(R.id.gameTimeTv);
                TextView gameLookTv = helper.getView(R.id.gameLookTv);
                TextView gameCircleTv = helper.getView(R.id.gameCircleTv);
                TextView gameDownTv = helper.getView(R.id.gameDownTv);
                View gameMoreIv = helper.getView(R.id.gameMoreIv);
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                GameDetailBean bean = item.data;
                // Content rows whose data is null skip all binding below.
                if (bean != null) {
                    // Tapping the whole card opens the game detail with a second argument of 0,
                    // while the circle label below passes 2.
                    parentsView.setOnClickListener(view -> {
                        //跳转游戏详情页面
                        RouterUtils.getInstance().launchGameDetail(bean.getId(),0);
                    });
                    // A result of -1 is shown as "download"; otherwise the installed code is
                    // compared, so installed 5 with server 7 shows "update", and installed 7 with
                    // server 7 shows "open".
                    int versionDecimal = PackageUtils.hasPackage(mContext, bean.getPackage_name());
                    if (versionDecimal == -1) {
                        gameDownTv.setText("下载");
                    } else if (versionDecimal < bean.getVersion_code()) {
                        gameDownTv.setText("更新");
                    } else {
                        gameDownTv.setText("打开");
                    }

                    GameDownloadManager instance = GameDownloadManager.getInstance();
                    // The download map is keyed by URL, so a download already running for this
                    // game replaces the label with "downloading".
                    if (instance.getDownloadMap().containsKey(bean.getGame_download_url())) {
                        gameDownTv.setText("下载中");
                    }
                        // The handler branches on the label text set above rather than on the
                        // version numbers, so the label and this check must use the same strings.
                        gameDownTv.setOnClickListener(view -> {
                            if (gameDownTv.getText().equals("打开")) {
                                PackageUtils.openApp(mContext, bean.getPackage_name());
                            } else {
                                // With no URL a toast says the package is still being prepared,
                                // and nothing else happens.
                                if (TextUtils.isEmpty(bean.getGame_download_url())) {
                                    ToastUtil.showToast(mContext, "游戏包还在准备中，请稍后再试。");
                                    return;
                                }
                                // versionDecimal is captured at bind time, so an app that was up
                                // to date when bound makes this branch do nothing even if its
                                // label reads "downloading".
                                if (versionDecimal != bean.getVersion_code()) {
                                    // Users whose auth status is 0 or 2 are sent to identity
                                    // verification and no download starts.
                                    if (UserInfoControl.getUserAuthStatus() == 0 || UserInfoControl.getUserAuthStatus() == 2) {
                                        RouterUtils.getInstance().launchMineIdVerified();
                                        return;
                                    }
                                    gameDownTv.setText("下载中");
                                    // The URL check stops a second tap, or a re-bound row, from
                                    // starting a duplicate download of the same package.
                                    if (!instance.getDownloadMap().containsKey(bean.getGame_download_url())) {
                                        Downloader downloader = new Downloader(mContext);
                                        downloader.downloadAPK(bean.getGame_download_url(), bean.getGame_download_url());
                                        // Registers the new download id with the game bean so the
                                        // manager can track this download.
                                        GameDownloadManager.getInstance().putDownloadInfo(downloader.downloadId, bean);
                                    }
                                }
                            }
                        });
                    gameCircleTv.setOnClickListener(v -> {
                        RouterUtils.getInstance().launchGameDetail(bean.getId(),2);
                    });
                    GlideUtils.loadCornerImageView(mContext, gameIcon, bean.getIcon(), 2);
                    // The tapped more icon view itself is handed to the listener.
                    gameMoreIv.setOnClickListener(view -> {
                        if (mShareOnClickInterface != null) {
                            mShareOnClickInterface.onClickShare(gameMoreIv);
                        }
                    });
                    gameTitle.setText(bean.getGame_name());
                    gameTimeTv.setText(bean.getSummary());
                    // Gift rows get an expand arrow and a tap toggle between collapsed (arrow
                    // right) and expanded (arrow down); with no gifts the arrow, toggle and list are cleared.
                    if (Utils.checkListNotNull(bean.getGift_list())) {
                        Drawable drawablespacemy = mContext.getResources().getDrawable(R.drawable.mine_set_go);
                        gameLookTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawablespacemy, null);
                        gameLookTv.setOnClickListener(view -> {
                            // The current visibility of the gift list decides the direction of the
                            // toggle, so each tap flips the list and swaps the arrow.
                            if (recyclerView.getVisibility() == View.VISIBLE) {
                                recyclerView.setVisibility(View.GONE);
                                Drawable mynewdrawable = mContext.getResources().getDrawable(R.drawable.mine_set_go);
                                gameLookTv.setCompoundDrawablesWithIntrinsicBounds(null, null, mynewdrawable, null);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                Drawable vip_accupiedwmy = mContext.getResources().getDrawable(R.drawable.game_icon_tips_down);
                                gameLookTv.setCompoundDrawablesWithIntrinsicBounds(null, null, vip_accupiedwmy, null);
                            }
                        });

                        // A fresh gift adapter and horizontal layout manager are created on every
                        // bind, and setNewData fills it with this game's gifts.
                        MyGameGiftAdapter mAdapter = new MyGameGiftAdapter(R.layout.item_my_game_content_list);
                        recyclerView.setAdapter(mAdapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false));
                        mAdapter.setNewData(bean.getGift_list());
                    } else {
                        // A recycled row may hold the listener, drawable and list of an earlier
                        // game that had gifts, so they are cleared here.
                        gameLookTv.setText("查看游戏礼包");
                        gameLookTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        gameLookTv.setOnClickListener(null);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Replaces any earlier listener; passing null turns share taps into no-ops.
     */
    public void setShareOnClickInterface(ShareOnClickInterface shareOnClickInterface) {
        mShareOnClickInterface = shareOnClickInterface;
    }

    /**
     * Callback for taps on a card's more icon.
     */
    public interface ShareOnClickInterface {
        void onClickShare(View view);
    }
}
