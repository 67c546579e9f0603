/*
 * Declares the contract for the user-circle screen. IView lists the callbacks a presenter can make
 * with cached, loaded or failed circle data and with the results of sorting and notice settings.
 * AbPresenter lists the actions the screen can request, and every request action takes its fields
 * as a string map.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.bean.SettingCircleNoticeBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface MineUserCircleContacts {
    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {

        /**
         * Receives the list restored from local storage, as opposed to the network results that
         * arrive through onSuccessCircleData.
         */
        void setCacheMyCircleData(List<CircleOtherPeopleCircleDataBean> bean);

        void setCache(CircleOtherPeopleCircleDataBean bean);

        void setCacheOtherCircleData(List<CircleOtherPeopleCircleDataBean> bean);

        /**
         * The More variants are the callbacks for later-page requests and are kept separate from
         * the first-page callbacks below them.
         */
        void onSuccessCircleDataMore(BaseResponse<List<CircleOtherPeopleCircleDataBean>> circleData);

        void onSuccessCircleData(BaseResponse<List<CircleOtherPeopleCircleDataBean>> circleData);

        void onFailCircleData(BaseResponse<List<CircleOtherPeopleCircleDataBean>> circleData);

        void onFailCircleDataMore(BaseResponse<List<CircleOtherPeopleCircleDataBean>> circleData);

        //圈子排序
        void onSuccessCircleSort(BaseResponse baseResponse);

        //圈子设置---通知
        void onSuccessCircleNotice(BaseResponse<List<SettingCircleNoticeBean>> baseResponse);

        //圈子设置---改变状态
        void onSuccessCircleNoticeChange(BaseResponse baseResponse);

    }

    /**
     * Built on the load-aware presenter base, which matches the BaseLoadView side that IView also
     * extends.
     */
    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

        protected AbPresenter(Context mContext) {
            super(mContext);
        }
        public abstract void setCacheMyCircleData();

        public abstract void setCacheOtherCircleData();

        public abstract void setCache();

        public abstract void getUserInfoCircle(Map<String, String> param);

        public abstract void getUserInfoCircleMore(Map<String, String> param);

        //圈子排序
        public abstract void getUserInfoSort(Map<String, String> param);

        //圈子设置---通知
        public abstract void setCircleNoticeData(Map<String, String> param);

        //圈子设置---改变状态
        public abstract void setCircleNoticeDataChange(Map<String, String> param);

    }

}
