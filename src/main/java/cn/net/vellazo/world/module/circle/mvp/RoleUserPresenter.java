/*
 * Fills in the circle member contract with an empty getAllCircleUser, so a call sends no request
 * and reaches no view callback.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import java.util.HashMap;

public class RoleUserPresenter extends RoleUserContacts.AbPresenter {


    public RoleUserPresenter(Context context) {
        super(context);
    }

    @Override
    public void getAllCircleUser(HashMap<String,Object> map,boolean IsAllCircleHeader,boolean isAllCircleMore) {
    }

}
