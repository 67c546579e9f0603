/*
 * Contract between the circle category screen and its presenter. IView pairs an ok and a not-ok
 * callback for each server operation, and its base view data is CECategoryInitBean. AbPresenter
 * declares the four operations a presenter must run, on top of the RxPresenter base that holds the
 * view.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CECategoryInitBean;
import cn.net.vellazo.world.bean.CategoryBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CircleCategoryContacts {
    interface IView extends BaseMvp.BaseView<CECategoryInitBean> {
        void onOkGetCategorys(BaseResponse<List<CategoryBean>> result);
        void onNotOkGetCategorys(String errorMsg);

        /**
         * Receives the same position that was passed to deleteCategory, so the view can remove
         * that row once the server confirms.
         */
        void onOkDeleteCategory(int currentPosition);
        void onNotOkDeleteCategory(String errorMsg);

        void onOkSortCategory();
        void onNotOkSortCategory(String errorMsg);

        void onOkGetInitInfo(BaseResponse<CECategoryInitBean>result);
        void onNotOkGetInitInfo(String errorMsg);

        void onOkCommit();
        void onNotOkCommit(String e);

        void onOkCheckName();
        void onNotOkCheckName();
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        abstract void deleteCategory(int currentPosition, HashMap<String, Object> map);

        abstract void sortCategory(HashMap<String, Object> map);

        abstract void getInitInfo(Map<String, Object> map);

        abstract void getCategorys(Map<String, Object> map);
    }

}
