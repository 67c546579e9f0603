package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.CommonConcernMoreBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

/**
 * Contract between the "more concerns" screen and its presenter. The same list callbacks serve
 * both the common and the interest feeds, and each feed has its own cache callback.
 */
public interface CommonConcernMoreContacts {
    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {
        /**
         * The isLoadMore flag is passed back unchanged from the request, so the view can tell a
         * first page from an appended page.
         */
        void onOkGetData(List<CommonConcernMoreBean> list, boolean isLoadMore);
        void onNotOkGetData(String msg, boolean isLoadMore);
        void initCommonCacheView(List<CommonConcernMoreBean> list);
        void initInterCacheView(List<CommonConcernMoreBean> list);
    }

    abstract class AbstractPresenter extends BaseMvp.RxLoadPresenter<CommonConcernMoreContacts.IView> {
        public AbstractPresenter(Context context) {
            super(context);
        }
        /**
         * Here isLoadMore false means a first page (the page index resets), and true means the next
         * page.
         */
        public abstract void getCommonData(Map<String, Object> map,boolean isLoadMore);
        public abstract void getInterData(Map<String, Object> map,boolean isLoadMore);
        public abstract void getCommonCacheData();
        public abstract void getInterCacheData();
    }
}
