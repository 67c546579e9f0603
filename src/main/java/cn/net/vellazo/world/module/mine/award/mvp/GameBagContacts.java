/*
 * Links the game bag list view to its presenter. The view receives List<AwardGameBagBean>
 * responses, and a presenter must offer request for the first page and loadMore for the following
 * ones.
 */
package cn.net.vellazo.world.module.mine.award.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.AwardGameBagBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface GameBagContacts {
    interface IView extends BaseMvp.BaseLoadView<List<AwardGameBagBean>> {

    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void request(Map<String, String> params);
        public abstract void loadMore(Map<String, String> params);
    }

}
