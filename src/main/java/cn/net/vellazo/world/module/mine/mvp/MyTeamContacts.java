/*
 * Defines the contract between the team-member screen and its presenter. The view gets paired
 * success and failure callbacks for three loads: the first page of the member list, each further
 * page, and one member's details. The presenter has one request method for each of those loads.
 * Failure callbacks get the whole response rather than a message, so the view can read whatever
 * the server returned.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.MyTeamBean;
import cn.net.vellazo.world.bean.MyTeamBeanInfo;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface MyTeamContacts {

    /**
     * These failure callbacks handle responses the server marked unsuccessful. Transport failures
     * reach the view through the onError it inherits instead.
     */
    interface IView extends BaseMvp.BaseLoadView {

        /**
         * 获取我的朋友列表 成功
         *
         * @param baseResponse
         */
        void onSuccessMyMenbers(BaseResponse<List<MyTeamBean>> baseResponse);

        /**
         * 获取我的朋友列表 错误
         *
         * @param baseResponse
         */
        void onFailMyMenbers(BaseResponse<List<MyTeamBean>> baseResponse);

        /**
         * 获取我的朋友列表 成功
         *
         * @param baseResponse
         */
        void onSuccessMoreMyMenbers(BaseResponse<List<MyTeamBean>> baseResponse);

        /**
         * 获取我的朋友列表 错误
         *
         * @param baseResponse
         */
        void onFailMoreMyMenbers(BaseResponse<List<MyTeamBean>> baseResponse);

        /**
         * 获取朋友信息
         *
         * @param baseResponse
         */
        void onSuccessMyMenbersInfo(BaseResponse<MyTeamBeanInfo> baseResponse);

        /**
         * 获取朋友信息 错误
         *
         * @param baseResponse
         */
        void onFailMyMenbersInfo(BaseResponse<MyTeamBeanInfo> baseResponse);

    }

    /**
     * The list paging state belongs to the inherited load presenter, so the first-page and
     * more-page calls must go to the same instance.
     */
    abstract class AbPresent extends BaseMvp.RxLoadPresenter<IView> {

        protected AbPresent(Context context) {
            super(context);
        }

        /**
         * 获取我的朋友列表
         *
         * @param map
         */
        public abstract void getMyTeamMembersList(Map<String, Object> map);

        /**
         * 获取更多我的朋友列表
         *
         * @param map
         */
        public abstract void getMoreMyTeamMembersList(Map<String, Object> map);

        /**
         * 获取朋友信息
         *
         * @param map
         */
        public abstract void getTeamInfo(Map<String, Object> map);

    }

}
