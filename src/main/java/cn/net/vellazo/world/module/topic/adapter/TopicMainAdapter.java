/*
 * Binds the topic's main block list, where each TopicItem becomes one of five row kinds: a short
 * review, a horizontal content list, a horizontal product list, a two-choice vote or a media list.
 * convert reads the item type and sends the row to the matching init method. Each nested list gets
 * its own fresh adapter on every bind. The vote row is the only stateful part. initVoteInfo and
 * the tap handlers store the row's views and counts in fields. The host then reports the network
 * result through voteSuccess or voteFailure, which update that stored row without rebinding it.
 */
package cn.net.vellazo.world.module.topic.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.TopicBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.topic.listener.OnVoteListener;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.widget.VoteView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 专题主block  adapter
 */

public class TopicMainAdapter extends BaseMultiItemQuickAdapter<TopicItem, BaseViewHolder> {


    /**
     * Topic title and id are kept only so the media row's "look more" tap can open the full media
     * page for this topic.
     */
    private String mTitle;
    private int mTopicId;

    private OnVoteListener mVoteListener;
    private LinearLayout mLlSupport;
    private LinearLayout mLlNotSupport;
    private TextView mTvSupportNumber;
    private TextView mTvNotSupportNumber;
    private TextView mTvSupportAddOne;
    private TextView mTvNotSupportAddOne;
    /**
     * Raw vote counts for the two sides, kept so voteSuccess can recompute the split after adding
     * the user's vote; the server's percent strings are shown until then.
     */
    private int mSupportNumber;
    private int mNotSupportNumber;
    /**
     * Records which side the pending vote went to, so voteSuccess knows which count to raise and
     * which "+1" marker to show.
     */
    private boolean mIsSupportLeft = true;
    /**
     * The vote views are held in fields from the vote row last bound or tapped, so voteSuccess and
     * voteFailure act on the row being voted in; they stay null until a vote item has been bound.
     */
    private VoteView mVoteView;
    /**
     * Participant count shown as "(N人参与)"; voteSuccess adds one to it and redraws the label.
     */
    private TextView mTotalText;
    private int mTotalVote;

    public void setOnVoteListener(OnVoteListener mVoteListener) {
        this.mVoteListener = mVoteListener;
    }

    /**
     * Registers one layout per row type. Data, title and topic id are fixed for the adapter's
     * lifetime.
     */
    public TopicMainAdapter(List<TopicItem> data, String title, int mTopicId) {
        super(data);
        // 0:短评 2:内容列表 3:产品列表 1:投票 4:媒体
        addItemType(TopicItem.TOPIC_TYPE_SHORT, R.layout.topic_item_short);
        addItemType(TopicItem.TOPIC_TYPE_CONTENT, R.layout.topic_item_list_1);
        addItemType(TopicItem.TOPIC_TYPE_PRODUCT, R.layout.topic_item_product);
        addItemType(TopicItem.TOPIC_TYPE_VOTE, R.layout.topic_item_vote);
        addItemType(TopicItem.TOPIC_TYPE_MEDIA, R.layout.topic_item_media);

        mTitle = title;
        this.mTopicId = mTopicId;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicItem item) {
        // A null item leaves the recycled row as it was. Unknown types fall through the empty
        // default.
        if (item == null) return;
        switch (item.getItemType()) {
            case TopicItem.TOPIC_TYPE_SHORT:
                initShortInfo(helper, item);
                break;
            case TopicItem.TOPIC_TYPE_CONTENT:
                initContentInfo(helper, item);
                break;
            case TopicItem.TOPIC_TYPE_PRODUCT:
                initProductInfo(helper, item);
                break;
            case TopicItem.TOPIC_TYPE_VOTE:
                initVoteInfo(helper, item);
                break;
            case TopicItem.TOPIC_TYPE_MEDIA:
                initMediaInfo(helper, item);
                break;
            default:
        }
    }

    /**
     * Fills the single description text. A null block leaves the text unchanged.
     */
    private void initShortInfo(BaseViewHolder helper, TopicItem item) {
        TopicBean.ContentListBeanX shortReview = item.getContentListBeanX();
        if (shortReview != null) {
            TextView desc = helper.getView(R.id.topic_item_short_tv_desc);
            desc.setText(shortReview.getShort_review());
        }
    }

