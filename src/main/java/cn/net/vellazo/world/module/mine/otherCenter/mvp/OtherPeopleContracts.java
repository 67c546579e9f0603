/*
 * Declares the contract for showing another user's profile: the view receives results, and the
 * presenter either requests fresh data or pushes cached data to the view through setCache.
 */
package cn.net.vellazo.world.module.mine.otherCenter.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.OtherPeopleBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

/**
 * 他人主页
 */
public interface OtherPeopleContracts {
    interface IView extends BaseMvp.BaseView<OtherPeopleBean> {
        void setCache(OtherPeopleBean myInfo);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getOtherPersonalCenter(Map<String, String> paramsMap);

        public abstract void setCache();
    }
}
