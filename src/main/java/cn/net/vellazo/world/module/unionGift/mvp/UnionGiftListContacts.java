/*
 * Contract for the paged gift list. The view receives load-type callbacks, and the presenter,
 * built on a paging base, offers request for the first page and loadMore for later pages.
 */
package cn.net.vellazo.world.module.unionGift.mvp;

import android.content.Context;

import cn.net.vellazo.world.module.unionGift.bean.UnionGiftBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface UnionGiftListContacts {

    interface IView extends BaseMvp.BaseLoadView<List<UnionGiftBean>> {


    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {
        public AbPresent(Context mContext) {
            super(mContext);
        }

        /**
         * Implementations add paging keys to the given map, so callers should pass a fresh one.
         */
        public abstract void request(Map<String, Object> map);

        public abstract void loadMore(Map<String, Object> map);

    }
}
