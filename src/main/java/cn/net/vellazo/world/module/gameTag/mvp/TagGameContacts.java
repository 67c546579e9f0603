/*
 * Declares the contract for a paged list of GameDetailBean results: request loads the first page
 * and loadMore the next, both from string-valued maps to which the presenter adds paging keys.
 */
package cn.net.vellazo.world.module.gameTag.mvp;

import android.content.Context;

import cn.net.vellazo.world.module.game.bean.GameDetailBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface TagGameContacts {
    interface IView extends BaseMvp.BaseLoadView<List<GameDetailBean>> {
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresent(Context mContext) {
            super(mContext);
        }

        public abstract void request(Map<String, String> params);

        public abstract void loadMore(Map<String, String> params);

    }
}