    /**
     * Builds a new horizontal LinearLayoutManager and a TopicProductAdapter on every bind. An
     * empty or null product list leaves the inner RecyclerView as set up for whatever row it last
     * showed.
     */
    private void initProductInfo(BaseViewHolder helper, TopicItem item) {
        TopicBean.ContentListBeanX productList = item.getContentListBeanX();
        if (productList != null) {
            List<TopicBean.ContentListBeanX.ProductListBean> productListBeans = productList.getProduct_list();
            if (productListBeans != null && productListBeans.size() > 0) {

                RecyclerView recyclerView = helper.getView(R.id.item_topic_item_product_rv);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                TopicProductAdapter topicProductAdapter = new TopicProductAdapter(R.layout.item_topic_product_list, productListBeans);
                recyclerView.setAdapter(topicProductAdapter);
            }
        }
    }

    /**
     * The title is set whenever the block exists. The horizontal inner list is only set up when
     * there is at least one content entry.
     */
    private void initContentInfo(BaseViewHolder helper, TopicItem item) {
        TopicBean.ContentListBeanX productList = item.getContentListBeanX();
        if (productList != null) {
            helper.setText(R.id.topic_item_list_1_tv_title, productList.getTitle());
            List<TopicBean.ContentListBeanX.ContentListBean> contentListBeans = productList.getContent_list();
            if (contentListBeans != null && contentListBeans.size() > 0) {

                RecyclerView recyclerView = helper.getView(R.id.topic_item_list_1_rv);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                TopicContentAdapter contentAdapter = new TopicContentAdapter(R.layout.item_topic_content_list_1, contentListBeans);
                recyclerView.setAdapter(contentAdapter);
            }
        }
    }

