/*
 * Renders a topic page as one RecyclerView list whose rows are a banner carousel, a single- or
 * multi-choice poll, horizontal related lists, recommended topic tags and a two-sided vote.
 * convert picks a bind method by item type. The poll and vote bind methods keep their bean and
 * views in fields, so the public callbacks voteSucccess and selectSuccess update whichever poll or
 * vote row was bound last, and do little until one has been. Taps on either row send option ids,
 * the vote id and a flag to OnNewTopicVoteListener: false from the two-sided vote, true from the
 * poll's submit button.
 */
package cn.net.vellazo.world.module.topic.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.ImagesBean;
import cn.net.vellazo.world.bean.NewTopicBean;
import cn.net.vellazo.world.module.circle.activity.DownLoadImgActivity;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.topic.listener.OnNewTopicVoteListener;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.flowlayout.FlowLayout;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.world.widget.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class NewTopicMainAdapter extends BaseMultiItemQuickAdapter<NewTopicItem, BaseViewHolder> {
    /**
     * Poll participant count: initSelectInfo rebuilds it as the sum of all option votes, and
     * selectSuccess adds one per successful submission.
     */
    private int mTotalSelect;
    private TextView mTvSelectTotal;
    /**
     * Child adapter of the poll row bound last; while it is null, selectSuccess does nothing.
     */
    private NewTopicSelectAdapter mSelectAdapter;
    /**
     * Poll bean bound last; selectSuccess marks it voted and adds the chosen votes to it.
     */
    private NewTopicBean.TopListBean mSelectTopicBean;
    /**
     * Set by voteSucccess so both hands refuse further taps before a rebind can read the new
     * vote_status.
     */
    private boolean mHasVote = false;
    /**
     * Vote bean bound last; voteSucccess adds the new vote to it and recomputes the bars from it.
     */
    private NewTopicBean.TopListBean mVoteTopicBean;
    /**
     * 记录投票的id
     */
    private int voteLeftId, voteRightId;
    /**
     * Receives vote requests from both rows and is also handed to the poll's child adapter.
     */
    private OnNewTopicVoteListener mVoteListener;
    /**
     * 投票的观点
     */
    private View viewLeft, viewRight;
    /**
     * Views of the vote row, overwritten on every bind of that row and read again by voteSucccess.
     */
    private TextView tvAddOneLeft, tvAddOneRight;
    private TextView tvVoteLeft, tvVoteRight;
    private ImageView ivLeftHand, ivRightHand;
    private ImageView ivVs;
    /**
     * 大家的选择
     */
    private TextView tvSelectWell;

    /**
     * Types 3, 4 and 5 share one list layout; only the child layout and the "more" destination
     * differ.
     */
    public NewTopicMainAdapter(List<NewTopicItem> data, OnNewTopicVoteListener voteListener) {
        super(data);
        addItemType(0, R.layout.layout_new_topic_banner);
        addItemType(2, R.layout.layout_new_topic_select_one);
        addItemType(3, R.layout.layout_new_topic_list_item);
        addItemType(4, R.layout.layout_new_topic_list_item);
        addItemType(5, R.layout.layout_new_topic_list_item);
        addItemType(1, R.layout.layout_new_topic_topic);
        addItemType(6, R.layout.layout_new_topic_vote);
        mVoteListener = voteListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewTopicItem item) {
        int itemType = item.getItemType();
        NewTopicBean.TopListBean bean = item.getBean();
        // Types 3 to 5 share initRelatedListInfo, which gets the type to choose the child layout
        // and the "more" target.
        switch (itemType) {
            case 0:
                initBannerInfo(helper, bean);
                break;
            case 2:
                initSelectInfo(helper, bean);
                break;
            case 3:
                initRelatedListInfo(helper, bean, itemType);
                break;
            case 4:
                initRelatedListInfo(helper, bean, itemType);
                break;
            case 5:
                initRelatedListInfo(helper, bean, itemType);
                break;
            case 1:
                initTopicInfo(helper, bean);
                break;
            case 6:
                initVoteInfo(helper, bean);
                break;
            // Any other type leaves the recycled row as it was.
            default:
                break;
        }
    }

    /**
     * 轮播图
     *
     * @param bean 数据
     */
    private void initBannerInfo(BaseViewHolder helper, final NewTopicBean.TopListBean bean) {
        Banner banner = helper.getView(R.id.banner_new_topic);
        final ImageView ivSmallIcon = helper.getView(R.id.iv_banner_video_small);
        List<NewTopicBean.TopListBean.BannerListBean> banner_list = bean.getBanner_list();
        // With a null or empty list the banner is not configured, so the holder keeps whatever it
        // showed before.
        if (banner_list != null && banner_list.size() > 0) {
            // Covers are added in list order, so banner page position i maps to banner_list index
            // i in both listeners below.
            List<String> bannerData = new ArrayList<>();
            for (NewTopicBean.TopListBean.BannerListBean child : banner_list) {
                bannerData.add(child.getCover());
            }
            banner.setImages(bannerData);
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setImageLoader(new GlideImageLoader());
            banner.setBannerAnimation(Transformer.Default);
            // Pages advance on their own every 5000 ms.
            banner.setDelayTime(5000);
            banner.setIndicatorGravity(BannerConfig.RIGHT);
            banner.start();
            // Type 2 is video, as the click handler notes, so the small icon is set for the first
            // page before any page change fires.
            if (2 == bean.getBanner_list().get(0).getAtt_type()) {
                ivSmallIcon.setVisibility(View.VISIBLE);
            } else {
                ivSmallIcon.setVisibility(View.GONE);
            }
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The page position indexes banner_list directly, which relies on the
                    // one-cover-per-entry order built above.
                    if (2 == bean.getBanner_list().get(position).getAtt_type()) {
                        ivSmallIcon.setVisibility(View.VISIBLE);
                    } else {
                        ivSmallIcon.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // A non-empty url wins; without one, type 1 opens a one-photo viewer at index
                    // 0, type 2 plays video_url, and other types do nothing.
                    NewTopicBean.TopListBean.BannerListBean bannerBean = bean.getBanner_list().get(position);
                    String url = bannerBean.getUrl();
                    if (TextUtils.isEmpty(url)) {
                        int attType = bannerBean.getAtt_type();
                        if (attType == 1) {//图片
                            ImagesBean imagesBean = new ImagesBean();
                            List<String> strings = new ArrayList<>();
                            strings.add(bannerBean.getCover());
                            imagesBean.setIndex(0);
                            imagesBean.setPhotos(strings);
                            DownLoadImgActivity.launch(mContext, imagesBean);
                        } else if (attType == 2) {//视频
                            RouterUtils.getInstance().gotoPlayVideo(bannerBean.getVideo_url());
                        }
                    } else {
                        RouterUtils.getInstance().intentPage(url);
                    }
                }
            });
        }
    }

    /**
     * 话题相关列表（帖子、应用、圈子）
     *
     * @param bean bean
     */
    private void initRelatedListInfo(BaseViewHolder holder, final NewTopicBean.TopListBean bean, final int type) {
        TextView tvTitle = holder.getView(R.id.tv_item_list_title);
        RecyclerView recyclerView = holder.getView(R.id.rv_item_list);
        TextView tvMore = holder.getView(R.id.tv_item_list_more);
        // A new layout manager and child adapter are built on every bind, so a recycled holder
        // always shows the current bean's content_list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        NewTopicChildListAdapter mChildListAdapter;
        // Type 3 uses the thread child layout; types 4 and 5 both use the app child layout.
        if (type == 3) {
            mChildListAdapter = new NewTopicChildListAdapter(R.layout.layout_new_topic_list_child_thread, bean.getContent_list());
        } else {
            mChildListAdapter = new NewTopicChildListAdapter(R.layout.layout_new_topic_list_chile_app, bean.getContent_list());
        }
        recyclerView.setAdapter(mChildListAdapter);
        tvTitle.setText(bean.getTitle());
        // is_more equal to 1 is the only value that shows the "more" link.
        if (bean.getIs_more() == 1) {
            tvMore.setVisibility(View.VISIBLE);
        } else {
            tvMore.setVisibility(View.GONE);
        }
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 3 opens hot recommendations, 5 related circles and 4 handpicked apps, each
                // keyed by the bean's data_id.
                if (type == 3) {//更多的跳转逻辑
                    RouterUtils.getInstance().gotoTopicHotRecommend(bean.getData_id());
                } else if (type == 5) {
                    RouterUtils.getInstance().gotoTopicRelatedCircle(bean.getData_id());
                } else if (type == 4) {
                    RouterUtils.getInstance().gotoHandpickedApp(bean.getData_id());
                }
            }
        });
    }

    /**
     * 推荐话题专用
     *
     * @param bean bean
     */
    private void initTopicInfo(BaseViewHolder holder, final NewTopicBean.TopListBean bean) {
        final List<NewTopicBean.TopListBean.TopicListBean> topicListBeans = bean.getTopic_list();
        // With no topics the tag layout is left untouched, keeping any earlier adapter and click
        // listener.
        if (topicListBeans != null && topicListBeans.size() > 0) {
            TagFlowLayout flowLayout = holder.getView(R.id.tag_new_topic);
            NewTopicTopicChildAdapter mTopicAdapter = new NewTopicTopicChildAdapter(topicListBeans);
            flowLayout.setAdapter(mTopicAdapter);
            flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The tag position indexes topicListBeans, the same list the tag adapter was
                    // built from.
                    RouterUtils.getInstance().gotoNewTopicPage(topicListBeans.get(position).getTopic_id());
                    return false;
                }
            });
        }
    }

    /**
     * 投票处理
     */
    private void initVoteInfo(BaseViewHolder holder, final NewTopicBean.TopListBean bean) {
        // A null bean returns before any field is set, so the previous vote row stays the target
        // of voteSucccess.
        if (bean == null) {
            return;
        }
        // Kept so voteSucccess can add the new vote to this bean later.
        mVoteTopicBean = bean;
        final TextView tvTitleLeft = holder.getView(R.id.tv_new_topic_vote_left);
        final TextView tvTitleRight = holder.getView(R.id.tv_new_topic_vote_right);

        // Views go into fields rather than locals so voteSucccess can animate and resize this row
        // after the tap.
        viewLeft = holder.getView(R.id.view_left);
        viewRight = holder.getView(R.id.view_right);

        ivVs = holder.getView(R.id.iv_vs);

        tvAddOneLeft = holder.getView(R.id.tv_add_one_left);
        tvAddOneRight = holder.getView(R.id.tv_add_one_right);

        tvVoteLeft = holder.getView(R.id.tv_percent_left);
        tvVoteRight = holder.getView(R.id.tv_percent_right);

        ivLeftHand = holder.getView(R.id.iv_new_topic_vote_left);
        ivRightHand = holder.getView(R.id.iv_new_topic_vote_right);
        List<NewTopicBean.TopListBean.ItemListBean> item_list = bean.getItem_list();
        // Only exactly two options are drawn; otherwise the method returns after the fields are
        // set, with no listeners or widths applied.
        if (item_list == null || item_list.size() != 2) {
            return;
        }
        final NewTopicBean.TopListBean.ItemListBean leftBean = item_list.get(0);
        final NewTopicBean.TopListBean.ItemListBean rightBean = item_list.get(1);
        //是否展示赞+1
        if (leftBean.getChecked() == 1) {
            tvAddOneLeft.setVisibility(View.VISIBLE);
        } else {
            tvAddOneLeft.setVisibility(View.INVISIBLE);
        }
        if (rightBean.getChecked() == 1) {
            tvAddOneRight.setVisibility(View.VISIBLE);
        } else {
            tvAddOneRight.setVisibility(View.INVISIBLE);
        }
        // Kept so voteSucccess can tell which side a returned option id belongs to.
        voteLeftId = leftBean.getItem_id();
        voteRightId = rightBean.getItem_id();
        // Status is read once at bind time; votes made after that are caught by mHasVote instead.
        final int status = bean.getVote_status();
        ivLeftHand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserInfoControl.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // A status of 1 or more, or a success already seen by voteSucccess, blocks the
                // request with a toast.
                if (status >= 1 || mHasVote) {
                    ToastUtil.showToast(mContext, "您已经投过票了！");
                    return;
                }
                List<Integer> optionIds = new ArrayList<>();
                optionIds.add(leftBean.getItem_id());
                // One id only, with flag false, which separates this request from the poll submit
                // that passes true.
                mVoteListener.OnNewTopicVote(optionIds, bean.getVote_id(), false);
            }
        });
        ivRightHand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserInfoControl.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                if (status >= 1 || mHasVote) {
                    ToastUtil.showToast(mContext, "您已经投过票了！");
                    return;
                }
                List<Integer> optionIds = new ArrayList<>();
                optionIds.add(rightBean.getItem_id());
                mVoteListener.OnNewTopicVote(optionIds, bean.getVote_id(), false);
            }
        });
        //总票数

        int total = leftBean.getVotes() + rightBean.getVotes();
        tvTitleLeft.setText(leftBean.getTitle());
        tvTitleRight.setText(rightBean.getTitle());
        int percentLeft, percentRight;
        //左右比例
        int imageViewWidthLeft;
        int imageViewWidthRight;

        // Zero votes would divide by zero, so both sides show 50. Integer division rounds the left
        // side down and the right takes the rest: 1 vs 2 gives 100/3 = 33 and 67.
        if (total == 0) {
            percentLeft = percentRight = 50;
        } else {
            percentLeft = ((leftBean.getVotes() * 100) / total);
            percentRight = 100 - percentLeft;
        }
        tvVoteLeft.setText(percentLeft + "%");
        tvVoteRight.setText(percentRight + "%");
        // Bar space is the screen width minus 90 dp, shared between the two bars.
        int widthInPx = ScreenTools.getWidthInPx(mContext) - ScreenTools.dip2px(mContext, 90);
        // The smaller side never drops below a quarter of the space. With 900 px: 1 vs 9 gives 10%
        // ≤ 25, so 225 and 675; 3 vs 1 gives right 25%, so 675 and 225; 3 vs 2 gives 60%, so
        // 3*900/5 = 540 and 360.
        if (leftBean.getVotes() == 0 && rightBean.getVotes() == 0) {
            imageViewWidthLeft = widthInPx / 2;
            imageViewWidthRight = widthInPx / 2;
        } else if (percentLeft <= 25) {
            imageViewWidthLeft = widthInPx / 4;
            imageViewWidthRight = imageViewWidthLeft * 3;
        } else if (percentRight <= 25) {
            imageViewWidthRight = widthInPx / 4;
            imageViewWidthLeft = imageViewWidthRight * 3;
        } else {
            imageViewWidthLeft = leftBean.getVotes() * widthInPx / total;
            imageViewWidthRight = widthInPx - imageViewWidthLeft;
        }
        // The casts require the bars to sit in a LinearLayout and the VS icon in a RelativeLayout
        // in the vote layout.
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) viewLeft.getLayoutParams();
        leftParams.width = imageViewWidthLeft;
        viewLeft.setLayoutParams(leftParams);

        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) viewRight.getLayoutParams();
        rightParams.width = imageViewWidthRight;
        viewRight.setLayoutParams(rightParams);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivVs.getLayoutParams();
        // The VS icon is placed where the left bar ends, plus 8 dp.
        params.leftMargin = imageViewWidthLeft + ScreenTools.dip2px(mContext, 8);
        ivVs.setLayoutParams(params);
    }

    /**
     * 投票成功回调
     *
     * @param optionId 投票选项id
     */
    public void voteSucccess(int optionId) {
        // The toast always shows; the animation runs only when optionId matches one of the two ids
        // saved at bind time.
        ToastUtil.showToast(mContext, "投票成功");
        //投票成功//显示动画
        if (voteLeftId == optionId) {
            setAdmireAnim(ivLeftHand, tvAddOneLeft);
        } else if (optionId == voteRightId) {
            setAdmireAnim(ivRightHand, tvAddOneRight);
        }
        // Set before the bean checks, so the hands are locked even if no vote bean is stored.
        mHasVote = true;
        if (mVoteTopicBean != null) {
            // Status 1 makes a later rebind capture a voted status for the hand listeners.
            mVoteTopicBean.setVote_status(1);
            List<NewTopicBean.TopListBean.ItemListBean> item_list = mVoteTopicBean.getItem_list();
            if (item_list == null || item_list.size() != 2) {
                return;
            }
            NewTopicBean.TopListBean.ItemListBean leftBean = item_list.get(0);
            NewTopicBean.TopListBean.ItemListBean rightBean = item_list.get(1);

            // Any id that is not the left option's id is counted on the right.
            if (leftBean.getItem_id() == optionId) {//选中左边
                leftBean.setVotes(leftBean.getVotes() + 1);
            } else {
                rightBean.setVotes(rightBean.getVotes() + 1);
            }

            //总票数
            int total = leftBean.getVotes() + rightBean.getVotes();
            int percentLeft, percentRight;
            //左右比例
            int imageViewWidthLeft;
            int imageViewWidthRight;

            percentLeft = ((leftBean.getVotes() * 100) / total);
            percentRight = 100 - percentLeft;
            tvVoteLeft.setText(percentLeft + "%");
            tvVoteRight.setText(percentRight + "%");
            int widthInPx = ScreenTools.getWidthInPx(mContext) - ScreenTools.dip2px(mContext, 90);
            if (leftBean.getVotes() == 0 && rightBean.getVotes() == 0) {
                imageViewWidthLeft = widthInPx / 2;
                imageViewWidthRight = widthInPx / 2;
            } else if (percentLeft <= 25) {
                imageViewWidthLeft = widthInPx / 4;
                imageViewWidthRight = imageViewWidthLeft * 3;
            } else if (percentRight <= 25) {
                imageViewWidthRight = widthInPx / 4;
                imageViewWidthLeft = imageViewWidthRight * 3;
            } else {
                imageViewWidthLeft = leftBean.getVotes() * widthInPx / total;
                imageViewWidthRight = widthInPx - imageViewWidthLeft;
            }
            LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) viewLeft.getLayoutParams();
            leftParams.width = imageViewWidthLeft;
            viewLeft.setLayoutParams(leftParams);

            LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) viewRight.getLayoutParams();
            rightParams.width = imageViewWidthRight;
            viewRight.setLayoutParams(rightParams);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivVs.getLayoutParams();
            params.leftMargin = imageViewWidthLeft + +ScreenTools.dip2px(mContext, 8);
            ivVs.setLayoutParams(params);

        }

    }

    /**
     * 多选成功回调
     *
     * @param optionIds 已选选项id
     */
    public void selectSuccess(List<Integer> optionIds) {
        // Does nothing until a poll row has been bound.
        if (mSelectAdapter != null) {
            // Pushes the chosen ids into the child adapter so it can redraw them as selected.
            mSelectAdapter.setSelect(optionIds);
            if (mSelectTopicBean != null) {
                mSelectTopicBean.setVote_status(1);
                // Each option whose id is in optionIds is marked checked and gets one more vote;
                // ids that match no option are ignored.
                for (NewTopicBean.TopListBean.ItemListBean item : mSelectTopicBean.getItem_list()) {
                    if (optionIds.contains(item.getItem_id())) {
                        item.setChecked(1);
                        item.setVotes(item.getVotes() + 1);
                    }
                }
            }
            // One submission adds one participant, however many options it chose.
            mTotalSelect += 1;
            mTvSelectTotal.setText(String.format(mContext.getResources().getString(R.string.join_person), String.valueOf(mTotalSelect)));
            //隐藏掉
            tvSelectWell.setVisibility(View.GONE);
        }

    }

    /**
     * 选择投票处理
     */
    private void initSelectInfo(BaseViewHolder helper, final NewTopicBean.TopListBean bean) {
        if (bean == null) {
            return;
        }
        // Kept so selectSuccess can update this bean's options later.
        mSelectTopicBean = bean;
        TextView tvSelectTitle = helper.getView(R.id.tv_new_topic_select_title);
        tvSelectWell = helper.getView(R.id.tv_new_topic_select_well);
        mTvSelectTotal = helper.getView(R.id.tv_item_new_topic_select_one_person);
        // The title reads as the bean title, then "|  #", the vote name and "#".
        String title = bean.getTitle() + "|  #" + bean.getVote_name() + "#";
        tvSelectTitle.setText(title);
        RecyclerView recyclerView = helper.getView(R.id.rv_item_new_topic_select);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // A new child adapter on each bind; the field is what selectSuccess and the submit button
        // read.
        mSelectAdapter = new NewTopicSelectAdapter(R.layout.layout_new_topic_item_child_select, bean.getItem_list());
        int vote_status = bean.getVote_status();
        //单选和多选的区分
        mSelectAdapter.setOnVoteListener(mVoteListener, bean.getVote_id(), bean.getMax_opt_count(), vote_status >= 1);
        recyclerView.setAdapter(mSelectAdapter);

        int max_opt_count = bean.getMax_opt_count();
        // vote_status exactly 1 hides the submit button; otherwise it shows only when more than
        // one option may be chosen.
        if (vote_status == 1) {//已经投票
            tvSelectWell.setVisibility(View.GONE);
        } else {
            if (max_opt_count > 1) {//多选
                tvSelectWell.setVisibility(View.VISIBLE);
            } else {
                tvSelectWell.setVisibility(View.GONE);
            }
        }

        tvSelectWell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserInfoControl.isLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // The adapter's current selection is copied into a list, in the set's iteration
                // order, and sent with flag true.
                Set<Integer> entry = mSelectAdapter.getSelect();
                List<Integer> optionIds = new ArrayList<>(entry);
                mVoteListener.OnNewTopicVote(optionIds, bean.getVote_id(), true);

            }
        });

        // Reset before summing because the same adapter binds this row again on each scroll back.
        mTotalSelect = 0;
        for (NewTopicBean.TopListBean.ItemListBean item : bean.getItem_list()) {
            mTotalSelect += item.getVotes();
        }
        mTvSelectTotal.setText(String.format(mContext.getResources().getString(R.string.join_person), String.valueOf(mTotalSelect)));
    }

    /**
     * 动画处理
     *
     * @param v v
     */
    private void setAdmireAnim(View v, final TextView textView) {
        // A null view means no vote row was bound yet, so nothing animates and the "+1" is not
        // shown.
        if (v == null) {
            return;
        }

        // The hand shrinks to zero in 250 ms, grows back in 250 ms, then swings 0, -15, 0, 15, 0
        // degrees over 500 ms: one second in all.
        ObjectAnimator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(v,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f));
        scaleAnim.setDuration(250);

        ObjectAnimator scaleAnim1 = ObjectAnimator.ofPropertyValuesHolder(v,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f));
        scaleAnim1.setDuration(250);

        ObjectAnimator animator = ObjectAnimator.ofFloat(v, View.ROTATION, new float[]{0f, -15f, 0f, 15f, 0f});
        animator.setDuration(500);
        // The "+1" appears when the swing, the last step, ends.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //显示+1
                textView.setVisibility(View.VISIBLE);
            }
        });

        // The two before() calls chain the steps strictly: shrink, then grow, then swing.
        AnimatorSet set = new AnimatorSet();
        set.play(scaleAnim).before(scaleAnim1);
        set.play(scaleAnim1).before(animator);
        set.start();
        // The set's own end listener also shows the "+1"; setting VISIBLE a second time changes
        // nothing.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //显示+1
                textView.setVisibility(View.VISIBLE);
            }
        });


    }
}
