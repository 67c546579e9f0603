/*
 * Draws a section header row whose text comes from the bean's name, such as the current-occupation
 * and other-occupations labels.
 */
package cn.net.vellazo.world.module.occupation.adapter.provider;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.occupation.bean.OccupationBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class HeaderProvider extends BaseItemProvider<OccupationBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder baseViewHolder, OccupationBean occupationBean, int i) {
        View tvHeader = baseViewHolder.getView(R.id.headerTv);
        ((TextView)tvHeader).setText(occupationBean.name);
    }

    @Override
    public int layout() {
        return R.layout.item_occupation_header;
    }

    @Override
    public int viewType() {
        return OccupationBean.PROFESSION_HEADER;
    }
}
