/*
 * Pairs the category-list view contract with an abstract presenter whose getCategory takes string
 * request parameters; UnionCategoryPresenter implements it.
 */
package cn.net.vellazo.world.module.unionGift.mvp;

import android.content.Context;

import cn.net.vellazo.world.module.unionGift.bean.CategoryBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface UnionCategoryContacts {

    interface  IView extends BaseMvp.BaseView<List<CategoryBean>> {

    }

    abstract class AbPresent extends BaseMvp.RxPresenter<UnionCategoryContacts.IView> {
        public AbPresent(Context mContext) {
            super(mContext);
        }

        public abstract void getCategory(Map<String, String> params);
    }
}
