/*
 * Supplies Glide's RequestManagerRetriever with the app's GlideRequests subclass, so every request
 * manager Glide builds through this factory exposes the app's typed request API.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import cn.net.vellazo.world.widget.glide.GlideRequests;

/**
 * Generated code, do not modify (generated form of Glide's annotation processor).
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  @NonNull
  public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    // A new GlideRequests per call, tied to the given lifecycle and tree node.
    return new GlideRequests(glide, lifecycle, treeNode, context);
  }
}
