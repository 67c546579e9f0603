/*
 * Declares the contract for a paged list of PostBean results; unlike the game and union contracts,
 * params map to Object values, so paging numbers can be put in as integers.
 */
package cn.net.vellazo.world.module.gameTag.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface TagPostContacts {
    interface IView extends BaseMvp.BaseLoadView<List<PostBean>> {
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresent(Context mContext) {
            super(mContext);
        }

        public abstract void request(Map<String, Object> params);

        public abstract void loadMore(Map<String, Object> params);
    }
}
