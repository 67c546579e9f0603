/*
 * Draws the row at the bottom of the occupation list with its label; tapping the label opens the
 * item shop web page.
 */
package cn.net.vellazo.world.module.occupation.adapter.provider;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.occupation.bean.OccupationBean;
import cn.net.vellazo.world.utils.H5UrlControl;
import cn.net.vellazo.world.utils.RouterUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class BottomProvider extends BaseItemProvider<OccupationBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder baseViewHolder, OccupationBean occupationBean, int i) {
        View tvHeader = baseViewHolder.getView(R.id.headerTv);
        ((TextView)tvHeader).setText(occupationBean.name);
        // The shop URL is read from H5UrlControl when the click happens, not when the row is
        // bound.
        tvHeader.setOnClickListener(v -> RouterUtils.getInstance().launchWebView("道具商城",
                H5UrlControl.getH5UrlBeanInfo().getGoods_list_url()));
    }

    @Override
    public int layout() {
        return R.layout.item_occupation_bottom;
    }

    @Override
    public int viewType() {
        return OccupationBean.PROFESSION_BOTTOM;
    }
}
