/*
 * Contract between a union list screen and its presenter. The presenter loads the first index page
 * and later pages, replays the cached index, leaves or transfers a union, and lists unions for a
 * city. Each outcome reaches the view through its own success or failure callback, and network
 * failures may go through the inherited load-view methods instead.
 */
package cn.net.vellazo.world.module.union.mvp;

import android.content.Context;

import cn.net.vellazo.world.module.union.bean.UnionAllBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface UnionContacts {
    interface IView extends BaseMvp.BaseLoadView {
        void onSuccessGetSociatyIndex(UnionAllBean bean);

        void onFaliGetSociatyIndex(String msg);

        void onSuccessGetMoreSociatyIndex(UnionAllBean bean);

        void onFaliGetMoreSociatyIndex(String msg);

        void onCacheSociatyIndex(UnionAllBean unionAllBean);

        /**
         * The two indexes are the same values the view passed to leaveUnion, so the view can find
         * the affected row.
         */
        void onSuccessLeaveUnion(int parent, int child);

        void onFailLeaveUnion(String msg);

        void onSuccessTransUnion(int parent, int child);

        void onFailTransUnion(String msg);

        void onSuccessCityUnion(List<UnionAllBean.ContentListBean.SociatyListBean> list);

        void onFailCityUnion(String msg);

    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {
        public AbPresent(Context context) {
            super(context);
        }

        public abstract void getSociatyIndex(Map<String, Object> map);

        public abstract void getMoreSociatyIndex(Map<String, Object> map);

        public abstract void getCacheSociatyIndex();

        /**
         * The indexes are not part of the request; the presenter only holds them until the
         * response arrives.
         */
        public abstract void leaveUnion(Map<String, Object> map, int parent, int child);

        public abstract void transUnion(Map<String, Object> map, int parent, int child);

        public abstract void getSelectUnionForCity(Map<String, Object> map);
    }
}
