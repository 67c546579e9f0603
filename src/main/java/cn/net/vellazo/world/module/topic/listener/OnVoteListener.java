/*
 * Callback carrying a vote count and a list position, with one method for the vote case and one
 * for the not-vote case.
 */
package cn.net.vellazo.world.module.topic.listener;

public interface OnVoteListener {
    void onVote(int checkVoteNum, int currentPosition);

    void onNotVote(int checkVoteNum, int currentPosition);
}
