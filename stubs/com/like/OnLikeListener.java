// Replaces com.like.OnLikeListener (jd-alexander LikeButton, not served): told when the user turns a LikeButton on or off.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
