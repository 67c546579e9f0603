/*
 * Concrete IImageAndSave presenter that adds nothing beyond passing its Context upward.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

public class ImageAndSavePresenter extends IImageAndSave.AbPresenter {

  public ImageAndSavePresenter(Context context) {
    super(context);
  }
}
