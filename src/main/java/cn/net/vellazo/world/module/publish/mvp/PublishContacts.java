/*
 * Defines the contract for parsing a pasted link. The presenter starts or cancels a parse request,
 * and the view receives a PublishLinkBean describing the link, whether or not the server parsed
 * it.
 */
package cn.net.vellazo.world.module.publish.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.PublishLinkBean;
import cn.net.vellazo.world.mvp.BaseMvp;

public interface PublishContacts {

    interface IView extends BaseMvp.BaseView {

        /**
         * 链接解析结果
         * @param publishLinkBean
         */
        void onUrlParseResult(PublishLinkBean publishLinkBean);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
        protected AbPresenter(Context context) {
            super(context);
        }

        /**
         * 解析链接
         * @param url
         */
        public abstract void parseUrl(String url);

        public abstract void cancelParseUrl();

    }
}
