/*
 * Binds each category of one circle into a cell of the category picker grid and gives it a
 * background chosen by its position from three drawables. On tap it reports the circle and the
 * tapped category to the click listener, then asks the dismiss listener to close the picker. The
 * circle given at construction is passed back with every cell's tap, so one adapter serves the
 * categories of a single circle.
 */
package cn.net.vellazo.world.module.post.adapter.selectcircle;

import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.SelectCircleBean;
import cn.net.vellazo.world.module.post.listener.OnCategoryClickListener;
import cn.net.vellazo.world.module.post.listener.OnSelectCategoryDialogDismissListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectCategoryAdapter extends BaseQuickAdapter<SelectCircleBean.CircleListBean.CategoryListBean, BaseViewHolder> {

    private OnSelectCategoryDialogDismissListener mDismissListener;
    /**
     * Circle that owns every category in the list; it is handed back unchanged with each tap so
     * the listener knows which circle the category belongs to.
     */
    private SelectCircleBean.CircleListBean mCircleInfo;
    private OnCategoryClickListener mCategoryClickListener;

    public SelectCategoryAdapter(int layoutResId, List<SelectCircleBean.CircleListBean.CategoryListBean> data,
                                 SelectCircleBean.CircleListBean circleInfo,
                                 OnCategoryClickListener categoryClickListener,
                                 OnSelectCategoryDialogDismissListener dismissListener) {
        super(layoutResId, data);
        this.mCategoryClickListener = categoryClickListener;
        this.mCircleInfo = circleInfo;
        this.mDismissListener = dismissListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SelectCircleBean.CircleListBean.CategoryListBean item) {
        TextView tvCategoryName = helper.getView(R.id.tv_category_name);
        tvCategoryName.setText(item.getCategory_name());
        // Backgrounds repeat every nine positions in the order 1, 2, 3, 3, 1, 2, 2, 3, 1; for
        // example position 10 gives 10 % 9 = 1 and takes drawable 2. A negative position such as
        // RecyclerView.NO_POSITION (-1) gives -1 % 9 = -1, which matches no case, so the
        // background is left as it was.
        int adapterPosition = helper.getAdapterPosition();
        switch (adapterPosition % 9) {
            case 0:
                tvCategoryName.setBackgroundResource(R.drawable.bg_select_circle_category_1);
                break;
            case 1:
                tvCategoryName.setBackgroundResource(R.drawable.bg_select_circle_category_2);
                break;
            case 2:
                tvCategoryName.setBackgroundResource(R.drawable.bg_select_circle_category_3);
                break;
            case 3:
                tvCategoryName.setBackgroundResource(R.drawable.bg_select_circle_category_3);
                break;
            case 4:
                tvCategoryName.setBackgroundResource(R.drawable.bg_select_circle_category_1);
                break;
            case 5:
                tvCategoryName.setBackgroundResource(R.drawable.bg_select_circle_category_2);
                break;
            case 6:
                tvCategoryName.setBackgroundResource(R.drawable.bg_select_circle_category_2);
                break;
            case 7:
                tvCategoryName.setBackgroundResource(R.drawable.bg_select_circle_category_3);
                break;
            case 8:
                tvCategoryName.setBackgroundResource(R.drawable.bg_select_circle_category_1);
                break;
        }
        // Both listeners may be null and are checked separately; the category callback runs before
        // the dismiss callback, so the receiver gets the selection while the dialog is still
        // showing.
        helper.itemView.setOnClickListener(v -> {
            if (mCategoryClickListener != null) {
                mCategoryClickListener.onCategoryClick(mCircleInfo, item);
            }
            if (mDismissListener != null) {
                mDismissListener.onSelectCategoryDialogDismiss();
            }
        });
    }
}
