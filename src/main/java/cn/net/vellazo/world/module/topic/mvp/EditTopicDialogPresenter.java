/*
 * Concrete presenter for the edit-topic dialog contract, created with a Context that it passes on
 * to the base presenter.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;

import java.util.Map;

public class EditTopicDialogPresenter extends EditTopicDialogContacts.AbPresenter {
    public EditTopicDialogPresenter(Context context) {
        super(context);
    }
    @Override
    public void deleteTopic(Map<String, Object> map) {
    }
}
