/*
 * Declares the contract for loading a topic's post list and checking whether a phone is bound. The
 * presenter fetches a first page, a further page and the bind state. The view receives separate
 * callbacks for first-page and further-page outcomes, so the two loads can be handled differently.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface DynamicContacts {
    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {


        public AbPresenter(Context mContext) {
            super(mContext);
        }

        abstract void getTopicPostData(Map<String, Object> map);

        abstract void getTopicMorePostData(Map<String, Object> map);


        public abstract void getIsBindPhone(Map<String, Object> map);
    }

    interface IView extends BaseMvp.BaseLoadView {
        void onSuccessGetTopicPostData(BaseResponse<List<PostBean>> s);

        void onFailureGetTopicPostData();

        void onSuccessGetMoreTopicPostData(BaseResponse<List<PostBean>> s);

        void onFailureGetMoreTopicPostData();

        void onSucceedIsBindPhone(BaseResponse data);

        void onFailIsBindPhone(BaseResponse data);
    }
}
