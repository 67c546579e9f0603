/*
 * Contract for the product circle screen. The presenter offers four independent requests: product
 * info, circle base info, joining the circle, and joining its group chat. The view has a success
 * and a failure callback for each.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleBaseBean;
import cn.net.vellazo.world.bean.JoinCircleStatusBean;
import cn.net.vellazo.world.bean.ProductCircleBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface ProductCircleContacts {
    interface IView extends BaseMvp.BaseView {
         void onProductCircleInfoSuccess(BaseResponse<ProductCircleBean> response);
         /**
          * Info failures carry no message, while the two join failures below carry one.
          */
         void onProductCircleInfoFailure();
         void onCircleBaseInfoSuccess(BaseResponse<CircleBaseBean> response);
         void onCircleBaseInfoFailure();
         /**
          * Receives the result of addCircle, despite the group-related name.
          */
         void onAddGroupSuccess(BaseResponse<JoinCircleStatusBean> response);
         void onAddGroupFailure(String error);
         void addGroupChatSuccess(BaseResponse<JoinCircleStatusBean> response);
         /**
          * Paired with addGroupChatSuccess; the method name is spelled as shown, and implementers
          * must match it exactly.
          */
         void addGrouoChatFailure(String error);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView>{
        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void getProductCircleInfo(Map<String,Object> params);
        abstract void getCircleBaseInfo(Map<String,Object> params);
        abstract void addCircle(Map<String,Object> params);
        abstract void addGroupChat(Map<String,Object> params);
    }
}
