/*
 * Declares the view callbacks and presenter contract for loading the sort categories of a circle
 * and thread. The view gets either the full response or an error string.
 */
package cn.net.vellazo.world.module.circle.dialog.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.module.circle.dialog.bean.EditSortBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface EditSortDialogContacts {
    interface IView extends BaseMvp.BaseView {
        void onGetAllSortSuccess(BaseResponse<List<EditSortBean>> response);

        void onGetAllSortFailure(String error);
    }

    public abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * Package-private, so only presenters in this package can implement or call it.
         */
        abstract void getAllSortByCircleIdAndThreadId(Map<String, Object> map);
    }
}
