/*
 * Contract between the circle-selection screen and its presenter. It covers three requests:
 * listing all circles, listing one circle's categories and joining a circle. The view answers each
 * request with a matching pair of success and failure methods. Failures carry only a message
 * string.
 */
package cn.net.vellazo.world.module.post.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.SelectCircleBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface NewSelectCircleContacts {

      interface IView extends BaseMvp.BaseView {
                //圈子分区接口
                void onGetCircleCategorySuccess(List<SelectCircleBean.CircleListBean.CategoryListBean> beans);
                void onGetCircleCategoryFailure(String s);

                //圈子列表简要接口
                void onGetCircleInfoSuccess(List<SelectCircleBean> beans);
                void onGetCircleInfoFailure(String s);

                //加入某圈子
                void onAddCircleSuccess();
                void onAddCircleFailure(String s);
      }

      abstract class AbPresenter extends BaseMvp.RxPresenter<IView>{
              protected AbPresenter(Context context) {
                      super(context);
              }
              /**
               * These abstract methods are package-private; the implementing presenter widens them
               * to public.
               */
              abstract void getAllCircleInfo();
              abstract void getCircleCategory(Map<String,Object> map);
              abstract void addCircle(Map<String,Object> map);
      }
}
