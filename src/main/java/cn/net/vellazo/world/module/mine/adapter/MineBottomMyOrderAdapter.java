/*
 * Binds order entries of the bottom menu to rows with a name, an icon and a red count badge. On a
 * tap, every entry's redirect URL is decrypted, and the status query parameter found in it is
 * written back into that entry. The whole list, plus the tapped row's position, then goes in a
 * Bundle to the tapped entry's page. The status writes change the adapter's own list in place, so
 * the copy in the Bundle carries the decoded statuses.
 */
package cn.net.vellazo.world.module.mine.adapter;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.MineBottomBean;
import cn.net.vellazo.world.utils.LogUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.SecretUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MineBottomMyOrderAdapter extends BaseQuickAdapter<MineBottomBean.FunctionsBean, BaseViewHolder> {
    public MineBottomMyOrderAdapter() {
        super(R.layout.layout_item_mine_bottom_menu);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MineBottomBean.FunctionsBean item) {
        helper.setText(R.id.tv_menu_name, item.getName());

        TextView tvRedMarkNum = helper.getView(R.id.tv_red_num);

        int num = item.getRedMarkNum();
        // The badge shows only for a positive count; zero or a negative count hides it.
        tvRedMarkNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);

        // Counts of 99 and above are capped, so 120 shows "99+" while 42 shows "42".
        if (num >= 99) {
            tvRedMarkNum.setText("99+");
        } else {
            tvRedMarkNum.setText(num + "");
        }


        ImageView ivLogo = helper.getView(R.id.iv_menu_logo);
        GlideUtils.loadImage(mContext, item.getIcon(), ivLogo);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every entry is decoded, not just the tapped one, so the target page gets a
                // status for each entry.
                List<MineBottomBean.FunctionsBean> data = getData();

                for (int i = 0; i < data.size(); i++) {

                    String redirectUrl = data.get(i).getRedirectUrl();

                    try {

                        // skip the fixed 25-character route prefix before the encrypted part
                        String routerUrl = redirectUrl.substring(25);

                        // Spaces become '+' again before decrypting, because URL decoding can turn
                        // a '+' in a query value into a space.
                        String routerUrlTrim = routerUrl.replaceAll(" ", "+");

                        String key = "YOUR_AES_KEY";
                        String newUrl = SecretUtil.ase_decrypt(routerUrlTrim, key);

                        LogUtils.i("RouterUrl-newUrl=====>>>>>" + newUrl);

                        Uri uri = Uri.parse(newUrl);

                        // The decrypted text is parsed as a URI, and its status parameter is read
                        // as an int. A short or null URL, a failed decryption, or a missing or
                        // non-numeric status throws an exception. The exception is caught, so only
                        // that entry keeps its old status and the loop goes on.
                        String status = uri.getQueryParameter("status");

                        int statusInt = Integer.parseInt(status);

                        data.get(i).setStatus(statusInt);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // The Bundle carries a copy of all entries under "list" and the tapped row's
                // adapter position under "index", so the target page knows both the full set and
                // which one was chosen.
                Bundle bundle = new Bundle();
                ArrayList<MineBottomBean.FunctionsBean> list = new ArrayList<>();
                list.addAll(data);
                bundle.putParcelableArrayList("list", list);

                bundle.putInt("index", helper.getAdapterPosition());
                RouterUtils.getInstance().intentPage(item.getRedirectUrl(), bundle, false);

            }
        });
    }
}
