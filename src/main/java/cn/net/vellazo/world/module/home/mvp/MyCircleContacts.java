/*
 * Contract between the "my circle" list screen and its presenter. The view receives paged list
 * results, join-circle results and a cached list, and the presenter exposes the matching requests.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.JoinCircleStatusBean;
import cn.net.vellazo.world.bean.MyCircleBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface MyCircleContacts {
     interface IView extends BaseMvp.BaseLoadView {
        /**
         * 获取我的圈子列表
         */
        void onOkGetMyCricleList(List<MyCircleBean> list);
        void onNotOkGetMyCricleList(String msg);
        void onOkGetMyCricleListMore(List<MyCircleBean> list);
        void onNotOkGetMyCricleListMore(String msg);
        /**
         * 加入圈子
         */
        void onOkAddCircle(int position,JoinCircleStatusBean bean);
        void onNotOkAddCircle(String msg);
        /**
         * 加载缓存
         */
        void initCacheView(List<MyCircleBean> list);

    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<MyCircleContacts.IView> {
        protected AbPresent(Context content) {
            super(content);
        }
        /**
         * isMore false restarts from the first page, while true continues from the inherited page
         * counter.
         */
        public abstract void getMyCircleList(Map<String,Object> map,boolean isMore);
        public abstract void addCircle(int position,Map<String,Object> map);
        /**
         * get data from db
         */
        public abstract void getCacheData();
    }
}
