/*
 * Contract for a union detail screen: fetch the detail from the server, or show the last detail
 * that was saved locally.
 */
package cn.net.vellazo.world.module.union.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.OtherUnionDetailBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface UnionMineContacts {


    interface IView extends BaseMvp.BaseLoadView{
        void onSuccessGetSociatyDetail(OtherUnionDetailBean otherUnionDetailBean);

        void onFaliGetSociatyDetail(String msg);

        /**
         * Called only when cached data exists, so the view may never receive it.
         */
        void onCacheSociatyDetail(OtherUnionDetailBean otherUnionDetailBean);

    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {
        public AbPresent(Context context) {
            super(context);
        }

        public abstract void getSociatyDetail(Map<String, Object> map);

        public abstract void getCacheSociatyDetail();
    }
}
