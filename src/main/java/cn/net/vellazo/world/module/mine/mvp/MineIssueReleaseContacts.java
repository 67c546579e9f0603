/*
 * Defines the contract for the screen that lists posts a user has released. The view gets
 * callbacks for the first page, further pages, a deleted post, a changed visibility setting and a
 * list restored from cache. The presenter's abstract operations match those callbacks, and it
 * extends the load-presenter base whose paging fields the implementation uses.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeppleFmPostBean;
import cn.net.vellazo.world.bean.MineIssueUpdatePostPubOrPriBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface MineIssueReleaseContacts {
    interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {
        /**
         * First-page results, split by whether the server reported success.
         */
        void onSuccessIssueReleaseDate(BaseResponse<List<CircleOtherPeppleFmPostBean>> listBaseResponse);

        void onFailureIssueReleaseDate(BaseResponse<List<CircleOtherPeppleFmPostBean>> listBaseResponse);

        void onSuccessIssueReleaseMoreDate(BaseResponse<List<CircleOtherPeppleFmPostBean>> listBaseResponse);

        void onFailureIssueReleaseMoreDate(BaseResponse<List<CircleOtherPeppleFmPostBean>> listBaseResponse);

        /**
         * The callback for deleteIssuePostData. It is called only for responses that report
         * success.
         */
        void onSuccessIssuePost(BaseResponse baseResponse);

        void onSuccessUpdatePostPubOrPri(BaseResponse<MineIssueUpdatePostPubOrPriBean> baseResponse);

        /**
         * Receives the list restored from the local cache, not one fetched from the network.
         */
        void setCacheIssueData(List<CircleOtherPeppleFmPostBean> beans);
    }

    abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void getIssueReleaseData(Map<String, String> map);

        public abstract void getIssueReleaseMoreData(Map<String, String> map);

        public abstract void deleteIssuePostData(Map<String, String> map);

        public abstract void updatePostPubOrPri(Map<String, String> map);

        /**
         * Reads the cache and does not send a request.
         */
        public abstract void setCacheIssueData();

    }
}
