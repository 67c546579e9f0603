/*
 * Dialog that lists one circle's categories in a three-column grid backed by
 * SelectCategoryAdapter. The dialog passes itself to the adapter as the dismiss listener, so once
 * a tapped category has been reported to the OnCategoryClickListener the dialog closes. The close
 * icon, wired by SelectCategoryDialog_ViewBinding, dismisses without reporting anything.
 */
package cn.net.vellazo.world.module.post.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseAlphaDialog;
import cn.net.vellazo.world.bean.SelectCircleBean;
import cn.net.vellazo.world.module.post.adapter.selectcircle.SelectCategoryAdapter;
import cn.net.vellazo.world.module.post.listener.OnCategoryClickListener;
import cn.net.vellazo.world.module.post.listener.OnSelectCategoryDialogDismissListener;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;

public class SelectCategoryDialog extends BaseAlphaDialog implements OnSelectCategoryDialogDismissListener {

    RecyclerView mRvCategory;

    /**
     * The caller's list is stored by reference, and the grid reads this same list.
     */
    private List<SelectCircleBean.CircleListBean.CategoryListBean> mCategoryList;
    private OnCategoryClickListener mCategoryClickListener;
    private SelectCircleBean.CircleListBean mCircleInfo;


    public SelectCategoryDialog(Context context, List<SelectCircleBean.CircleListBean.CategoryListBean> list,
                                SelectCircleBean.CircleListBean cilcke, OnCategoryClickListener listener) {
        super(context);
        this.mCategoryList = list;
        this.mCategoryClickListener = listener;
        this.mCircleInfo = cilcke;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_circle_category;
    }

    @Override
    protected BaseMvp.RxPresenter initPresenter() {
        return null;
    }

    /**
     * mRvCategory must already be bound to the layout when this runs, or setLayoutManager throws
     * NullPointerException.
     */
    @Override
    protected void initContent() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mRvCategory.setLayoutManager(gridLayoutManager);
        // The dialog passes itself as the dismiss listener, which is why a category tap closes it.
        SelectCategoryAdapter categoryAdapter = new SelectCategoryAdapter(R.layout.item_select_circle_category, mCategoryList,
                mCircleInfo, mCategoryClickListener, this);
        mRvCategory.setAdapter(categoryAdapter);
    }

    void clickDismiss() {
        dismiss();
    }

    @Override
    public void onSelectCategoryDialogDismiss() {
        dismiss();
    }
}
