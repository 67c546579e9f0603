/*
 * Declares the contract for the home label pop-up: loading the label choices, showing a cached
 * copy, and uploading the chosen labels.
 */
package cn.net.vellazo.world.module.home.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.LabelHomePopBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface LabelHomePopContacts {

    interface IView extends BaseMvp.BaseView {

        void onSuccessLabel(BaseResponse<LabelHomePopBean> body);

        void setCacheLabel(LabelHomePopBean data);

        /**
         * Called only for a successful upload; failures reach the view through onError.
         */
        void onSuccessUpLoadLabel(BaseResponse body);

    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getLabelData();

        public abstract void setCache();

        public abstract void upLoadLabelData(Map<String, Object> params);
    }

}
