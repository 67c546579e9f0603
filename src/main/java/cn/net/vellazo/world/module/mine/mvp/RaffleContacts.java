/*
 * Contract for the raffle list screen. The presenter loads raffle entries as a first page, as
 * further pages, or from a cache. The view receives the full response for each network outcome,
 * split into first-page and more-page callbacks, and a plain list for cached data.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.RaffleBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface RaffleContacts {

    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {

        void onSuccessRaffleData(BaseResponse<List<RaffleBean>> data);

        void onFailureRaffleData(BaseResponse<List<RaffleBean>> data);

        void onSuccessRaffleDataMore(BaseResponse<List<RaffleBean>> data);

        void onFailureRaffleDataMore(BaseResponse<List<RaffleBean>> data);

        void setCacheRaffleData(List<RaffleBean> list);

    }

    abstract class AbstractPresenter extends BaseMvp.RxLoadPresenter<IView> {

        public AbstractPresenter(Context context) {
            super(context);
        }

        public abstract void getRaffleData(Map<String, Object> map);

        public abstract void getRaffleDataMore(Map<String, Object> map);

        public abstract void getCache();

    }

}
