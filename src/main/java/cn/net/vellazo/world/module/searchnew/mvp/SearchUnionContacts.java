/*
 * Declares the contract for paged union search. The view receives lists of
 * UnionAllBean.ContentListBean.SociatyListBean, and the presenter is a load presenter with request
 * for the first page and loadMore for later pages.
 */
package cn.net.vellazo.world.module.searchnew.mvp;

import android.content.Context;

import cn.net.vellazo.world.module.union.bean.UnionAllBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface SearchUnionContacts {


    interface IView extends BaseMvp.BaseLoadView<List<UnionAllBean.ContentListBean.SociatyListBean>> {

    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresent(Context context) {
            super(context);
        }

        /**
         * Both methods take a string map, into which implementations add paging keys.
         */
        public abstract void request(Map<String, String> map);

        public abstract void loadMore(Map<String, String> map);
    }
}
