/*
 * Declares the MVP contract for the report dialog. The presenter loads the list of report types
 * and submits a report, each from a parameter map. The view has a success and a failure callback
 * for each of these two requests.
 */
package cn.net.vellazo.world.share.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.mvp.BaseMvp;
import cn.net.vellazo.world.share.bean.ReportTypeBean;

import java.util.List;
import java.util.Map;

public interface IReportDialog {

    interface IView extends BaseMvp.BaseView{

        void onGetReportInfoSuccess(BaseResponse<List<ReportTypeBean>> r);
        void onGetReportInfoFailure(String message);

        /**
         * Takes a raw BaseResponse, since the submit request carries no typed payload.
         */
        void onReportSuccess(BaseResponse r);
        void onReportFailure(String message);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView>{

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void postReport(Map<String, Object> map);
        public abstract void getReoprtInfo(Map<String,Object> map);
    }
}
