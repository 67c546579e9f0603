/*
 * Declares the contract for the main screen. IView receives each request's outcome through
 * separate success, failure-message and cached-data callbacks, and AbPresent declares the requests
 * that trigger them. MainPresent implements AbPresent and calls back into IView, while AbPresent
 * inherits its presenter plumbing from BaseMvp.RxPresenter and needs a Context.
 */
package cn.net.vellazo.world.module.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.H5UrlListBean;
import cn.net.vellazo.world.bean.HomeRaffleBean;
import cn.net.vellazo.world.bean.MsgCountBean;
import cn.net.vellazo.world.bean.NewShareImageBean;
import cn.net.vellazo.world.bean.PersonalCenterNewBean;
import cn.net.vellazo.world.bean.PhoneBean;
import cn.net.vellazo.world.bean.RedPointMsgBean;
import cn.net.vellazo.world.bean.SignInfoBean;
import cn.net.vellazo.world.bean.SplashAdBean;
import cn.net.vellazo.world.bean.VerUpdateBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface MainContacts {
    /**
     * Failure callbacks take a plain message string, while several success callbacks take the
     * whole BaseResponse so the view can read its status as well as its result.
     */
    interface IView extends BaseMvp.BaseView<SplashAdBean> {

        void onOkGetPhoneInfo(BaseResponse<PhoneBean> bindPhoneBeenResponse);

        void onNotOkGetPhoneInfo(String errorMsg);

        void onOkGetSplashAd(SplashAdBean splashAdBean);

        void onNotOkGetSplashAd(String errorMsg);

        void showRafflePop(BaseResponse<HomeRaffleBean> bean);

        void onSuccessGetPersonalCenter(BaseResponse<PersonalCenterNewBean> bean);

        void onFaliGetPersonalCenter(String msg);

        /**
         * Receives data read from local storage, not from a request; MainPresent calls it directly
         * from getPersonalCenterCache.
         */
        void onGetPersonalCenterCache(PersonalCenterNewBean bean);

        void onGetH5UrlList(H5UrlListBean bean);

        void onGetFailH5UrlList(String errorMsg);

        void onGetSignInfo(SignInfoBean bean);

        void onGetFailSignInfo(String errorMsg);

        void onGetNewShareImage(NewShareImageBean bean);

        void onFailIsBindPhone(BaseResponse bindPhoneBeanBaseResponse);

        void onSucceedIsBindPhone(BaseResponse bindPhoneBeanBaseResponse);

        void onSuccessVerCodeUpdate(BaseResponse<VerUpdateBean> bean);

        void onGetUserRedMark(RedPointMsgBean result);

        void onOkGetMessageCount(MsgCountBean result);
    }

    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {

        public AbPresent(Context mContext) {
            super(mContext);
        }

        public abstract void getSplashAd();

        public abstract void getRafflePop();

        public abstract void getPersonalCenter(Map<String, String> params);

        /**
         * Answers from stored data through onGetPersonalCenterCache, with no network request
         * involved.
         */
        public abstract void getPersonalCenterCache();

        public abstract void getH5Url();

        public abstract void getSign();

        public abstract void getNewShareImage();

        public abstract void verCodeUpdate();

        public abstract void getUserRedMark();

        public abstract void getTklInfo(final String tkl);

        public abstract void getMessageCount();

        /**
         * isJd chooses between the two kinds of shared link; on a usable result the implementation
         * shows a dialog itself instead of calling the view.
         */
        public abstract void getShopInfoByTkl(String tkl, final boolean isJd);


    }
}
