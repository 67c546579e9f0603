/*
 * Links the stone list view to its presenter. The view receives a
 * BaseResults<WalletsBean.UserStoneBean> wrapper, which the fragment unwraps through stoneList.
 * The presenter offers request for the first page and loadMore for later pages.
 */
package cn.net.vellazo.world.module.mine.award.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.BaseResults;
import cn.net.vellazo.world.bean.WalletsBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface StoneContacts {
    interface IView extends BaseMvp.BaseLoadView<BaseResults<WalletsBean.UserStoneBean>> {

    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void request(Map<String, String> params);
        public abstract void loadMore(Map<String, String> params);
    }
}
