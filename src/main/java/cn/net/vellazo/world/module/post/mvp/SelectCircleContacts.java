/*
 * Contract for the circle picker. The view takes a list of CircleBean both as a refresh result and
 * from cache, and the presenter must provide setCache and getSelectData with a String-valued
 * request map.
 */
package cn.net.vellazo.world.module.post.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.CircleBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface SelectCircleContacts {

  interface IView extends BaseMvp.BaseView<List<CircleBean>> {

    void setCache(List<CircleBean> circles);
  }

  abstract class AbPresent extends BaseMvp.RxPresenter<IView> {
    public AbPresent(Context context) {
      super(context);
    }

    public abstract void setCache();

    public abstract void getSelectData(Map<String, String> map);
  }
}
