/*
 * Declares the callbacks and requests for a withdrawal screen: diamond data, the withdrawal itself
 * and the withdrawal package, each with a success and a failure callback. Every callback receives
 * the full BaseResponse, so the view can read the result, isSuccess and the error message from one
 * object.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.DiamondsDataBean;
import cn.net.vellazo.world.bean.ExtractDataBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface ExtractContacts {
    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {
        void onSuccessGetDiamondData(BaseResponse<DiamondsDataBean> bean);
        void onFailGetDiamondData(BaseResponse<DiamondsDataBean> bean);
        void onSuccessGetWithDraw(BaseResponse  bean);
        void onFailGetWithDraw(BaseResponse  bean);
        void onSuccessGetWithDrawPackage(BaseResponse<ExtractDataBean> bean);
        void onFailGetWithDrawPackage(BaseResponse<ExtractDataBean> bean);
    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<ExtractContacts.IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getDiamondData();
        public abstract void getWithDraw(Map<String, Object> map);

        public abstract void getWithDrawPackage();
    }
}
