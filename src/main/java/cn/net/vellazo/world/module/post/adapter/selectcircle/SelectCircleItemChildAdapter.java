/*
 * Binds one circle cell with its name, description, round logo and a small status icon chosen by
 * join state, then wires taps according to the mode. In jump mode a cell tap opens the circle's
 * main page by id. Otherwise the join state decides whether a tap posts straight into a category,
 * opens SelectCategoryDialog, shows a toast, or offers to join. Click listeners are set again on
 * each bind because holders are recycled, and the joined branch clears the status icon's listener
 * while the other states replace it.
 */
package cn.net.vellazo.world.module.post.adapter.selectcircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.SelectCircleBean;
import cn.net.vellazo.world.module.post.dialog.SelectCategoryDialog;
import cn.net.vellazo.world.module.post.listener.OnAddCircleListener;
import cn.net.vellazo.world.module.post.listener.OnCategoryClickListener;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectCircleItemChildAdapter extends BaseQuickAdapter<SelectCircleBean.CircleListBean, BaseViewHolder> {

    private OnAddCircleListener mAddCircleListener;
    private OnCategoryClickListener mCategoryClickListener;
    private boolean mIsjumpToCircle;

    public SelectCircleItemChildAdapter(int layoutResId, List<SelectCircleBean.CircleListBean> data, OnAddCircleListener addCircleListener, OnCategoryClickListener categoryClickListener, boolean isJumpToCircle) {
        super(layoutResId, data);
        this.mAddCircleListener = addCircleListener;
        this.mCategoryClickListener = categoryClickListener;
        this.mIsjumpToCircle = isJumpToCircle;
    }


    @Override
    protected void convert(BaseViewHolder helper, final SelectCircleBean.CircleListBean item) {
        ImageView ivUserIcon = helper.getView(R.id.iv_user_icon);
        ImageView ivSmallIcon = helper.getView(R.id.iv_small_icon);
        TextView tvCircleName = helper.getView(R.id.tv_circle_name);
        TextView tvDetail = helper.getView(R.id.tv_detail);
        View viewBlur = helper.getView(R.id.view_blur);
        tvDetail.setText(item.getCircle_desc());
        tvCircleName.setText(item.getCircle_name());
        GlideUtils.loadCircleImage(mContext, item.getCircle_logo(), ivUserIcon, false);
        // Join codes as the code treats them: 1 is joined, 2 is awaiting approval, and any other
        // value, including 0 or an unknown code, counts as not joined.
        int isJoin = item.getIs_join();
        if (isJoin == 1) {
            ivSmallIcon.setImageResource(R.drawable.ic_new_publish_select_circle_yes);
        } else if (isJoin == 2) {
            ivSmallIcon.setImageResource(R.drawable.ic_new_publish_select_circle_ing);
        } else {
            ivSmallIcon.setImageResource(R.drawable.ic_new_publish_select_circle_add);
        }
        if (mIsjumpToCircle) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().circleMain(item.getCircle_id());
                }
            });
        } else {
            if (isJoin == 1) {//已加入
                List<SelectCircleBean.CircleListBean.CategoryListBean> categoryListBeans = item.getCategory_list();
                // The blur overlay is hidden only when the joined circle has at least one
                // category; a null or empty list shows the blur, and a tap only raises a
                // no-permission toast.
                if (categoryListBeans != null && categoryListBeans.size() > 0) {
                    viewBlur.setVisibility(View.GONE);
                    // With two or more categories the user picks one in a SelectCategoryDialog,
                    // which reports it through the same category listener.
                    if (categoryListBeans.size() == 1) { //只有一个分区的时候不让选择底下直接发帖
                        helper.itemView.setOnClickListener(v -> {
                            mCategoryClickListener.onCategoryClick(item, categoryListBeans.get(0));
                        });
                    } else {
                        helper.itemView.setOnClickListener(v -> {
                            // A new dialog is built on each tap from the circle's current category
                            // list; it dismisses itself once a category is chosen.
                            SelectCategoryDialog selectCategoryDialog = new SelectCategoryDialog(mContext, item.getCategory_list(), item, mCategoryClickListener);
                            selectCategoryDialog.show();
                        });
                    }
                } else {
                    viewBlur.setVisibility(View.VISIBLE);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtil.showToast(mContext, "抱歉，您无此圈子的发帖权限");
                        }
                    });
                }
                // Joined circles have no join action, so any listener a recycled holder left on
                // the icon is removed.
                ivSmallIcon.setOnClickListener(null);
            } else if (isJoin == 2) {//申请中
                // Pending circles show the same review toast whether the icon or the cell is
                // tapped.
                ivSmallIcon.setOnClickListener(v -> ToastUtil.showToast(mContext, "圈主审核中"));
                helper.itemView.setOnClickListener(v -> ToastUtil.showToast(mContext, "圈主审核中"));
            } else {//未加入
                // Tapping the icon joins at once, while tapping the cell asks first; both paths
                // end in onAddCircle with the circle id, and the dialog path calls it only on a
                // positive answer.
                ivSmallIcon.setOnClickListener(v -> {
                    if (mAddCircleListener != null) {
                        mAddCircleListener.onAddCircle(item.getCircle_id());
                    }
                });
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new PositiveNegativeDialog(mContext, R.style.dialog, "发布帖子到圈子需要先加入圈子",
                                (dialog, isPositive) -> {
                                    if (isPositive) {
                                        if (mAddCircleListener != null) {
                                            mAddCircleListener.onAddCircle(item.getCircle_id());
                                        }
                                    }
                                    // The confirm dialog is closed whichever answer is given.
                                    dialog.dismiss();
                                }).setTitle("是否加入圈子").show();
                    }
                });
            }
        }
    }
}
