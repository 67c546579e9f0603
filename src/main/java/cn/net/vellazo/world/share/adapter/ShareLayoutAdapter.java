/*
 * Binds share-target entries to rows of a BaseQuickAdapter list. Each item supplies a drawable
 * resource and a string resource id, which convert applies to the row's ImageView and TextView.
 */
package cn.net.vellazo.world.share.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.share.bean.ShareLayoutBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShareLayoutAdapter  extends BaseQuickAdapter<ShareLayoutBean, BaseViewHolder> {
    public ShareLayoutAdapter(int layoutResId, List<ShareLayoutBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareLayoutBean item) {
        ImageView iv = helper.getView(R.id.iv_share_item);
        TextView tv = helper.getView(R.id.tv_share_item);

        iv.setImageResource(item.getImageRes());
        // getNameRes holds a resource id rather than text, so it is resolved through the context's
        // resources before being shown.
        tv.setText(mContext.getResources().getString(item.getNameRes()));
    }
}
