/*
 * Shows a row of member avatars. Each UsersBean's image URL is loaded into the
 * item_circle_main_user_iv_icon view as a circular image through GlideUtils.
 */
package cn.net.vellazo.world.module.circle.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CircleBaseBean;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

@SuppressWarnings("uncheck")
public class CircleMainUserIconAdapter extends BaseQuickAdapter<CircleBaseBean.UsersBean, BaseViewHolder> {

    /**
     * The row layout comes from the caller and must contain item_circle_main_user_iv_icon. The
     * data list may be null.
     */
    public CircleMainUserIconAdapter(int layoutResId, @Nullable List<CircleBaseBean.UsersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleBaseBean.UsersBean usersBean) {

        ImageView imageView = helper.getView(R.id.item_circle_main_user_iv_icon);
        GlideUtils.loadCircleImage(mContext,usersBean.getUserImg(),imageView,true);
    }
}
