/*
 * Declares the contract between a shop screen and its presenter. The presenter's abstract methods
 * request a banner/tab bean or a paged list of shop items, and the implementation shown here
 * returns every result through the two view callbacks below. Errors go through the base view.
 */
package cn.net.vellazo.world.module.shop.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.MainShopTaobaoKeTabBean;
import cn.net.vellazo.world.bean.ShopBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;

public interface TaobaokeContacts {

    /**
     * The view only renders. It gets one banner/tab bean and lists of ShopBean, and list results
     * from different sources all arrive through showShopList.
     */
    interface IView extends BaseMvp.BaseView {
        void showBannerTab(MainShopTaobaoKeTabBean bannerTab);

        void showShopList(List<ShopBean> shopBeans);
    }

    /**
     * The presenter is tied to IView through RxPresenter and needs a Context at construction,
     * which the implementation passes on to the device-id lookup.
     */
    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getShopBannerTab();

        public abstract void getCache(long categoryId);

        public abstract void getShopList(long categoryId, int page, int pageSize);

        public abstract void getShopYouLikeList(int page, int pageSize);

        public abstract void getShopYouLikeListCache();

        public abstract void getCommodityList(String appKey, String material_id, int page, int pageSize);

        public abstract void getCommodityListCache(String material_id);

        public abstract void getJdList(String appKey, String eliteId, int page, int pageSize, String sort, String sortName);

        public abstract void getJdListCache(String eliteId);
    }
}
