/*
 * Contract for the live video screen: the presenter loads broadcast details and the current viewer
 * count from parameter maps, and the view gets the detail bean, a failure message, or the count.
 */
package cn.net.vellazo.world.module.live.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.VideoLiveBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface VideoLiveContacts {

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void getVideoLiveInfoDetail(Map<String, Object> map);

        abstract void getVideoLivePersonNumber(Map<String, Object> map);
    }

    interface IView extends BaseMvp.BaseView {

        void onGetVideoInfoSuccess(VideoLiveBean videoLiveBean);

        void onGetVideoInfoFailure(String msg);

        void onGetPersonNumberSuccess(Integer num);
    }
}
