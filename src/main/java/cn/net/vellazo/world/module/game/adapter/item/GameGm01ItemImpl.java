/*
 * Binds one task card in the horizontal GM01 list built by GameGmItemImpl. A task with id -1 is
 * the placeholder added for an empty list and shows only the empty view. Other tasks show a name,
 * an HTML description filled from the task's tip and period, an icon and a status label. Tapping
 * the status label opens the task-center web page, whatever the status.
 */
package cn.net.vellazo.world.module.game.adapter.item;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.utils.H5UrlControl;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

public class GameGm01ItemImpl extends AbsBaseViewItem<GameDetailBean.TopListBean.TaskListBean, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, GameDetailBean.TopListBean.TaskListBean bean, int i) {
        View contentCl = holder.getView(R.id.contentCl);
        View emptyView = holder.getView(R.id.emptyTv);
        TextView textView = holder.getView(R.id.mGameGiftTv);
        if (bean.id == -1) {
            emptyView.setVisibility(View.VISIBLE);
            contentCl.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            contentCl.setVisibility(View.VISIBLE);
            // cp_num_tip and cp_period are turned into strings by concatenation, placed into the
            // game_gm_01 format, and the result is parsed as HTML.
            holder.setText(R.id.mGameTimeTv, Utils.isEmptyStr(bean.name))
                    .setText(R.id.mDescTv, (Html.fromHtml(context.getResources().getString(R.string.game_gm_01, bean.cp_num_tip + "", bean.cp_period + ""))));
            GlideUtils.loadCornerImageView(context, holder.getView(R.id.mGameAvatarIv), bean.icon, 3, 5);
            GameDetailBean.TopListBean.StatusBean status = bean.status;
            textView.setOnClickListener(v -> {
                // The page title is the Chinese for "task center", and the URL is the task list
                // URL from H5UrlControl.
                RouterUtils.getInstance().launchWebView("任务中心", H5UrlControl.getH5UrlBeanInfo().getTask_list_url());
            });
            if (status != null) {
                // Types -1, 0 and 1 map to "not completed", "claimable" and "completed". Any other
                // type, or a null status, leaves the label text unchanged.
                switch (status.type) {
                    case -1:
                        textView.setText("未完成");
                        break;
                    case 0:
                        textView.setText("可领取");
                        break;
                    case 1:
                        textView.setText("已完成");
                        break;
                }
            }
        }

    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.game_item_yuanli_task;
    }
}