    /**
     * Shows a media list that can be switched between two orders. The ascending and descending
     * lists are captured by the tab click handlers, so each tap swaps the inner adapter's data in
     * place rather than rebinding the row.
     */
    private void initMediaInfo(BaseViewHolder helper, TopicItem item) {
        TopicBean.ContentListBeanX mediaInfo = item.getContentListBeanX();
        if (mediaInfo != null) {
            List ascList = mediaInfo.getAsc_list();//升序list

            List descList = mediaInfo.getDesc_list();//降序list

            // Both orders are required. If either is null, the row is not bound at all.
            if (ascList == null || descList == null) return;

            TextView tvAsc = helper.getView(R.id.topic_item_media_tv_asc);

            TextView tvDesc = helper.getView(R.id.topic_item_media_tv_desc);

            RecyclerView recyclerView = helper.getView(R.id.item_topic_media_rv);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutManager);

            // The descending order is shown first, so the descending tab gets the highlighted
            // background and dark text while the ascending tab is cleared to gray.
            TopMediaAdapter topicMediaAdaper = new TopMediaAdapter(R.layout.item_topic_media_list_2, descList);
            recyclerView.setAdapter(topicMediaAdaper);
            tvDesc.setBackgroundResource(R.drawable.bg_topic_item_media_1);
            tvAsc.setBackground(null);
            tvAsc.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
            tvDesc.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
            // The inner list sits inside the outer scrolling list. Turning off nested scrolling
            // keeps it from scrolling on its own.
            recyclerView.setNestedScrollingEnabled(false);

            TextView lookMore = helper.getView(R.id.item_topic_media_look_full);

            View viewMedia3 = helper.getView(R.id.view_media_3);
            // The threshold is checked against the ascending list's size. For example, six entries
            // keep "look more" and its divider, while five hide them.
            if (ascList.size() <= 5) {//5条及以下的隐藏
                lookMore.setVisibility(View.GONE);
                viewMedia3.setVisibility(View.GONE);
            } else {
                lookMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.getInstance().gotoTopicMediaPage(mTopicId, mTitle);

                    }
                });
            }
            tvAsc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setNewData replaces the inner adapter's data with the captured ascending
                    // list. The two tabs then swap highlight and text colors, mirroring the
                    // descending handler below.
                    topicMediaAdaper.setNewData(ascList);

                    tvAsc.setBackgroundResource(R.drawable.bg_topic_item_media_1);
                    tvDesc.setBackground(null);

                    tvAsc.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));
                    tvDesc.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));

                }
            });
            tvDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    topicMediaAdaper.setNewData(descList);

                    tvDesc.setBackgroundResource(R.drawable.bg_topic_item_media_1);
                    tvAsc.setBackground(null);

                    tvAsc.setTextColor(mContext.getResources().getColor(R.color.gfan_color_999999));
                    tvDesc.setTextColor(mContext.getResources().getColor(R.color.gfan_color_333333));

                }
            });
        }
    }

    /**
     * Binds a two-option vote. The first entry of item_list is the "support" side and the second
     * is "not support"; any further entries are ignored. Status 0 means the user has not voted.
     * Any other status disables both rows, shows both percentages and marks the chosen side with
     * "+1". The bar's progress always comes from the support side's percent.
     */
    private void initVoteInfo(BaseViewHolder helper, TopicItem item) {
        TopicBean.ContentListBeanX voteInfo = item.getContentListBeanX();
        if (voteInfo != null) {
            List<TopicBean.ContentListBeanX.ItemListBean> itemListBeans = voteInfo.getItem_list();
            // Both sides are indexed below, so fewer than two entries would throw; such rows are
            // skipped.
            if (itemListBeans == null || itemListBeans.size() < 2) return;

            int voteId = voteInfo.getVote_id();
            int status = voteInfo.getVote_status();

            TopicBean.ContentListBeanX.ItemListBean support = itemListBeans.get(0);
            TopicBean.ContentListBeanX.ItemListBean notSupport = itemListBeans.get(1);

            TextView supportTV = helper.getView(R.id.topic_item_vote_tv_support);
            TextView notSupportTv = helper.getView(R.id.topic_item_vote_tv_no_support);
            supportTV.setText(support.getTitle());
            notSupportTv.setText(notSupport.getTitle());
            mTotalText = helper.getView(R.id.topic_item_vote_tv_total_number);
            // The total is the sum of both sides' votes from the server. For example, 30 and 12
            // give "(42人参与)".
            mTotalVote = support.getVotes() + notSupport.getVotes();
            mTotalText.setText("(" + mTotalVote + "人参与)");

            mLlSupport = helper.getView(R.id.topic_item_ll_support);
            mLlNotSupport = helper.getView(R.id.topic_item_ll_not_support);
            mTvSupportAddOne = helper.getView(R.id.vote_support_tv_add_one);
            mTvNotSupportAddOne = helper.getView(R.id.vote_not_support_tv_add_one);

            // A tap first sends logged-out users to login without voting. Otherwise it repoints
            // the shared fields at this row, records the side, disables both rows and only then
            // calls onVote.
            mLlSupport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转登录
                    if (!UserInfoControl.isLogin()) {
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }

                    if (mVoteListener != null) {
                        // The counts passed are the ones captured at bind time, so the fields
                        // match this row even if another vote row was bound later.
                        selectVoteRow(helper, support.getVotes(), notSupport.getVotes());
                        mIsSupportLeft = true;
                        // Both rows stay disabled until voteFailure turns them back on. Nothing
                        // here re-enables them after a success, so one vote per bind is allowed.
                        mLlSupport.setEnabled(false);
                        mLlNotSupport.setEnabled(false);

                        mVoteListener.onVote(support.getItem_id(), voteId);
                    }

                }
            });

            mLlNotSupport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转登录
                    if (!UserInfoControl.isLogin()) {
                        RouterUtils.getInstance().launchLogin();
                        return;
                    }

                    if (mVoteListener != null) {
                        // Same sequence as the support handler, except that the side flag is false
                        // and the not-support item id is sent.
                        selectVoteRow(helper, support.getVotes(), notSupport.getVotes());
                        mIsSupportLeft = false;
                        mLlSupport.setEnabled(false);
                        mLlNotSupport.setEnabled(false);
                        mVoteListener.onVote(notSupport.getItem_id(), voteId);

                    }

                }
            });

            mTvSupportNumber = helper.getView(R.id.topic_item_vote_support_tv);
            mTvNotSupportNumber = helper.getView(R.id.topic_item_vote_not_support_tv);
            mVoteView = helper.getView(R.id.vote_view);

            // The raw counts are stored for voteSuccess to recompute from, while the labels show
            // the server's preformatted percent strings.
            mSupportNumber = support.getVotes();
            mNotSupportNumber = notSupport.getVotes();
            mTvSupportNumber.setText(support.getPercent_str());
            mTvNotSupportNumber.setText(notSupport.getPercent_str());

            //投票状态0:未投票；1:已投主张；其他:已投反对
            if (status != 0) {
                mLlNotSupport.setEnabled(false);
                mLlSupport.setEnabled(false);

                // getPercent must be a plain integer string, or Integer.parseInt throws
                // NumberFormatException and the bind fails.
                mVoteView.setProgress(Integer.parseInt(support.getPercent()), false);

                mTvSupportNumber.setVisibility(View.VISIBLE);
                mTvNotSupportNumber.setVisibility(View.VISIBLE);

                if (status == 1) {
                    mTvSupportAddOne.setVisibility(View.VISIBLE);
                    mTvNotSupportAddOne.setVisibility(View.INVISIBLE);
                } else {
                    mTvSupportAddOne.setVisibility(View.INVISIBLE);
                    mTvNotSupportAddOne.setVisibility(View.VISIBLE);
                }
            } else {
                mVoteView.setProgress(Integer.parseInt(support.getPercent()), false);
            }
        }
    }

    /**
     * Points every vote-related field at the views in this holder and resets the counts and total
     * from the given vote numbers. After this, voteSuccess and voteFailure act on the tapped row.
     */
    private void selectVoteRow(BaseViewHolder helper, int supportVotes, int notSupportVotes) {
        mLlSupport = helper.getView(R.id.topic_item_ll_support);
        mLlNotSupport = helper.getView(R.id.topic_item_ll_not_support);
        mTvSupportAddOne = helper.getView(R.id.vote_support_tv_add_one);
        mTvNotSupportAddOne = helper.getView(R.id.vote_not_support_tv_add_one);
        mTvSupportNumber = helper.getView(R.id.topic_item_vote_support_tv);
        mTvNotSupportNumber = helper.getView(R.id.topic_item_vote_not_support_tv);
        mVoteView = helper.getView(R.id.vote_view);
        mTotalText = helper.getView(R.id.topic_item_vote_tv_total_number);
        mSupportNumber = supportVotes;
        mNotSupportNumber = notSupportVotes;
        mTotalVote = supportVotes + notSupportVotes;
    }

    /**
     * Applies a confirmed vote locally. It adds one to the total and to the side recorded in
     * mIsSupportLeft, shows that side's "+1", then recomputes the support percentage with integer
     * division and animates the bar to it. The other side shows the remainder.
     */
    public void voteSuccess() {
        mTotalVote = mTotalVote + 1;
        mTotalText.setText("(" + mTotalVote + "人参与)");
        if (mIsSupportLeft) {
            mTvSupportAddOne.setVisibility(View.VISIBLE);
            mTvNotSupportAddOne.setVisibility(View.INVISIBLE);

            mSupportNumber = mSupportNumber + 1;
        } else {
            mTvSupportAddOne.setVisibility(View.INVISIBLE);
            mTvNotSupportAddOne.setVisibility(View.VISIBLE);

            mNotSupportNumber = mNotSupportNumber + 1;
        }

        // Example: with support 3 and not-support 1, a support vote makes 4 and 1, so 400 / 5 =
        // 80, shown as "80%" and "20%". Truncation puts the rounding on the other side: 2 and 1
        // give 66 and 34. The increment above keeps the divisor at least one when the counts are
        // not negative.
        int support = (mSupportNumber * 100) / (mSupportNumber + mNotSupportNumber);

        mVoteView.setProgress(support, true);

        mTvSupportNumber.setVisibility(View.VISIBLE);
        mTvNotSupportNumber.setVisibility(View.VISIBLE);

        mTvSupportNumber.setText(support + "%");
        mTvNotSupportNumber.setText((100 - support) + "%");

    }

    /**
     * Re-enables both rows of the stored vote row so the user can try again. Counts and labels are
     * left untouched.
     */
    public void voteFailure() {
        mLlNotSupport.setEnabled(true);
        mLlSupport.setEnabled(true);
    }
}
