/*
 * Declares an empty view and presenter pair; the presenter only passes its Context up to
 * RxPresenter.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.mvp.BaseMvp;

public interface IImageAndSave {

  interface IView extends BaseMvp.BaseView {

  }

  abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

    protected AbPresenter(Context context) {
      super(context);
    }

  }

}
