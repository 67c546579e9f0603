/*
 * Declares the MVP contract for loading generated images. The view receives the list response on
 * success or a failure callback. The presenter base extends BaseMvp.RxPresenter and declares one
 * request method that takes a parameter map.
 */
package cn.net.vellazo.world.share.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.GenerateImageBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface IGenerateImage {

    interface IView extends BaseMvp.BaseView<BaseResponse<List<GenerateImageBean>>>{

        void onSuccessGenerateImage(BaseResponse<List<GenerateImageBean>> r);
        /**
         * GenerateImagePresenter calls this with null when the server reports failure.
         */
        void onFailureGenerateImage(BaseResponse<List<GenerateImageBean>> r);

    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getGenerateImage(Map<String,Object> map);
    }

}
