/*
 * Declares the contract for an income detail list with a first load and a load-more request. Each
 * reports success or failure to the view with the whole response. The view extends only the load
 * view, not the base view.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.IncomeDetailBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface IncomeDetailContacts {

    interface IView extends BaseMvp.BaseLoadView {
        void onSuccessIncomeDetail(BaseResponse<List<IncomeDetailBean>> result);

        void onFailIncomeDetail(BaseResponse<List<IncomeDetailBean>> result);

        void onSuccessMoreIncomeDetail(BaseResponse<List<IncomeDetailBean>> result);

        void onFailMoreIncomeDetail(BaseResponse<List<IncomeDetailBean>> result);
    }

    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        protected AbPresent(Context mContext) {
            super(mContext);
        }

        public abstract void getData(Map<String, Object> params);

        public abstract void getMoreData(Map<String, Object> params);
    }
}
