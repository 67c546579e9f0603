/*
 * Contract between a management screen and its presenter for loading group rooms and topic
 * modules. getTopicList is package-private here, so only code in this package can call it through
 * the abstract type.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.CircleModuleitemBen;
import cn.net.vellazo.world.bean.GroupRoonBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface InteractManageContacts {

  interface IView extends BaseMvp.BaseView {

    /**
     * Each fetch pairs a list callback for success with a message callback for a server refusal.
     */
    void onOkGetGroupList(List<GroupRoonBean> list);

    void onNotOkGetGroupList(String errorMsg);

    void onOkGetTopicList(List<CircleModuleitemBen> list);

    void onNotOkGetTopicList(String errorMsg);

  }

  abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

    protected AbPresenter(Context context) {
      super(context);
    }

    /**
     * 获取群组列表
     */
    public abstract void getGroupList(HashMap<String, Object> param);

    /**
     * 获取板块别列表
     */
    abstract void getTopicList(Map<String, Object> param);

  }
}
