/*
 * Contract for the circle topic screen. The presenter loads a topic list, adds and deletes marks,
 * and sorts topics. The view gets a success and a failure callback for each operation, and each
 * failure callback carries a message.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.CircleModuleitemBen;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CircleTopicContacts {

    interface IView extends BaseMvp.BaseView {
        void onOkGetTopicList(List<CircleModuleitemBen> userMainPageModuleBens);
        void onNotOkGetTopicList(String msg);
        void onOkAddMark();
        void onNotOkAddMark(String msg);
        /**
         * Carries an item id with the same name as deleteMark's first parameter.
         */
        void onOkDeleteMark(int moduleItemId);
        void onNotOkDeleteMark(String msg);
        void onOkSortTopic();
        void onNotOkSortTopic(String msg);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * These are package-private, so only a subclass in this package can implement them.
         */
        abstract void getTopicList(Map<String, Object> requestParams);
        abstract void addMark(HashMap<String, Object> requestParams);
        abstract void deleteMark(int moduleItemId,HashMap<String, Object> requestParams);
        abstract void sortTopic(HashMap<String, Object> requestParams);
    }
}
