/*
 * Binds each circle bean into an item_my_circle row: name, abstract, member count with a fixed
 * suffix, a rounded logo, and a join button whose look depends on the circle status string.
 */
package cn.net.vellazo.world.module.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.MyCircleBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyCircleAdapter extends BaseQuickAdapter<MyCircleBean, BaseViewHolder> {

    public MyCircleAdapter() {
        super(R.layout.item_my_circle);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCircleBean item) {

        helper.setText(R.id.tv_my_cirlce_circle_name, item.getCircleName());
        helper.setText(R.id.tv_my_cirlce_circle_desc, item.getCircleAbstract());
        helper.setText(R.id.tv_my_cirlce_league_num, item.getLeaguerSum()+"成员");

        TextView  tv_my_circle_join = helper.getView(R.id.tv_my_circle_join);

        // Status "1" hides the button, "2" shows it dimmed and disabled as rejected, and "0" shows
        // it dimmed and disabled as under review. Any other value, null included since
        // TextUtils.equals accepts it, restores full alpha and enabled state, because a recycled
        // row may carry a dimmed button, and registers it as a child click view.
        if(TextUtils.equals("1",item.getCircleStatus())){
            tv_my_circle_join.setVisibility(View.GONE);
        }else if(TextUtils.equals("2",item.getCircleStatus())){
            tv_my_circle_join.setText("已拒绝");
            tv_my_circle_join.setVisibility(View.VISIBLE);
            tv_my_circle_join.setAlpha(0.5f);
            tv_my_circle_join.setEnabled(false);
        }else if(TextUtils.equals("0",item.getCircleStatus())){
            tv_my_circle_join.setText("审核中");
            tv_my_circle_join.setAlpha(0.5f);
            tv_my_circle_join.setEnabled(false);
            tv_my_circle_join.setVisibility(View.VISIBLE);
        }else {
            tv_my_circle_join.setAlpha(1f);
            tv_my_circle_join.setEnabled(true);
            tv_my_circle_join.setText("加入");
            tv_my_circle_join.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_my_circle_join);
        }

        // Set on every bind whatever the status, this handler opens the circle's main page by the
        // item's id.
        tv_my_circle_join.setOnClickListener((v)->{
            RouterUtils.getInstance().circleMain(item.getId());
        });


        ImageView iv_my_circle_icon = helper.getView(R.id.iv_my_circle_icon);
        GlideUtils.loadCornerImageView(mContext,iv_my_circle_icon,item.getCircleLogo(),2);
    }
}
