/*
 * Binds the horizontal row of recommended users in the home follow feed. The bean's user list is
 * trimmed, may gain a trailing cell marked as the "more" button, and is handed to a new adapter
 * built with view types 0 and 1 and the two item binders in that order. dataList keeps the list
 * across the bind so checkHasMoreBtn can scan it. The header's more link and title come from the
 * same bean.
 */
package cn.net.vellazo.world.module.home.impl.interest;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HomeConcernBean;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.Utils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.util.List;

public class RecommendUserImpl extends AbsBaseViewItem<HomeConcernBean.UserBean, BaseViewHolder> {

    /**
     * Replaced by a new adapter on every bind rather than reused.
     */
    private JacenRecyclerViewAdapter<HomeConcernBean.UserBean.DataBeanX> mAdapter;
    private List<HomeConcernBean.UserBean.DataBeanX> dataList;

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, HomeConcernBean.UserBean userBean, int position) {
        RecyclerView recyclerView = viewHolder.getView(R.id.mRecyclerView);
        dataList = userBean.getData();
        // When Utils.checkListNotNull rejects the list, nothing below runs, so the row keeps
        // whatever an earlier bind left in it.
        if (Utils.checkListNotNull(dataList)) {
            // Checked before trimming, so a list that already holds the more cell from an earlier
            // bind counts one user fewer. For example, 11 entries including the cell give
            // userCount 10, and the list is not trimmed.
            boolean hasMoreBtn = checkHasMoreBtn();

            mAdapter = new JacenRecyclerViewAdapter<>(context, null, new int[]{0, 1},
                    new RecommendUserItemImpl(), new RecommendUserItemMoreBtnImpl());
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(mAdapter);
            // Eleven or more users are trimmed to the first ten (plus an existing "more" cell) and
            // the header "more" link is shown; subList is a view, so later adds write through to
            // the bean's list.
            int userCount = hasMoreBtn ? dataList.size() - 1 : dataList.size();
            if (userCount > 10) {
                dataList = dataList.subList(0, hasMoreBtn ? 11 : 10);
                viewHolder.getView(R.id.mMoreTv).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getView(R.id.mMoreTv).setVisibility(View.GONE);
            }
            if (userBean.isHasNoFollow()) {
                // The list is scanned again after trimming instead of reusing hasMoreBtn, so a
                // cell is appended only when none is present. Because the add lands in the bean's
                // list, a later rebind finds the cell and does not append a second one.
                if (!checkHasMoreBtn()) {
                    HomeConcernBean.UserBean.DataBeanX dataBeanX = new HomeConcernBean.UserBean.DataBeanX();
                    dataBeanX.setType(1);
                    dataList.add(dataBeanX);
                }
                mAdapter.updateList(dataList);
            } else {
                mAdapter.updateList(dataList);
            }
            viewHolder.setText(R.id.mTitleTv, userBean.getTitle());
            // The header link opens the full list with false and the section title, whereas the
            // in-row more cell passes true.
            viewHolder.getView(R.id.mMoreTv).setOnClickListener(v -> RouterUtils.getInstance().gotoRecommendUser(false, userBean.getTitle()));

            // The guard makes rebinding the same RecyclerView add the 5 dp right gap only once.
            // Without it, each extra decoration would widen every gap by another 5 dp.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.right = ScreenTools.dip2px(context, 5);
                    }
                });
            }
        }
    }

    /**
     * Returns true as soon as any entry reports item view type 1, and false for a null list or a
     * list with no such entry.
     */
    private boolean checkHasMoreBtn() {
        if (dataList != null) {
            for (HomeConcernBean.UserBean.DataBeanX dataBeanX : dataList) {
                if (dataBeanX.getIViewItemType() == 1) {
                    return true;
                }
            }
            return false;
        }

        return false;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.widget_home_concern_interest_list;
    }
}
