/*
 * Contract for the recommended-users screen. The presenter loads two paged user lists, one through
 * getRecommendUserList and one through getNotConncernUser, and the view gets each page back with
 * the request's flag.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.RecommendUserBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface RecommendUserContacts {

     interface IView extends BaseMvp.BaseLoadView {
        /**
         * moreData is the same flag the request was made with, passed back unchanged so the view
         * can tell a first page from a follow-on page.
         */
        void onOkGetRecommendUserList(List<RecommendUserBean> list,boolean moreData);
        void onNotOkGetRecommendUserList(String msg,boolean moreData);
        void onOkGetNotConncernUser(List<RecommendUserBean> list,boolean moreData);
        void onNotOkGetNotConncernUser(String msg,boolean moreData);

    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<RecommendUserContacts.IView> {
        protected AbPresent(Context content) {
            super(content);
        }
        public abstract void getRecommendUserList(Map<String,Object> map,boolean moreData);
        public abstract void getNotConncernUser(Map<String,Object> map,boolean moreData);
    }

}
