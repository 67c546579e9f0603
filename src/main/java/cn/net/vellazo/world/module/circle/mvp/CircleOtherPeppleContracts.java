/*
 * Declares the contract for another user's profile screen: loading the profile, following and
 * unfollowing, and restoring cached data. Profile loads report through onSuccessPersonalCenter or
 * onFaultPersonalCenter, and follow changes through the two attention callbacks.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.world.bean.OtherPeopleBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface CircleOtherPeppleContracts {

    interface IView extends BaseMvp.BaseView<OtherPeopleBean> {
        void onSuccessPersonalCenter(BaseResponse<OtherPeopleBean> response);

        /**
         * Receives the server's status reason when a profile response is unsuccessful and carries
         * a status.
         */
        void onFaultPersonalCenter(String error);

        void onSuccessAttention(BaseResponse response);

        void onSuccessUnAttention(BaseResponse response);

        /**
         * Given the cached profile together with the cached circle list, both read under the same
         * "othersUserId" key suffix.
         */
        void setCache(OtherPeopleBean otherPeopleBean, List<CircleOtherPeopleCircleDataBean> circleOtherPeopleCircleDataBean);

    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<CircleOtherPeppleContracts.IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * 获取他人个人中心数据
         *
         * @param map
         */
        public abstract void getOtherPersonalCenter(Map<String, String> map);

        /**
         * 关注他人
         *
         * @param map
         */
        public abstract void setOtherPersonalAttention(Map<String, String> map);

        /**
         * 取消关注他人
         *
         * @param map
         */
        public abstract void setOtherPersonalUnAttention(Map<String, String> map);

        public abstract void setCache();
    }
}
