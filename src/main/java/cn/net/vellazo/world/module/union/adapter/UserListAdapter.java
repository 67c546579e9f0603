/*
 * Renders a mixed user list from UserListMultipleItem entries: header rows with a title, plain
 * user rows, and talent rows that add a nested list of that user's posts. The item's type picks
 * both the layout registered in the constructor and the branch in convert, which reads listBeanX
 * for user rows and goodListBean for talent rows. Tapping a user or talent row opens the current
 * user's own page when the uid matches UserInfoControl.getUserId(), and that user's profile
 * otherwise. A delete control on user rows reports its position to an optional
 * OnDeleteClickLister.
 */
package cn.net.vellazo.world.module.union.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.UserListBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.ImageUtil;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.Utils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserListAdapter extends BaseMultiItemQuickAdapter<UserListMultipleItem, BaseViewHolder> {
    /**
     * Set through setOnDeleteClickListener and read only at click time, so it can be set or
     * replaced after rows are bound.
     */
    private OnDeleteClickLister mDeleteClickListener;

    public UserListAdapter(List<UserListMultipleItem> data) {
        super(data);
        // Each type constant is tied to its layout here; convert relies on the view for a type
        // coming from its matching layout and holding the ids it looks up.
        addItemType(UserListMultipleItem.USER_HEARD, R.layout.user_list_item_layout_user_head);
        addItemType(UserListMultipleItem.USER_LIST, R.layout.user_list_item_layout_user);
        addItemType(UserListMultipleItem.TALENT_LIST, R.layout.user_list_item_layout_talent);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserListMultipleItem item) {
        // Each branch reads only the payload field that the matching UserListMultipleItem
        // constructor fills.
        final int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case UserListMultipleItem.USER_HEARD:
                helper.setText(R.id.tv_all_user_list, item.name);
                break;
            case UserListMultipleItem.USER_LIST:
                TextView longTime = helper.getView(R.id.tv_long_time);
                // An empty or null login time makes the label INVISIBLE rather than GONE, so it
                // keeps its space and the row layout does not shift.
                if (!TextUtils.isEmpty(item.listBeanX.getLoginTime())) {
                    longTime.setText("最近:" + item.listBeanX.getLoginTime());
                    longTime.setVisibility(View.VISIBLE);
                } else {
                    longTime.setVisibility(View.INVISIBLE);
                }

                ImageView headIcon = helper.getView(R.id.iv_leaguerImage);
                ImageUtil.loadImageCircle(mContext, item.listBeanX.getLeaguerImage(), headIcon);

                TextView tvNickname = helper.getView(R.id.tv_nickname);
                // Only the first role in the list is shown; when Utils.checkListNotNull rejects
                // the list, the label is removed with GONE.
                if (!Utils.checkListNotNull(item.listBeanX.getCircleRoleList())) {
                    tvNickname.setVisibility(View.GONE);
                } else {
                    tvNickname.setVisibility(View.VISIBLE);
                    tvNickname.setText(item.listBeanX.getCircleRoleList().get(0).getRoleName());
                }

                helper.setText(R.id.tv_leaguerNick, item.listBeanX.getLeaguerNick());
                helper.setText(R.id.tv_phoneType, item.listBeanX.getPhoneType());

                // Replaced on every bind so the click acts on the item now in this holder, not one
                // from an earlier bind.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.listBeanX.getUid() == UserInfoControl.getUserId()) {
                            RouterUtils.getInstance().intentSelf(mContext);
                        } else {
                            RouterUtils.getInstance().otherPeople(item.listBeanX.getUid());
                        }
                    }
                });

                View tvDelete = helper.getView(R.id.tv_delete);
                // The delete listener is attached only once per view; it stays correct across
                // recycling because it reads helper.getLayoutPosition() at click time rather than
                // capturing the item.
                if (!tvDelete.hasOnClickListeners()) {
                    tvDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mDeleteClickListener == null) return;
                            mDeleteClickListener.onDeleteClick(v, helper.getLayoutPosition());
                        }
                    });
                }
                break;
            case UserListMultipleItem.TALENT_LIST:
                ImageView leaguerImage = helper.getView(R.id.iv_leaguerImage);
                ImageUtil.loadImageCircle(mContext, item.goodListBean.getLeaguerImage(), leaguerImage);

                TextView tvNicknameTitle = helper.getView(R.id.tv_nickname);

                if (!Utils.checkListNotNull(item.goodListBean.getCircleRoleList())) {
                    tvNicknameTitle.setVisibility(View.GONE);
                } else {
                    tvNicknameTitle.setVisibility(View.VISIBLE);
                    tvNicknameTitle.setText(item.goodListBean.getCircleRoleList().get(0).getRoleName());
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.goodListBean.getUid() == UserInfoControl.getUserId()) {
                            RouterUtils.getInstance().intentSelf(mContext);
                        } else {
                            RouterUtils.getInstance().otherPeople(item.goodListBean.getUid());
                        }
                    }
                });

                TextView tvLongTime = helper.getView(R.id.tv_long_time);
                if (!TextUtils.isEmpty(item.goodListBean.getLoginTime())) {
                    tvLongTime.setText("最近:" + item.goodListBean.getLoginTime());
                    tvLongTime.setVisibility(View.VISIBLE);
                } else {
                    tvLongTime.setVisibility(View.INVISIBLE);
                }

                helper.setText(R.id.tv_leaguerNick, item.goodListBean.getLeaguerNick());
                helper.setText(R.id.tv_phoneType, item.goodListBean.getPhoneType());

                RecyclerView goodRv = helper.getView(R.id.good_rv);
                // A new layout manager and, below, a new post adapter are set on each bind, so a
                // recycled holder shows the current talent's posts; nested scrolling is turned off
                // for this inner view.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                goodRv.setLayoutManager(layoutManager);
                goodRv.setHasFixedSize(true);
                goodRv.setNestedScrollingEnabled(false);
                adapter = new UserListGoodItemAdapter(item.goodListBean.getList());
                goodRv.setAdapter(adapter);

                break;
        }

    }

    /**
     * Holds the post adapter made by the most recent talent-row bind; each such bind replaces it.
     */
    private UserListGoodItemAdapter adapter;

    /**
     * position is the holder's layout position at the moment the delete view was tapped.
     */
    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickLister deleteClickListener) {
        this.mDeleteClickListener = deleteClickListener;
    }
}
