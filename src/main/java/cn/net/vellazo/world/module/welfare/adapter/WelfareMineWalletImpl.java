/*
 * Binds the wallet card of the welfare list from a WelfareBean. It shows the title, the jewel
 * balance, a money estimate, the user's ranking, total and today's income, and a horizontal strip
 * of ranking avatars. Clicks go through RouterUtils: the whole card opens the gold-diamond page,
 * and the convert button opens withdrawal only when Cfsp holds a non-empty "wechat" value,
 * otherwise asking the user to bind first. The ranking row and each avatar open the rankings URL.
 * The avatar strip's item decoration is kept in the RecyclerView's tag, so a recycled view swaps
 * it out on each bind instead of stacking another.
 */
package cn.net.vellazo.world.module.welfare.adapter;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.WelfareBean;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.dialog.PositiveNegativeDialog;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

/*wallet*/
public class WelfareMineWalletImpl extends AbsBaseViewItem<WelfareBean, BaseViewHolder> {

    /**
     * Binds the wallet card. The jewel fields are filled only when getGetJewel() is non-null, and
     * the ranking adapter below gets an empty list when it is null.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder helper, WelfareBean item, int position) {

        RecyclerView goldenRecyclerView = helper.getView(R.id.icon_recycler_view);
        RelativeLayout rl_welfare_ranking_jewel = helper.getView(R.id.rl_welfare_ranking_jewel);

        // A new horizontal layout manager and, further down, a new adapter are set on every bind,
        // so the strip shows only this item's rankings and nothing left from the row's earlier
        // item.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        goldenRecyclerView.setLayoutManager(layoutManager);
        helper.setText(R.id.mine_golden_title, item.getTypeName());

        WelfareBean.GetJewelBean getJewelBean = item.getGetJewel();
        if (getJewelBean != null) {
            helper.setText(R.id.mine_my_golden_diamond_numbers, getJewelBean.getJewelString());
            helper.setText(R.id.mine_golden_diamond_money, "约" + getJewelBean.getMoney() + "元");
            helper.setText(R.id.tv_jewel_ranking, "您的排名是第" + getJewelBean.getJewelRanking() + "名");
            helper.setText(R.id.mine_golden_diamond_earnings_numbers, getJewelBean.getTotalIncome());
            helper.setText(R.id.mine_golden_diamond_today_numbers, String.valueOf(getJewelBean.getTodayJewel()));
        }

        helper.itemView.setOnClickListener(v -> RouterUtils.getInstance().launchGoldDiamond());
        helper.getView(R.id.mine_golden_convert).setOnClickListener(v -> {
            // Withdrawal needs a stored WeChat value. With none, a confirm/cancel dialog appears:
            // confirming opens the safety settings, and the dialog is dismissed on either choice.
            if (!TextUtils.isEmpty(Cfsp.getInstance().getString("wechat"))) {
                RouterUtils.getInstance().launchDiamondWithdraw();
            } else {
                PositiveNegativeDialog dialog = new PositiveNegativeDialog(context, R.style.dialog, "提现需要绑定微信，是否立即绑定？", "", (dialog1, confirm) -> {
                    if (confirm) {
                        RouterUtils.getInstance().settingSafety();
                    }
                    dialog1.dismiss();

                });
                dialog.setPositiveButton("去绑定");
                dialog.show();
            }

        });
        WelfareJewelRankingUserIconAdapter welfareJewelRankingUserIconAdapter =
                new WelfareJewelRankingUserIconAdapter(R.layout.item_circle_main_user_list_welfare, getJewelBean != null ? getJewelBean.getRankings() : new ArrayList<>());
        goldenRecyclerView.setAdapter(welfareJewelRankingUserIconAdapter);
        // The ranking row and every avatar in the strip open the same rankings URL. Both listeners
        // do nothing when the jewel bean is null.
        rl_welfare_ranking_jewel.setOnClickListener(v -> {
            if (getJewelBean != null) {
                RouterUtils.getInstance().intentPage(getJewelBean.getRankingsUrl());
            }
        });

        final int offset = ScreenTools.dip2px(context, 6);
        // The tag holds the decoration added the last time this recycled view was bound. Removing
        // it first keeps the overlap at a single offset; without it, each rebind would add another
        // shift to every avatar.
        if (goldenRecyclerView.getTag() != null) {
            goldenRecyclerView.removeItemDecoration((RecyclerView.ItemDecoration) goldenRecyclerView.getTag());
        }
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every avatar after the first gets a negative left offset, so it overlaps its
                // neighbour; item 0 keeps its normal place. For example, if dip2px returns 18 for
                // 6dp, items 1, 2 and later each start 18px further left than they otherwise
                // would.
                int itemPosition = parent.getChildPosition(view);
                if (itemPosition != 0) {
                    outRect.left = -offset;
                }
            }
        };
        goldenRecyclerView.addItemDecoration(itemDecoration);
        // Stored so the next bind can find and remove this exact instance.
        goldenRecyclerView.setTag(itemDecoration);
        welfareJewelRankingUserIconAdapter.setOnItemClickListener((adapter, view, position1) -> {
            if (getJewelBean != null) {
                RouterUtils.getInstance().intentPage(getJewelBean.getRankingsUrl());
            }
        });
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.mine_include_golden_diamond_layout;
    }
}
