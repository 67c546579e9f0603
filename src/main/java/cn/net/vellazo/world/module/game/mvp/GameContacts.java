/*
 * Declares the game list contract between a loading presenter and its view: five presenter
 * requests, each answered by view callbacks of matching name. The two list requests each have a
 * success and a failure callback, while the cache request and the two main-data requests have only
 * success callbacks.
 */
package cn.net.vellazo.world.module.game.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.GameMainBean;
import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface GameContacts {
    /**
     * Extends the load view base, which also supplies onLoadError as used by the detail presenter.
     */
    interface IView extends BaseMvp.BaseLoadView {

        void onCacheGameList(List<GameDetailBean> list);

        void onSuccessGetGameList(List<GameDetailBean> list);

        void onFaliGetGameList(String message);

        void onSuccessGetMoreGameList(List<GameDetailBean> list);

        void onFaliGetMoreGameList(String message);

        void onSuccessGetGameMain(GameMainBean bean);

        void onSuccessGetGameMainMore(GameMainBean bean);
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresent(Context mContext) {
            super(mContext);
        }

        public abstract void getCacheGameList();

        public abstract void getGameList(Map<String, Object> map);

        public abstract void getMoreGameList(Map<String, Object> map);

        public abstract void getGameMain(Map<String, Object> map);

        public abstract void getGameMainMore(Map<String, Object> map);

    }
}
