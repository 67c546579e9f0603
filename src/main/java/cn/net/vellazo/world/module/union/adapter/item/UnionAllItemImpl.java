/*
 * Binds one section of the union listing: a header card for the first union in sociaty_list and a
 * nested RecyclerView for the rest, shaped by the section's view_mode code. SIC01 and SIC02 give a
 * vertical list under a cover image, and SIC02 also shows an area label that opens city selection.
 * SIC03 gives a two-column grid without the cover. When show_count is below total_count, a toggle
 * switches the nested list between a short and a full slice built by setItemData. Leave events
 * from the nested adapter go to the listener set through setItemLeaveListener.
 */
package cn.net.vellazo.world.module.union.adapter.item;

import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.union.adapter.UnionMemberAdapter;
import cn.net.vellazo.world.module.union.bean.UnionAllBean;
import cn.net.vellazo.world.module.union.impl.ItemLeaveListener;
import cn.net.vellazo.world.utils.CloneUtils;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UnionAllItemImpl extends AbsBaseViewItem<UnionAllBean.ContentListBean, BaseViewHolder> {
    RecyclerView.RecycledViewPool recycledViewPool;
    Fragment fragment;
    ItemLeaveListener mItemLeaveListener;

    public void setRecycledViewPool(RecyclerView.RecycledViewPool recycledViewPool) {
        this.recycledViewPool = recycledViewPool;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, UnionAllBean.ContentListBean data, int position) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        TextView mUnionHotCityTv = holder.getView(R.id.mUnionHotCityTv);
        ImageView mImageIv = holder.getView(R.id.mImageIv);
        View mUnionMoreLl = holder.getView(R.id.mUnionMoreLl);
        View bottomView = holder.getView(R.id.bottomCl);

        // Underlines the area label and hides it first, so any view_mode other than the three
        // codes below keeps it hidden and uses the vertical layout.
        mUnionHotCityTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mUnionHotCityTv.setVisibility(View.GONE);

        boolean isGridLayout = false;

        if (TextUtils.equals("SIC01", data.getView_mode())) {
            mUnionHotCityTv.setVisibility(View.GONE);
            isGridLayout = false;
        } else if (TextUtils.equals("SIC02", data.getView_mode())) {
            mUnionHotCityTv.setVisibility(View.VISIBLE);
            mUnionHotCityTv.setText(data.getArea_name());
            isGridLayout = false;
        } else if (TextUtils.equals("SIC03", data.getView_mode())) {
            mUnionHotCityTv.setVisibility(View.GONE);
            isGridLayout = true;
        }

        mUnionHotCityTv.setOnClickListener(v -> {
            RouterUtils.getInstance().launchSelectCity(fragment);
        });

        List<UnionAllBean.ContentListBean.SociatyListBean> sociaty_list = data.getSociaty_list();

        TextView mUnionMoreTv = holder.getView(R.id.mUnionMoreTv);


        // An empty or null list clears the nested list and hides the header, cover and
        // more-button before returning, so nothing from a previous section stays visible.
        if (!Utils.checkListNotNull(sociaty_list)) {
            holder.getView(R.id.mHeaderCl).setVisibility(View.GONE);
            mImageIv.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            mUnionMoreLl.setVisibility(View.GONE);
            recyclerView.setAdapter(null);
            holder.setText(R.id.mUnionTypeNameTv, data.getTitle());
            return;
        }
        // From here on the section has at least one entry, so the header is shown again in case an
        // earlier empty bind on this holder hid it.
        holder.getView(R.id.mHeaderCl).setVisibility(View.VISIBLE);
        // Grid sections drop the cover and bottom bar and take the fully shadowed background.
        // Vertical sections use the bottom-only shadow and show the cover under the header.
        if (isGridLayout) {
            mImageIv.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);

            holder.setBackgroundResource(R.id.mNestedScrollView, R.drawable.wallet_shadow_bg);
        } else {
            holder.setBackgroundResource(R.id.mNestedScrollView, R.drawable.wallet_shadow_bg_bottom);
            mImageIv.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);

        }
        // A null first entry returns before any header text, image or nested adapter is bound.
        if (sociaty_list.get(0) == null) {
            return;
        }

        GlideUtils.loadCornerImageView(context, holder.getView(R.id.mAvatarIv), sociaty_list.get(0).getIcon(), 1, 10);

        // The cover is bound only in vertical mode. With a single entry nothing follows the
        // header, so the cover gets all corners rounded and the rounded-bottom shade. With more
        // entries only the top two corners are rounded, so the card joins the list below it.
        if (mImageIv.getVisibility() == View.VISIBLE) {
            if (sociaty_list.size() == 1) {
                bottomView.setBackgroundResource(R.drawable.union_item_shade_round_bottom);
                GlideUtils.loadCornerImageView(context, mImageIv, sociaty_list.get(0).getCover(), 3, 10);
            } else {
                bottomView.setBackgroundResource(R.drawable.union_item_shade);
                GlideUtils.loadUncroppedCornerImageView(context, mImageIv, sociaty_list.get(0).getCover(), new boolean[]{true, true, false, false});
            }
        }

        // The join button shows only when op is exactly "1"; the isEmpty check first rules out
        // null, so equals is never called on a null op.
        if (!TextUtils.isEmpty(sociaty_list.get(0).getOp()) && sociaty_list.get(0).getOp().equals("1")) {
            holder.setVisibility(R.id.mUnionAddTv, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.mUnionAddTv, View.GONE);

        }

        holder.getView(R.id.mHeaderCl).setOnClickListener(v -> {
            if (!UserInfoControl.isLogin()) {
                RouterUtils.getInstance().launchLogin();
            } else {
                RouterUtils.getInstance().unionDetailMain(sociaty_list.get(0).getId());
            }
        });

        holder.setText(R.id.mUnionTypeNameTv, data.getTitle())
                .setText(R.id.mUnionAttentionTv, sociaty_list.get(0).getFollows_text())
                .setText(R.id.mUnionArticleTv, sociaty_list.get(0).getThreads_text())
                .setText(R.id.mUnionNameTv, sociaty_list.get(0).getSociaty_name());
        holder.getView(R.id.mUnionAddTv).setOnClickListener(v -> {
            LikeManager.getInstance().getAttentionUnion(sociaty_list.get(0).getId(), "申请加入" + sociaty_list.get(0).getSociaty_name());

        });

        LinearLayoutManager layoutManager = new GridLayoutManager(context, 2);

        recyclerView.setLayoutManager(!isGridLayout ? new LinearLayoutManager(context) : layoutManager);

        // A fresh adapter is created on every bind, so the nested list never keeps rows from the
        // section this holder showed before.
        UnionMemberAdapter adapter = new UnionMemberAdapter(R.layout.union_item_member);
        adapter.setGridLayout(isGridLayout);

        // The parentIndex passed up by the nested adapter is replaced by position, the index this
        // section had when it was bound. The outer listener thus learns both the section and the
        // row.
        adapter.setItemLeaveListener(new ItemLeaveListener() {
            @Override
            public void onLeaveListener(int parentIndex, int index, UnionAllBean.ContentListBean.SociatyListBean sociatyListBean) {
                if (mItemLeaveListener != null) {
                    mItemLeaveListener.onLeaveListener(position, index, sociatyListBean);
                }
            }
        });

        recyclerView.setAdapter(adapter);


        // Example in vertical mode with show_count 3, total_count 5 and five entries:
        // optionalPosition is 2, getDataList takes entries 0 to 2, and setItemData drops entry 0
        // because the header shows it. The nested list then shows 2 rows.
        if (data.getShow_count() < data.getTotal_count()) {
            mUnionMoreLl.setVisibility(View.VISIBLE);
            mUnionMoreTv.setText("展开更多");
            mUnionMoreTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.union_icon_open_more), null);
            int optionalPosition = data.getShow_count() - 1;

            setItemData(optionalPosition, data.getSociaty_list(), adapter, isGridLayout);

            boolean gridLayout = isGridLayout;
            mUnionMoreLl.setOnClickListener(v -> {
                // The adapter size equals optionalPosition only while collapsed, so it serves as
                // the toggle state. In the example, 2 rows means collapsed: setItemData(5) takes
                // all five entries, drops the header entry and shows 4. The next click sees 4 and
                // collapses back to 2.
                if (adapter.getData().size() == optionalPosition) {
                    mUnionMoreTv.setText("点击收起");
                    mUnionMoreTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.union_icon_open_more_up), null);

                    setItemData(data.getTotal_count(), data.getSociaty_list(), adapter, gridLayout);

                } else {
                    mUnionMoreTv.setText("展开更多");

                    setItemData(optionalPosition, data.getSociaty_list(), adapter, gridLayout);
                    mUnionMoreTv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.union_icon_open_more), null);
                }

            });
        } else {
            mUnionMoreLl.setVisibility(View.GONE);

            // With no toggle, the whole list is shown; in vertical mode the first entry is dropped
            // because the header card already shows it.
            List<UnionAllBean.ContentListBean.SociatyListBean> sociatyListBeans = CloneUtils.deepCopyList(data.getSociaty_list());
            if (!isGridLayout && Utils.checkListNotNull(sociatyListBeans)) {
                sociatyListBeans.remove(0);
            }
            adapter.clean();
            adapter.setNewData(sociatyListBeans);


        }

    }

    /**
     * Returns the first optionalPosition entries, or the whole list once optionalPosition reaches
     * its size. Vertical mode takes one more entry to make up for the header entry that
     * setItemData removes; since optionalPosition is below the size here, the extra index stays in
     * range. In grid mode with show_count 3 this yields entries 0 and 1. The list must not be
     * null.
     */
    private List<UnionAllBean.ContentListBean.SociatyListBean> getDataList(int optionalPosition, List<UnionAllBean.ContentListBean.SociatyListBean> sociaty_list, boolean isGridLayout) {
        if (optionalPosition >= sociaty_list.size()) {
            return CloneUtils.deepCopyList(sociaty_list);
        }
        List<UnionAllBean.ContentListBean.SociatyListBean> sociatyListBeans = new ArrayList<>();


        if (!isGridLayout) {// 横向移除一个显示头部
            optionalPosition += 1;
        }
        for (int j = 0; j < optionalPosition; j++) {
            sociatyListBeans.add(sociaty_list.get(j));
        }
        return CloneUtils.deepCopyList(sociatyListBeans);
    }

    /**
     * Replaces the nested adapter's rows with the slice from getDataList, removing the first entry
     * in vertical mode because the header card shows it. clean runs before setNewData, so the old
     * rows are cleared first.
     */
    private void setItemData(int optionalPosition, List<UnionAllBean.ContentListBean.SociatyListBean> sociaty_list, UnionMemberAdapter adapter, boolean isGridLayout) {
        List<UnionAllBean.ContentListBean.SociatyListBean> sociatyListBeans = getDataList(optionalPosition, sociaty_list, isGridLayout);
        if (!isGridLayout && Utils.checkListNotNull(sociatyListBeans)) {
            sociatyListBeans.remove(0);
        }
        adapter.clean();
        adapter.setNewData(sociatyListBeans);
    }


    /**
     * The field is read when a leave event fires, not at bind time, so the listener can be set or
     * changed after rows are bound.
     */
    public void setItemLeaveListener(ItemLeaveListener itemLeaveListener) {
        this.mItemLeaveListener = itemLeaveListener;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.union_item_all;
    }
}
