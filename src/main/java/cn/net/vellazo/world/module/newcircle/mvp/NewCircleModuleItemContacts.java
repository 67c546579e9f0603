/*
 * Declares a view that receives a list of CircleModuleitemBen or an error message, and an abstract
 * presenter whose package-private getModuleInfo takes a request map. NewCircleModuleListPresenter
 * implements it.
 */
package cn.net.vellazo.world.module.newcircle.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.CircleModuleitemBen;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface NewCircleModuleItemContacts {
    interface IView extends BaseMvp.BaseView{
        void onModuleInfoSuccess(List<CircleModuleitemBen> moduleBeans);
        void onModuleInfoFailure(String errMsg);
    }
    abstract class AbPresenter extends BaseMvp.RxPresenter<NewCircleModuleItemContacts.IView> {
        protected AbPresenter(Context context) {
            super(context);
        }
        abstract void getModuleInfo(Map<String, Object> map);
    }
}
