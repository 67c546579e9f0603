/*
 * Declares the contract between a view that receives a BaseResults of AwardYlBean through
 * BaseLoadView and an abstract presenter exposing request and loadMore, both driven by a string
 * parameter map.
 */
package cn.net.vellazo.world.module.mine.award.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.AwardYlBean;
import cn.net.vellazo.world.bean.BaseResults;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface YlContacts {
    interface IView extends BaseMvp.BaseLoadView<BaseResults<AwardYlBean>> {
    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void request(Map<String, String> params);

        public abstract void loadMore(Map<String, String> params);
    }
}
