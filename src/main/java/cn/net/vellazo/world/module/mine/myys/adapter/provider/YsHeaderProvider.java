/*
 * Header row for TYPE_HEADER that shows the bean's name in headerTv.
 */
package cn.net.vellazo.world.module.mine.myys.adapter.provider;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.mine.myys.bean.MyYsBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class YsHeaderProvider extends BaseItemProvider<MyYsBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, MyYsBean data, int position) {
        helper.setText(R.id.headerTv,data.name);
    }

    @Override
    public int viewType() {
        return MyYsBean.TYPE_HEADER;
    }

    @Override
    public int layout() {
        return R.layout.ys_item_header;
    }
}
