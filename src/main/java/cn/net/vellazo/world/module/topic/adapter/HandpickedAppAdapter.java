/*
 * Binds each handpicked-app bean to the item_handpicked_app layout. The cover goes into the logo
 * image with rounded corners through GlideUtils, and the title goes into the name text. Taps on a
 * row are handled by whoever holds the adapter, not by the adapter.
 */
package cn.net.vellazo.world.module.topic.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HandpickedAppBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 话题精选应用列表：应用图标和名称，点击由页面处理
 */
public class HandpickedAppAdapter extends BaseQuickAdapter<HandpickedAppBean, BaseViewHolder> {

    public HandpickedAppAdapter(Context context) {
        super(R.layout.item_handpicked_app);
    }

    @Override
    protected void convert(BaseViewHolder helper, HandpickedAppBean item) {
        GlideUtils.loadCornerImageView(mContext, (ImageView) helper.getView(R.id.appLogo), item.getCover(), 2);
        helper.setText(R.id.appName, item.getTitle());
    }
}
