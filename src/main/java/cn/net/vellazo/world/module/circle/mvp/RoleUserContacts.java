package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.HashMap;

/**
 * Sets the contract for a circle member list: view callbacks report success or failure for a first
 * load, load more, search and search more, and the presenter has a single entry point,
 * getAllCircleUser.
 */
public interface RoleUserContacts {

    interface IView extends BaseMvp.BaseView {

        /**
         * The success callbacks take no arguments; only the failure callbacks carry a message.
         */
        void onOKGetAllCircleUser();

        void onNotOKGetAllCircleUser(String msg);

        void onOKGetAllCircleUserMore();

        void onNotOKGetAllCircleUserMore(String msg);

        void onOKGetAllCircleUserSearch();

        void onNotOKGetAllCircleUserSearch(String msg);

        void onOKGetAllCircleUserSearchMore();

        void onNotOKGetAllCircleUserSearchMore(String msg);


    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getAllCircleUser(HashMap<String,Object> map,boolean IsAllCircleHeader,boolean isAllCircleMore);

    }

}
