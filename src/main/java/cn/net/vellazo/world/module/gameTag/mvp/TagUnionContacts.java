/*
 * Declares the contract for a paged list of union entries found by tag, used by TagUnionFragment:
 * request fetches the first page and loadMore the next, both from string-valued maps that the
 * presenter extends with paging keys.
 */
package cn.net.vellazo.world.module.gameTag.mvp;

import android.content.Context;

import cn.net.vellazo.world.module.union.bean.UnionAllBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface TagUnionContacts {
    interface IView extends BaseMvp.BaseLoadView<List<UnionAllBean.ContentListBean.SociatyListBean>> {
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresent(Context mContext) {
            super(mContext);
        }

        public abstract void request(Map<String, String> params);

        public abstract void loadMore(Map<String, String> params);

    }
}
