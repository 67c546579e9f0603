/*
 * Click callbacks for a circle detail list, each given an item position.
 */
package cn.net.vellazo.world.module.circle.listener;

public interface OnCircleDetailListener {
  void onLikeClick(int pos);

  void onCollectClick(int pos);

  void onUnLikeLick(int pos);

  void onCircleItemClick(int posInList);
}
