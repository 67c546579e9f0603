/*
 * Declares the view callbacks and the abstract presenter for loading a circle's notice. Two paths
 * feed the view: a network load, and a restore of the last saved notice.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleNoticeBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface CircleNoticeContacts {
    interface IView extends BaseMvp.BaseView<CircleNoticeBean> {
        void onSuccessNoticeData(BaseResponse<CircleNoticeBean> response);

        /**
         * Called by the presenter's setCache only when a non-empty cached notice exists, with the
         * JSON already parsed into a bean.
         */
        void setCache(CircleNoticeBean circleNoticeBean);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<CircleNoticeContacts.IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * 获取圈子公告数据
         *
         * @param map
         */
        public abstract void getNoticeData(Map<String, String> map);


//        设置缓存
        public abstract void setCache();

    }
}
