/*
 * Binds each post in another user's post list by handing the whole PostBean to the PostNineWidget
 * in the row, which does all the drawing. The extra arguments are the same for every row.
 */
package cn.net.vellazo.world.module.circle.adapter;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.widget.post.PostNineWidget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OtherPeppleCircleFmPostAdapter extends BaseQuickAdapter<PostBean, BaseViewHolder> {
    public OtherPeppleCircleFmPostAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostBean item) {
        PostNineWidget postNineWidget = helper.getView(R.id.post_nine);
        postNineWidget.setNetworkContent(item, 1, false, false);
    }
}
