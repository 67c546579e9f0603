/*
 * Binds each PostManagerBean to a list row made of an icon and a label. Both come from Android
 * resource ids that the bean holds, not from literal text or images.
 */
package cn.net.vellazo.world.module.circle.dialog.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.circle.dialog.bean.PostManagerBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PostManagerAdapter extends BaseQuickAdapter<PostManagerBean, BaseViewHolder> {
    public PostManagerAdapter(int layoutResId, List<PostManagerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostManagerBean item) {
        ImageView imageView = helper.getView(R.id.iv_share_item);
        TextView textView = helper.getView(R.id.tv_share_item);
        imageView.setImageResource(item.getResImage());
        // getResText is used as a string resource id and resolved through the adapter's context.
        // getResImage is a drawable id set straight on the ImageView.
        textView.setText(mContext.getResources().getString(item.getResText()));
    }
}
