/*
 * Single callback that delivers the selected leaguerId and leaguerName as two strings.
 */
package cn.net.vellazo.world.module.circle.listener;

public interface OnSelectUserLogoAndNameSuccessListener {
  void onSelectUserLogoAndNameSuccess(String leaguerId,String leaguerName);
}
