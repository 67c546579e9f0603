/*
 * Defines the contract for paging a list of followed users. The presenter takes a search keyword
 * and page numbers, and the view receives one page of users, the total count and a first-page
 * flag.
 */
package cn.net.vellazo.world.module.publish.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.AttentionBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;

public interface AttentionListContacts {

    interface IView extends BaseMvp.BaseView {

        /**
         * 返回结果
         * @param result
         */
        void showAttentionList(List<AttentionBean> result,int count, boolean isFirst);

    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getFollowList(String search, int page_no, int page_size , long follow_id,boolean isFirst);
    }
}
