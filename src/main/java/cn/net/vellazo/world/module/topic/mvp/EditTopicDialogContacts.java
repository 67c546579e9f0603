/*
 * Declares the contract for deleting a topic from an edit dialog. The presenter takes a parameter
 * map, and the view gets either a success or a failure callback.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface EditTopicDialogContacts {
    abstract class AbPresenter extends BaseMvp.RxPresenter {
        protected AbPresenter(Context context) {
            super(context);
        }
        abstract void deleteTopic(Map<String, Object> map);
    }

    interface IView extends BaseMvp.BaseView {
        void onDeleteTopicSuccess();

        void onDeleteTopicFailure();
    }
}
