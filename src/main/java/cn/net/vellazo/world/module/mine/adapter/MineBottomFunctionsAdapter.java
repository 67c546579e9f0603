/*
 * Binds each function entry of the profile page's bottom menu to a row showing its name and icon,
 * and sends a tap to the entry's redirect URL. When the user is logged out, a tap opens the login
 * page instead. Entries with an empty name, or with one of two fixed names, still open directly.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.MineBottomBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MineBottomFunctionsAdapter extends BaseQuickAdapter<MineBottomBean.FunctionsBean, BaseViewHolder> {

    public MineBottomFunctionsAdapter() {
        // Every row uses the same item layout, which holds the name text and the logo image.
        super(R.layout.layout_item_mine_bottom_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MineBottomBean.FunctionsBean item) {
        helper.setText(R.id.tv_menu_name, item.getName());
        ImageView ivLogo = helper.getView(R.id.iv_menu_logo);

        GlideUtils.loadImage(mContext, item.getIcon(), ivLogo);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = item.getName();
                // A logged-out tap reaches the redirect only if the name is empty or matches one
                // of the two exempt entries; any other name launches login and returns before
                // routing.
                if (!UserInfoControl.isLogin()) {
                    if (TextUtils.isEmpty(name) || (TextUtils.equals("建议反馈", name) || TextUtils.equals("服务条款", name))) {
                        // these entries open without login
                    } else {
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }
                }

                RouterUtils.getInstance().intentPage(item.getRedirectUrl());

            }
        });

    }


}
