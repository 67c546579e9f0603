/*
 * Declares the presenter and view pair for the paged game list, in which request loads the first
 * page and loadMore fetches the following ones through the load-aware base presenter and view.
 */
package cn.net.vellazo.world.module.mine.game.mvp;

import android.content.Context;

import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface MyGameNewContacts {
    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * Expected to be called only after request, which resets the page counter.
         */
        public abstract void loadMore(Map<String, Object> map);

        public abstract void request(Map<String, Object> map);
    }

    interface IView extends BaseMvp.BaseLoadView<List<GameDetailBean>> {

    }
}
