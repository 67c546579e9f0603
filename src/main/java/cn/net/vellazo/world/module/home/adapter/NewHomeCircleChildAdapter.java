/*
 * Binds circle list entries into rows with logo, name, abstract and a delete icon. A tap on the
 * delete icon is passed up through ItemClickListener, and a tap on the row opens the circle's main
 * page.
 */
package cn.net.vellazo.world.module.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.NewHomeCircleTopBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 描述：新的首页适配器
 */

public class NewHomeCircleChildAdapter extends BaseQuickAdapter<NewHomeCircleTopBean.CircleBean.CircleListBean, BaseViewHolder> {


    ItemClickListener mItemClickListener;

    public NewHomeCircleChildAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder holder, NewHomeCircleTopBean.CircleBean.CircleListBean item) {
        ImageView imageView = holder.getView(R.id.homeConMyCirItemIv);
        TextView name = holder.getView(R.id.homeConMyCirItemTv);
        TextView desc = holder.getView(R.id.homeConMyCirDescItemTv);
        final ImageView delete = holder.getView(R.id.concernDelIv);
        // A null item leaves the text and image views as the recycled row had them.
        if (item != null) {
            desc.setText(Utils.getText(item.getCircleAbstract()));
            name.setText(Utils.getText(item.getCircleName()));
            GlideUtils.loadCornerImageView(mContext, imageView, item.getCircleLogo(), 2);
        }


        delete.setOnClickListener((v) -> {
            if (mItemClickListener != null) {
                // The position is read at click time, not bind time, so it stays correct after
                // earlier rows were removed; notifyItemRemoved runs right after the callback
                // returns. Without a listener the delete icon does nothing.
                mItemClickListener.OnItemClick(holder.getLayoutPosition());
                notifyItemRemoved(holder.getLayoutPosition());
            }
        });

        holder.itemView.setOnClickListener((v) -> {
            RouterUtils.getInstance().circleMain(item.getId());
        });
    }

    public void setmItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface ItemClickListener {
        void OnItemClick(int position);
    }
}
