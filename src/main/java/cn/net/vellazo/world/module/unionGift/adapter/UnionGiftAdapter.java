/*
 * Binds one row per game: the game's name, icon, claim and gift counts, a nested vertical list of
 * its gifts, and a claim button. Detail and share taps from the nested GiftAdapter get the game's
 * name and icon and this adapter's sociaty_id written onto the gift before routing to their
 * screens. The claim button opens GiftReciverDialog over the game's gifts. Whatever the dialog
 * reports goes to the listener set through setGiftListener, which is looked up only when the
 * dialog fires.
 */
package cn.net.vellazo.world.module.unionGift.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.unionGift.bean.UnionGiftBean;
import cn.net.vellazo.world.module.unionGift.dialog.GiftReciverDialog;
import cn.net.vellazo.world.module.unionGift.impl.GiftGetGiftInterface;
import cn.net.vellazo.world.module.unionGift.impl.GiftInterface;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.recyclerview.decoration.LayoutItemDecort;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UnionGiftAdapter extends BaseQuickAdapter<UnionGiftBean, BaseViewHolder> {

    String sociaty_id;
    GiftGetGiftInterface mGiftGetGiftInterface;

    public UnionGiftAdapter(int layoutResId, String sociaty_id) {
        super(layoutResId);
        this.sociaty_id = sociaty_id;
    }

    @Override
    protected void convert(BaseViewHolder holder, UnionGiftBean item) {
        holder.setText(R.id.nameTv, Utils.isEmptyStr(item.game_name));
        // Concatenation happens before String.valueOf, so user_count 5 yields 5 followed by the
        // fixed label.
        holder.setText(R.id.getNumTv, String.valueOf(item.user_count + "人已领取"));
        holder.setText(R.id.giftNumTv, String.valueOf("共有" + item.gift_count + "个礼包"));
        TextView mGetAwardTv = holder.getView(R.id.getAwardTv);
        ImageView mIconIv = holder.getView(R.id.iconIv);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        GlideUtils.loadCornerImageView(mContext, mIconIv, item.game_icon, 3);
        // A fresh child adapter is made on every bind, so its data and callback always belong to
        // the current item even when the row view is recycled.
        GiftAdapter adapter = new GiftAdapter(R.layout.union_gift_child_item_layout);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The RecyclerView keeps its decorations when the row is recycled, so spacing is added
        // only once; adding it on every bind would stack the gap.
        if (recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.addItemDecoration(new LayoutItemDecort(ScreenTools.dip2px(mContext, 10)));
        }
        adapter.setNewData(item.gift_list);
        adapter.setGiftInterface(new GiftInterface() {
            @Override
            public void detail(int position, UnionGiftBean.GiftBean bean) {
                // Takes the gift from the child adapter's data by layout position and changes that
                // same object, so the fields written here stay on the entry in item.gift_list.
                UnionGiftBean.GiftBean gift = adapter.getData().get(position);
                gift.game_name = item.game_name;
                gift.game_icon = item.game_icon;
                gift.sociaty_id = sociaty_id;
                RouterUtils.getInstance().launchUnionGiftDetail(gift);
            }

            @Override
            public void share(int position, UnionGiftBean.GiftBean bean) {
                // Auth status 0 or 2 sends the user to identity verification instead of sharing;
                // any other status goes on to share.
                if (UserInfoControl.getUserAuthStatus() == 0 || UserInfoControl.getUserAuthStatus() == 2) {
                    RouterUtils.getInstance().launchMineIdVerified();
                    return;
                }
                UnionGiftBean.GiftBean gift = adapter.getData().get(position);
                gift.game_name = item.game_name;
                gift.game_icon = item.game_icon;
                gift.sociaty_id = sociaty_id;
                RouterUtils.getInstance().launchUnionGiftShare(gift);
            }
        });
        if (item.status == 0) {
            mGetAwardTv.setVisibility(View.VISIBLE);
        } else {
            mGetAwardTv.setVisibility(View.GONE);
        }
        mGetAwardTv.setOnClickListener(view -> {
            // Each tap builds a new dialog over the whole gift list of this game rather than a
            // single gift.
            GiftReciverDialog dialog = new GiftReciverDialog(mContext);
            dialog.show();
            dialog.setGiftListener(bean -> {
                if (null != mGiftGetGiftInterface) {
                    mGiftGetGiftInterface.complete(bean);
                }
            });
            dialog.setDataSource(item.gift_list, String.valueOf(sociaty_id), item.game_name, item.game_icon);
        });

    }

    public void setGiftListener(GiftGetGiftInterface mGiftGetGiftInterface) {
        this.mGiftGetGiftInterface = mGiftGetGiftInterface;
    }
}
