/*
 * Binds the answer rows of one vote as a list, in one of two modes. After a vote has been cast
 * (mHasSelect), each row shows its percentage bar and vote count, and the rows can't be clicked.
 * Before that, a single-choice vote reports the tapped item to mVoteListener at once. A
 * multi-choice vote instead toggles item ids in mSelectList, which callers read through getSelect.
 * setOnVoteListener must run before the first bind, because convert reads the mode, the vote id
 * and the listener that it stores.
 */
package cn.net.vellazo.world.module.topic.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.NewTopicBean;
import cn.net.vellazo.world.module.topic.listener.OnNewTopicVoteListener;
import cn.net.vellazo.world.widget.VotePercentView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewTopicSelectAdapter extends BaseQuickAdapter<NewTopicBean.TopListBean.ItemListBean, BaseViewHolder> {

    /**
     * Item ids ticked so far in multi-choice mode. As a HashSet, adding an id twice keeps one
     * copy, and removing an absent id does nothing.
     */
    private Set<Integer> mSelectList = new HashSet<>();
    /**
     * Ids the user voted for, as passed to setSelect. A row is highlighted if its id is here, even
     * when the item's own checked flag is not 1.
     */
    private List<Integer> mSelectedList = new ArrayList<>();

    private OnNewTopicVoteListener mVoteListener;
    /**
     * Sent back with every single-choice vote, so the listener knows which vote the ids belong to.
     */
    private int mVoteId;
    /**
     * Only the value 1 is tested. Any other value, including 0, selects the multi-choice toggle
     * path.
     */
    private int mSelectCount;
    private boolean mHasSelect;

    public NewTopicSelectAdapter(int layoutResId, List<NewTopicBean.TopListBean.ItemListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Stores the listener and mode flags without rebinding, so a call made after rows are shown
     * only affects later binds.
     */
    public void setOnVoteListener(OnNewTopicVoteListener onVoteListener, int voteId, int maxSelect, boolean hasSelect) {
        this.mVoteListener = onVoteListener;
        mVoteId = voteId;
        mHasSelect = hasSelect;
        mSelectCount = maxSelect;
    }

    /**
     * Replaces the voted-id list by reference rather than copying it, and switches every row to
     * result mode. notifyDataSetChanged is needed because rows already on screen were bound in the
     * other mode.
     */
    public void setSelect(List<Integer> mSelectedList) {
        mHasSelect = true;
        this.mSelectedList = mSelectedList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, NewTopicBean.TopListBean.ItemListBean item) {

        VotePercentView votePercentView = helper.getView(R.id.vote_item_new_topic_one_one);
        TextView tvAnswer = helper.getView(R.id.tv_item_new_topic_select_one_answer);
        ImageView ivSelect = helper.getView(R.id.iv_item_new_topic_select_well);
        TextView tvPerson = helper.getView(R.id.tv_item_new_topic_select_person);

        tvAnswer.setText(item.getTitle());
        // Result mode hides the tick and disables the row. A disabled view does not deliver
        // clicks, so a listener left on a reused row from a choice-mode bind cannot fire.
        if (mHasSelect) {
            ivSelect.setVisibility(View.GONE);
            helper.itemView.setEnabled(false);
            // The percent string goes through Integer.parseInt, so a non-integer value throws
            // NumberFormatException. For example, an item with checked 0 and id 7 is still drawn
            // in the strong colour with white text when mSelectedList holds 7.
            if (item.getChecked() == 1 || mSelectedList.contains(item.getItem_id())) {
                votePercentView.setPercent(Integer.parseInt(item.getPercent()), 1000, 500, R.color.text_color_00b4b4);
                tvPerson.setText(item.getVotes() + "人");
                tvAnswer.setTextColor(Color.WHITE);
                tvPerson.setVisibility(View.VISIBLE);
            } else {
                tvPerson.setText(item.getVotes() + "人");
                tvPerson.setVisibility(View.VISIBLE);
                votePercentView.setPercent(Integer.parseInt(item.getPercent()), 1000, 500, R.color.color_50_00b4b4);
                tvAnswer.setTextColor(mContext.getResources().getColor(R.color.gfan_color_50_14dada));
            }

        } else {
            // A single-choice tap sends a one-element list with true straight away. mVoteListener
            // is not null-checked here.
            if (mSelectCount == 1) {
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Integer> list = new ArrayList<>();
                        list.add(item.getItem_id());
                        mVoteListener.OnNewTopicVote(list, mVoteId, true);
                    }
                });
            } else {
                // The tick and text colour are set again from mSelectList on every bind. The click
                // handler below then uses tick visibility as the current state.
                boolean selected = mSelectList.contains(item.getItem_id());
                ivSelect.setVisibility(selected ? View.VISIBLE : View.GONE);
                tvAnswer.setTextColor(mContext.getResources().getColor(selected ? R.color.white : R.color.color_50_00b4b4));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tick visibility is the selection state. It is reset from the set on each
                        // bind, so a reused row shows its own item's state.
                        if (ivSelect.getVisibility() == View.VISIBLE) {
                            mSelectList.remove(item.getItem_id());
                            ivSelect.setVisibility(View.GONE);
                            tvAnswer.setTextColor(mContext.getResources().getColor(R.color.color_50_00b4b4));
                        } else if(ivSelect.getVisibility() == View.GONE){
                            mSelectList.add(item.getItem_id());
                            ivSelect.setVisibility(View.VISIBLE);
                            tvAnswer.setTextColor(mContext.getResources().getColor(R.color.white));
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns the live set, not a copy, so later taps change what the caller holds and changes the
     * caller makes reach this adapter.
     */
    public Set<Integer> getSelect() {
        return mSelectList;
    }

}
