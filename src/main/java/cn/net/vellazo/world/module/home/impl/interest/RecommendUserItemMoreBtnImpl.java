/*
 * Binds the trailing "more" cell of the recommended-user row. The cell shows no data from its
 * bean, and a click anywhere on it opens the recommended-user list with true and a fixed title.
 */
package cn.net.vellazo.world.module.home.impl.interest;

import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HomeConcernBean;
import cn.net.vellazo.world.utils.RouterUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.OnItemClickListener;

public class RecommendUserItemMoreBtnImpl extends AbsBaseViewItem<HomeConcernBean.UserBean.DataBeanX, BaseViewHolder> {

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, HomeConcernBean.UserBean.DataBeanX data, int position) {
        viewHolder.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                RouterUtils.getInstance().gotoRecommendUser(true, "推荐的用户");
            }
        });
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.layout_home_concern_recommend_more_btn;
    }
}
