/*
 * Declares the contract for topic search. One request loads initial data and another searches with
 * a String map, each answered by a success callback with the response or by an argument-less
 * failure. It uses BaseView and RxPresenter rather than the load variants of the other topic
 * contracts.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.TopicSearchBean;
import cn.net.vellazo.world.bean.TopicTagBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface TopicSearchContacts {

    interface IView extends BaseMvp.BaseView {

        void onInitSuccess(BaseResponse<TopicSearchBean> baseResponseBean);

        void onInitFailure();

        void onSearchSuccess(BaseResponse<List<TopicTagBean>> baseResponseBean);

        void onSearchFailure();
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void getSearchInitData();

        abstract void getSearchData(Map<String, String> map);
    }

}
