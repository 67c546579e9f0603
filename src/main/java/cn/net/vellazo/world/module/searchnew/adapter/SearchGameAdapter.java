/*
 * Binds one game search result into a list row: icon, title, summary, a tappable tag flow, and an
 * optional horizontal gift strip that a text toggle shows or hides. Tapping the row or the circle
 * label opens the game's detail page, and tapping a tag opens the tag page. Each bind sets its own
 * tag adapter, click listeners and gift adapter, so a recycled row shows only the current item's
 * data and actions.
 */
package cn.net.vellazo.world.module.searchnew.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.TagGameBean;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.module.gameTag.adapter.GameTagAdapter;
import cn.net.vellazo.world.module.mine.game.adapter.MyGameGiftAdapter;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchGameAdapter extends BaseQuickAdapter<GameDetailBean, BaseViewHolder> {
    public SearchGameAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameDetailBean item) {
        View parents = helper.getView(R.id.parents);
        ImageView gameIv = (ImageView) helper.getView(R.id.gameIv);
        TextView gameNameTv = (TextView) helper.getView(R.id.gameNameTv);
        TextView gameTimeTv = (TextView) helper.getView(R.id.gameTimeTv);
        TextView gameLookTv = (TextView) helper.getView(R.id.gameLookTv);
        TextView gameCircleTv = (TextView) helper.getView(R.id.gameCircleTv);
        TextView gameDownTv = (TextView) helper.getView(R.id.gameDownTv);
        View gameMoreIv = helper.getView(R.id.gameMoreIv);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        TagFlowLayout flowLayout = (TagFlowLayout) helper.getView(R.id.flowLayout);
        // A new tag adapter is built on every bind, and the click listener below captures this
        // same adapter, so a tapped position always indexes into the current item's tag list.
        GameTagAdapter gameTagAdapter = new GameTagAdapter(item.getContent_tag_list());
        flowLayout.setAdapter(gameTagAdapter);
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            TagGameBean gameTag = gameTagAdapter.getItem(position);
            // The second argument is 1 here, while the union search list passes 2 for its tags.
            RouterUtils.getInstance().launchTags(gameTag.tag_id, 1);
            return false;
        });

        // These two lines run before the item check, so every bound row gets a hidden more icon
        // and the fixed action label.
        gameMoreIv.setVisibility(View.GONE);
        gameDownTv.setText("详情");

        if (item != null) {
            // The row and the circle label open the same game's detail and differ only in the
            // second argument, 0 versus 2.
            parents.setOnClickListener(v -> RouterUtils.getInstance().launchGameDetail(item.getId(), 0));
            gameCircleTv.setOnClickListener(v -> RouterUtils.getInstance().launchGameDetail(item.getId(), 2));

            GlideUtils.loadCornerImageView(mContext, gameIv, item.getIcon(), 2);
            gameNameTv.setText(item.getTitle());
            gameTimeTv.setText(item.getSummary());
            // Only games with gifts get the expand arrow and toggle. A row without gifts has its
            // gift list hidden and its arrow and toggle cleared.
            if (Utils.checkListNotNull(item.getGift_list())) {
                // The row starts with the collapsed arrow; the toggle below swaps it for the down
                // icon whenever the gift list is shown.
                gameLookTv.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.mine_set_go), null);
                gameLookTv.setOnClickListener(v -> {
                    // The gift list's visibility is the only toggle state: there is no separate
                    // flag, so each tap just flips whatever the list currently shows.
                    if (recyclerView.getVisibility() == View.VISIBLE) {
                        recyclerView.setVisibility(View.GONE);
                        gameLookTv.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.mine_set_go), null);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        gameLookTv.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.game_icon_tips_down), null);
                    }
                });
                // A fresh gift adapter and a horizontal layout manager are attached on every bind,
                // and then this game's gift list is loaded into it.
                MyGameGiftAdapter adapter = new MyGameGiftAdapter(R.layout.item_my_game_content_list);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                adapter.setNewData(item.getGift_list());
            } else {
                gameLookTv.setOnClickListener(null);
                gameLookTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                recyclerView.setVisibility(View.GONE);
                gameLookTv.setText("查看游戏礼包");
            }
        }
    }
}
