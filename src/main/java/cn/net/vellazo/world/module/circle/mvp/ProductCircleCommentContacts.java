/*
 * Contract between the product circle comment screen and its presenter: one request method and a
 * success or failure callback for it.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.ProductCircleCommentBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface  ProductCircleCommentContacts {
    interface IView extends BaseMvp.BaseView{
        void onProductCircleCommentGetSuccess(BaseResponse<ProductCircleCommentBean> response);
        /**
         * Takes no argument, so the view cannot show why loading failed.
         */
        void onProductCircleCommentGetFailure();
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView>{
        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void getProductCircleCommentInfo(Map<String,Object> params);
    }
}
