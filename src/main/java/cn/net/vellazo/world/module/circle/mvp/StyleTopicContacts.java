/*
 * Builds on the load-capable base types, BaseLoadView and RxLoadPresenter, rather than the plain
 * ones used by the other contracts here. The presenter has two abstract loaders, each taking a
 * request map. The view receives, for each loader, either the full response or a failure string.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.StyleTopicBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

/**
 * desc   : 风格列表的规约类，包括了View层、控制层为对应的接口
 */
public interface StyleTopicContacts {


    interface IView extends BaseMvp.BaseLoadView {

        /**
         * Success hands over the whole BaseResponse, so the view unwraps the topic list itself.
         */
        void onGetFirstPageTopicSuccess(BaseResponse<List<StyleTopicBean>> response);

        /**
         * Failure gets a plain string, which may be a server-side reason or a transport error.
         */
        void onGetFirstPageTopicFailure(String error);

        void onGetMoreTopicSuccess(BaseResponse<List<StyleTopicBean>> response);

        void onGetMoreTopicFailure(String error);

    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * 初始化读取数据或者刷新
         */
        public abstract void getFirstPageTopic(Map<String, Object> request);

        /**
         *获取更多数据
         */
        public abstract void getMorePageTopic(Map<String, Object> request);
    }

}
