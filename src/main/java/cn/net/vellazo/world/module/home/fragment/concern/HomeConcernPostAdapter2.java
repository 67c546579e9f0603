/*
 * Binds each followed-user row on the home concern feed, the same way as HomeConcernPostAdapter,
 * but builds the nested post adapter and assigns each post's type inline instead of through a
 * helper. convert fills the author header, wires the avatar and follow button, then creates a
 * fresh nested adapter for this row's posts. Posts are filtered for null, given a type from their
 * ad flag, ad style or view mode, and split so that only the first three show until the "more"
 * button appends the rest once.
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
import cn.net.vellazo.world.thread.ad.AdNoSmallIconImpl;
import cn.net.vellazo.world.thread.ad.AdWithSmallIconImpl;
import cn.net.vellazo.world.thread.style.ThreadStyleBigVideoNoAutoPlayImpl;
import cn.net.vellazo.world.thread.style.ThreadStyleGeneralCarefullyImpl;
import cn.net.vellazo.world.thread.style.ThreadStylePictureAppreciationImpl;
import cn.net.vellazo.world.utils.AttentionTextViewUtils;
import cn.net.vellazo.world.utils.LikeManager;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeConcernPostAdapter2 extends BaseQuickAdapter<HomeConcernBean.ThreadBean.DataBean, BaseViewHolder> {

    public HomeConcernPostAdapter2() {
        super(R.layout.item_home_concren_post_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeConcernBean.ThreadBean.DataBean item) {
        ImageView nameIv = helper.getView(R.id.iv_item_user_icon);
        TextView nameTv = helper.getView(R.id.tv_name);
        TextView labelTv = helper.getView(R.id.tv_label);
        helper.setOnClickListener(R.id.iv_item_user_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoUserCenter(mContext, item.getId());
            }
        });
        TextView attentionTv = helper.getView(R.id.tv_attention);
        // A followed author's button is hidden; otherwise it is styled as not followed.
        if (item.isConcerned()) {
            attentionTv.setVisibility(View.GONE);
        } else {
            AttentionTextViewUtils.setAttentionStyle(mContext, attentionTv, false);
        }
        attentionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without login, the tap only opens login; with login, the branch is chosen from
                // item.isConcerned() at tap time, and the flag and style change only inside the
                // success callbacks.
                if (!UserInfoControl.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                } else {
                    if (!item.isConcerned()) {
                        LikeManager.getInstance().follow(item.getId(), new OnFollowListener() {
                            @Override
                            public void onFollowSuccess() {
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
            labelTv.setText(item.getLabel());
            labelTv.setVisibility(View.VISIBLE);
        }
        GlideUtils.loadCircleImage(mContext, item.getPortrait(), nameIv, false);


        // The layout manager and adapter are rebuilt on each bind so that a recycled row cannot
        // show the previous item's posts.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        //帖子状态布局
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // These values are exactly the types assigned below: 4 and 5 for ads, 7, 8 and 9 for
        // ordinary posts; five style implementations are passed after them, matching that count.
        int[] layouts = {4, 5, 7, 8, 9};
        JacenVLayoutAdapter adapter = new JacenVLayoutAdapter(mContext,
                null, linearLayoutHelper, layouts,
                new AdWithSmallIconImpl(), new AdNoSmallIconImpl(), new ThreadStyleGeneralCarefullyImpl(), new ThreadStylePictureAppreciationImpl(), new ThreadStyleBigVideoNoAutoPlayImpl());
        recyclerView.setAdapter(adapter);


        List<PostBean> threadItemBeans = item.getThread();
        List<PostBean> secondPageList = new ArrayList<>();
        List<PostBean> firstPageList = new ArrayList<>();
        if (threadItemBeans != null && threadItemBeans.size() > 0) {
            List<PostBean> bigList = new ArrayList<>();
            for (PostBean bean : threadItemBeans) {
                // Null entries are dropped here, so positions in bigList, not in the source list,
                // decide which three posts show first.
                if (bean != null) {
                    // An ad whose ad_info is null, or whose style_id is neither 1 nor 2, gets no
                    // type here and keeps whatever type it already had, yet is still added to
                    // bigList.
                    if (bean.getIs_ad() == 1) {
                        PostBean.AdInfo adInfo = bean.getAd_info();
                        if (adInfo != null) {
                            if (adInfo.getStyle_id() == 1) {
                                bean.setType(4);
                            } else if (adInfo.getStyle_id() == 2) {
                                bean.setType(5);
                            }
                        }
                    } else {//普通帖子
                        // view_mode is matched exactly and null-safely: "TD20" gives 8, "TD12"
                        // gives 9, and any other value, null included, gives 7.
                        if (TextUtils.equals("TD20", bean.getView_mode())) {
                            bean.setType(8);
                        } else if (TextUtils.equals("TD12", bean.getView_mode())) {
                            bean.setType(9);
                        } else {
                            bean.setType(7);
                        }
                    }
                    bigList.add(bean);
                }
            }

            //只显示3条帖子，其余放到点击"查看更多"进行展示
            int size = bigList.size();
            // Example: 5 source entries with one null leave 4 in bigList, so firstPageList holds
            // the first 3 non-null posts and secondPageList holds 1.
            for (int i = 0; i < size; i++) {
                if (i < 3) {
                    firstPageList.add(bigList.get(i));
                } else {
                    secondPageList.add(bigList.get(i));
                }
            }

            //如果总数量小于4，不分页
            adapter.updateList(firstPageList);
            // Only more than three kept posts show the button; exactly three, or three after
            // dropping nulls, hide it.
            if (size > 3) {
                moreRl.setVisibility(View.VISIBLE);
                //设置更多按钮的点击事件
                moreRl.setOnClickListener(v -> {
                    moreRl.setVisibility(View.GONE);
                    // The held-back posts are appended at getItemCount(), that is after the three
                    // shown, and hiding the button first keeps them from being added a second time
                    // by another tap.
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
