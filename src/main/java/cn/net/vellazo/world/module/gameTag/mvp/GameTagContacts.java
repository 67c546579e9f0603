/*
 * Declares the view and presenter contract for fetching a single GameTagBean, with getData taking
 * string request parameters and results going to the BaseView callbacks.
 */
package cn.net.vellazo.world.module.gameTag.mvp;

import android.content.Context;

import cn.net.vellazo.world.module.gameTag.bean.GameTagBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface GameTagContacts {
    interface IView extends BaseMvp.BaseView<GameTagBean> {
    }

    abstract class AbPresent extends BaseMvp.RxPresenter<IView> {

        public AbPresent(Context mContext) {
            super(mContext);
        }

        public abstract void getData(Map<String, String> params);
    }
}
