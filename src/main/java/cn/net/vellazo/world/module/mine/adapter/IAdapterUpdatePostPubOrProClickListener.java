/*
 * Callback carrying a post id, its list position and an isPublic flag.
 */
package cn.net.vellazo.world.module.mine.adapter;

public interface IAdapterUpdatePostPubOrProClickListener {
    void onClick(int postId,int position,int isPublic);
}
