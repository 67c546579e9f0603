/*
 * Binds each followed-user row on the home concern feed: the author's avatar, name, optional label
 * and follow button, plus a nested list of that author's posts. convert runs once per bind and
 * wires the avatar and follow button to navigation and to follow or unfollow calls whose success
 * callbacks update the item's concerned flag. It then builds a fresh nested adapter, shows the
 * first three posts and keeps the rest for a "more" button that appends them once.
 */
package cn.net.vellazo.world.module.home.fragment.concern;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.HomeConcernBean;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.module.circle.listener.OnCancelFollowListener;
import cn.net.vellazo.world.module.circle.listener.OnFollowListener;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.thread.ThreadStyleListUtils;
import cn.net.vellazo.world.utils.AttentionTextViewUtils;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeConcernPostAdapter extends BaseQuickAdapter<HomeConcernBean.ThreadBean.DataBean, BaseViewHolder> {

    /**
     * Every row inflates this one layout, so each view id looked up in convert must exist in it.
     */
    public HomeConcernPostAdapter() {
        super(R.layout.item_home_concren_post_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeConcernBean.ThreadBean.DataBean item) {
        ImageView nameIv = helper.getView(R.id.iv_item_user_icon);
        TextView nameTv = helper.getView(R.id.tv_name);
        TextView labelTv = helper.getView(R.id.tv_label);
        // Tapping the avatar opens the user center for item.getId(), the same id later passed to
        // follow and cancelFollow.
        helper.setOnClickListener(R.id.iv_item_user_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoUserCenter(mContext,item.getId());
            }
        });
        TextView attentionTv = helper.getView(R.id.tv_attention);
        // Authors already followed get no follow button; others get it styled as not followed
        // (false).
        if (item.isConcerned()) {
            attentionTv.setVisibility(View.GONE);
        } else {
            AttentionTextViewUtils.setAttentionStyle(mContext, attentionTv, false);
        }
        attentionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login and no follow request is made.
                if (!UserInfoControl.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                } else {
                    // Whether to follow or unfollow is decided at tap time from
                    // item.isConcerned(), so it reflects a flag flipped by an earlier successful
                    // callback on the same item.
                    if (!item.isConcerned()) {
                        LikeManager.getInstance().follow(item.getId(), new OnFollowListener() {
                            @Override
                            public void onFollowSuccess() {
                                // The flag and button style change only on success; on failure
                                // both stay as they were and only the error message is toasted.
                                item.setConcerned(true);
                                AttentionTextViewUtils.setAttentionStyle(mContext, attentionTv, true);
                            }

                            @Override
                            public void onFollowFailure(String errorMsg) {
                                ToastUtil.showToast(mContext, errorMsg);
                            }
                        });
                    } else {
                        LikeManager.getInstance().cancelFollow(item.getId(), new OnCancelFollowListener() {
                            @Override
                            public void onCancelFollowSuccess() {
                                item.setConcerned(false);
                                AttentionTextViewUtils.setAttentionStyle(mContext, attentionTv, false);
                            }

                            @Override
                            public void onCancelFollowFailure(String errorMsg) {
                                ToastUtil.showToast(mContext, errorMsg);
                            }
                        });
                    }
                }
            }
        });
        RecyclerView recyclerView = helper.getView(R.id.rv_home_concern);
        RelativeLayout moreRl = helper.getView(R.id.rl_more);

        nameTv.setText(item.getUsername());
        if (TextUtils.isEmpty(item.getLabel())) {
            labelTv.setVisibility(View.GONE);
        } else {
            labelTv.setVisibility(View.VISIBLE);
            labelTv.setText(item.getLabel());
        }
        GlideUtils.loadCircleImage(mContext, item.getPortrait(), nameIv, false);

        // A new layout manager and nested adapter are set on every bind, so a recycled row never
        // keeps the posts of the item it showed before.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        JacenVLayoutAdapter adapter = ThreadStyleListUtils.getPostAdapter(mContext, 300);
        recyclerView.setAdapter(adapter);

        List<PostBean> threadItemBeans = item.getThread();
        List<PostBean> secondPageList = new ArrayList<>();
        List<PostBean> firstPageList = new ArrayList<>();
        if (Utils.checkListNotNull(threadItemBeans)) {
            // Types are set on the whole list before splitting, so posts held back for the more
            // button already have their type when appended.
            ThreadStyleListUtils.setPostType(threadItemBeans);
            int size = threadItemBeans.size();
            // For example, 5 posts put indexes 0 to 2 in firstPageList and indexes 3 and 4 in
            // secondPageList.
            for (int i = 0; i < size; i++) {
                if (i < 3) {
                    firstPageList.add(threadItemBeans.get(i));
                } else {
                    secondPageList.add(threadItemBeans.get(i));
                }
            }
            //如果总数量小于4，不分页
            adapter.updateList(firstPageList);
            // With those 5 posts the button shows; a tap hides it and appends the 2 held-back
            // posts at getItemCount(), that is 3, after the visible ones. The listener captures
            // this bind's adapter and list, and the next bind replaces it.
            if (size > 3) {
                moreRl.setVisibility(View.VISIBLE);
                //设置更多按钮的点击事件
                moreRl.setOnClickListener(v -> {
                    moreRl.setVisibility(View.GONE);
                    adapter.addData(secondPageList, adapter.getItemCount());
                });
            } else {
                moreRl.setVisibility(View.GONE);
            }
        } else {
            moreRl.setVisibility(View.GONE);//如果数据为空，也不显示更多
        }

    }
}
