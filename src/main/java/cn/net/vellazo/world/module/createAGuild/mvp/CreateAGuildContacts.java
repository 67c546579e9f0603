/*
 * Declares the contract between the guild-creation presenter and its view. The abstract presenter
 * lists request methods, and all but setCityCache take a parameter map. The view lists the
 * callbacks the presenter calls with the results. Most callbacks come in success/fail pairs that
 * carry the server response. The exceptions are init failure, which gets only a message string,
 * and the cache callback, which receives two lists that are already parsed.
 */
package cn.net.vellazo.world.module.createAGuild.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CheckGuildNameBean;
import cn.net.vellazo.world.module.createAGuild.bean.AGuildInitBean;
import cn.net.vellazo.world.module.createAGuild.bean.CityBean;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface CreateAGuildContacts {
    /**
     * The generic argument ties every presenter to IView, so mView in implementations has these
     * callbacks.
     */
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * These abstract methods are package-private, so code outside this package needs the
         * concrete presenter type to call them.
         */
        abstract void createAGuild(Map<String, Object> map);

        abstract void checkGuildName(Map<String, Object> map);

        abstract void getInitData(Map<String, Object> map);

        abstract void getHotGame(Map<String, Object> map);

        abstract void getHotCity(Map<String, Object> map);

        abstract void getCityList(Map<String, Object> map);

        /**
         * This method takes no parameters and makes no request; the shown presenter answers it at
         * once through onSuccessCacheCity.
         */
        abstract void setCityCache();

    }

    interface IView extends BaseMvp.BaseView {
        void onSuccessCheck(BaseResponse<CheckGuildNameBean> response);

        void onFailCheck(BaseResponse<CheckGuildNameBean> response);

        void onSuccessInit(BaseResponse<AGuildInitBean> response);

        void onFailInit(String msg);

        void onSuccessGame(BaseResponse<List<GameDetailBean>> response);

        void onFailGame(BaseResponse<List<GameDetailBean>> beanBaseResponse);

        void onSuccessHotCity(BaseResponse<List<CityBean>> response);

        void onSuccessCity(BaseResponse<List<CityBean>> listBaseResponse);

        void onFailCity(BaseResponse<List<CityBean>> beanDataResponse);

        /**
         * The first list holds the hot cities and the second holds the full city list, in the same
         * order the presenter reads them from the cache.
         */
        void onSuccessCacheCity(List<CityBean> hotBeans, List<CityBean> beans);

        void onFailHotCity(BaseResponse<List<CityBean>> beanBaseResponse);
    }
}
