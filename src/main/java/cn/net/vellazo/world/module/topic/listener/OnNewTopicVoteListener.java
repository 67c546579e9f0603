package cn.net.vellazo.world.module.topic.listener;

import java.util.List;

/**
 * Callback for a vote change that reports the list of values and the vote id.
 */
public interface OnNewTopicVoteListener {

    void OnNewTopicVote(List<Integer> list, int voteId, boolean isMulti);
}
