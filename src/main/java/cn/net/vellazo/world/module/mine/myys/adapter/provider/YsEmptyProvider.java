/*
 * Empty-state row for TYPE_CONTENT_EMPTY: its buy button opens a web view titled "道具商城" at the
 * goods list URL.
 */
package cn.net.vellazo.world.module.mine.myys.adapter.provider;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.mine.myys.bean.MyYsBean;
import cn.net.vellazo.world.utils.H5UrlControl;
import cn.net.vellazo.world.utils.RouterUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public class YsEmptyProvider extends BaseItemProvider<MyYsBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, MyYsBean data, int position) {
        // The URL is fetched from H5UrlControl when the click happens, not when the row is bound.
        helper.getView(R.id.buyTv).setOnClickListener(view-> RouterUtils.getInstance().launchWebView("道具商城", H5UrlControl.getH5UrlBeanInfo().getGoods_list_url()));
    }

    @Override
    public int viewType() {
        return MyYsBean.TYPE_CONTENT_EMPTY;
    }

    @Override
    public int layout() {
        return R.layout.ys_item_empty_ys;
    }
}
