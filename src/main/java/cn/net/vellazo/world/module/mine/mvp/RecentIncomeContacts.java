/*
 * Declares the view callbacks and abstract presenter for a list of RecentIncomesBean records.
 * getData answers through onSuccessRecentIncome for a successful response or onFailRecentIncome
 * for a server-reported failure.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.RecentIncomesBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface  RecentIncomeContacts {

    interface IView extends BaseMvp.BaseLoadView {
        void onSuccessRecentIncome(BaseResponse<List<RecentIncomesBean>> t);
        void onFailRecentIncome(BaseResponse<List<RecentIncomesBean>> t);

    }


    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        protected AbPresent(Context context) {
            super(context);
        }
        public abstract void getData(Map<String,Object> map);
    }



}
