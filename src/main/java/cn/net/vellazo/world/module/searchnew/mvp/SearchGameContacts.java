/*
 * Declares the contract for paged game search. The view is a load view fed lists of
 * GameDetailBean. The presenter builds on the paging load presenter and must offer request for the
 * first page and loadMore for the pages after it.
 */
package cn.net.vellazo.world.module.searchnew.mvp;

import android.content.Context;

import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface SearchGameContacts {

    interface IView extends BaseMvp.BaseLoadView<List<GameDetailBean>> {

    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresent(Context context) {
            super(context);
        }

        /**
         * Implementations write paging keys into the caller's map before sending it.
         */
        public abstract void request(Map<String, String> map);

        public abstract void loadMore(Map<String, String> map);
    }
}
