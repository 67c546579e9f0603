/*
 * Defines the contract for the topic square screen: the presenter loads a paged topic list or
 * follows and unfollows a topic, and reports each outcome to the view through a matching success
 * or failure callback.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;
import android.view.View;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.TopicSquareItemBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface TopicSquareContacts {
    interface IView extends BaseMvp.BaseLoadView{
        void onOkGetTopicList(BaseResponse<List<TopicSquareItemBean>> response);
        void onNotOkGetTopicList(String message);
        void onOkGetMoreData(BaseResponse<List<TopicSquareItemBean>> response);
        void onNotOkGetMoreData(String message);

        /**
         * 关注话题 回调
         */
         void onOkConcernTopic(int position, Integer concern, View v);
         void onNotOkConcernTopic(String message);
    }
    /**
     * Subclasses supply getListData and concernTopic; the concern call takes position and v only
     * to hand them back unchanged in onOkConcernTopic, so the view can update the tapped item.
     */
    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

        public AbPresenter(Context context) {
            super(context);
        }
        //获取话题列表数据
        abstract void getListData(Map<String,Object> params, boolean isMore);
        //关注、取消关注
        abstract void concernTopic(Map<String,Object> params,int position, View v);
    }
}
