/*
 * Contract between the post-management dialog view and its presenter. It covers fourteen post
 * actions: topic, category, privacy, publishing, deletion, global and category pinning and their
 * cancellations, main-page and circle-page recommendation, and adding or cancelling a selection.
 * Each presenter action takes a map of request parameters and reports back through exactly one
 * pair of view callbacks. The success callbacks carry no data, so the view must refresh or update
 * itself.
 */
package cn.net.vellazo.world.module.circle.dialog.mvp;

import android.content.Context;

import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface PostManagerContacts {
    /**
     * Every action has one success method and one failure method that takes an error text. Most
     * failures carry either the server's status reason or a transport error.
     */
    public interface IView extends BaseMvp.BaseView {
        void onRecommendMainSuccess();

        void onRecommendMainFailure(String error);

        void onRecommendCircleMainSuccess();

        void onRecommendCircleMainFailure(String error);

        void onDeleteRecommendCircleMainSuccess();

        void onDeleteRecommendCircleMainFailure(String error);

        void onChangeTopicSuccess();

        void onChangeTopicFailure(String error);

        void onPrivateSuccess();

        void onPrivateFailure(String error);

        void onDeleteSuccess();

        void onDeleteFailure(String error);

        void onGlobalTopSuccess();

        void onGlobalTopFailure(String error);

        void onSortTopSuccess();

        void onSortTopFailure(String error);

        void onCancelGlobalTopSuccess();

        void onCancelGlobalTopFailure(String error);

        void onCancelSortTopSuccess();

        void onCancelSortTopFailure(String error);

        void onSetPublishSuccess();

        void onSetPublishFailure(String error);

        /**
         * Paired with onChanageCategoryFailure below; an implementer must use that exact name.
         */
        void onChangeCategorySuccess();

        void onChanageCategoryFailure(String error);

        void onAddSelectSuccess();

        void onAddSelectFailure(String error);

        void onCancelSelectSuccess();

        void onCancelSelectFailure(String error);

    }

    /**
     * Unlike the other dialog contracts, these actions are public abstract, so callers outside
     * this package can invoke them.
     */
    public abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void changeTopic(Map<String, Object> map);

        public abstract void setPostPrivate(Map<String, Object> map);

        public abstract void setPublish(Map<String, Object> map);

        public abstract void changeCategory(Map<String, Object> map);

        public abstract void deletePost(Map<String, Object> map);

        public abstract void globalTopic(Map<String, Object> map);

        public abstract void sortTop(Map<String, Object> map);

        public abstract void cancelGlobalTop(Map<String, Object> map);

        public abstract void cancelSortTop(Map<String, Object> map);

        public abstract void recommendToMain(Map<String, Object> map);

        public abstract void recommendToCircleMain(Map<String, Object> map);

        public abstract void deleteFromCircleMain(Map<String, Object> map);

        public abstract void addSelect(Map<String, Object> map);

        public abstract void cancelSelect(Map<String, Object> map);
    }
}
