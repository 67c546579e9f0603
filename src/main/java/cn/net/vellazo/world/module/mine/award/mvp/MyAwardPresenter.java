/*
 * Presenter for MyAwardContacts; its request and loadMore accept a parameter map and do nothing
 * with it.
 */
package cn.net.vellazo.world.module.mine.award.mvp;

import android.content.Context;

import java.util.Map;

public class MyAwardPresenter extends MyAwardContacts.AbPresenter {
    public MyAwardPresenter(Context context) {
        super(context);
    }

    @Override
    public void request(Map<String, String> params) {

    }

    @Override
    public void loadMore(Map<String, String> params) {

    }
}
