/*
 * Contract for the "my context" fragment: one data request and one callback that receives the raw
 * response list.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MyContextFragmentBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface MyContextFragmentContacts {

  interface IView extends BaseMvp.BaseView<MyContextFragmentBean> {

    void onSuccessMyContextFmData(BaseResponse<List<MyContextFragmentBean>> response);
  }

  abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

    protected AbPresenter(Context context) {
      super(context);
    }

    /**
     * Package-private, so callers outside this package cannot invoke it through the abstract type.
     */
    abstract void getMyContextFmData(Map<String, String> param);
  }
}
