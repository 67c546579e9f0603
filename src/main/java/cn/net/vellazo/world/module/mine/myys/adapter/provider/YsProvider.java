/*
 * Summary row for TYPE_YS that writes the bean's ysCurrent and ysYl values into their two text
 * views on each bind.
 */
package cn.net.vellazo.world.module.mine.myys.adapter.provider;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.mine.myys.bean.MyYsBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class YsProvider extends BaseItemProvider<MyYsBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, MyYsBean data, int position) {
        helper.setText(R.id.ysCurrentValueTv,data.ysCurrent);
        helper.setText(R.id.ysYlValueTv,data.ysYl);
    }

    @Override
    public int viewType() {
        return MyYsBean.TYPE_YS;
    }

    @Override
    public int layout() {
        return R.layout.ys_item_current_ys;
    }
}
