/*
 * Binds each PostBean in a circle's post list to the PostNineWidget in the row layout passed to
 * the constructor. All drawing of the post is left to that widget.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.support.annotation.Nullable;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.widget.post.PostNineWidget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

@SuppressWarnings("uncheck")
public class CircleDetailAdapter extends BaseQuickAdapter<PostBean, BaseViewHolder> {

    public CircleDetailAdapter(int layoutResId, @Nullable List<PostBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostBean line) {
        // The row layout must contain a view with id post_nine of type PostNineWidget, or this
        // assignment fails with a cast error.
        PostNineWidget postNineWidget = helper.getView(R.id.post_nine);
        postNineWidget.setNetworkContent(line, 1, false);
    }
}
