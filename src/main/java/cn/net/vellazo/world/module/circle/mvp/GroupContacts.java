/*
 * Declares the contract for creating and editing a group. The presenter's requests cover creating
 * and updating a group, getLeagureId, uploading a logo as multipart parts, and fetching default
 * covers. The view has a success and a failure callback for each request except getLeagureId,
 * which has only a success callback.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.GroupCoverBean;
import cn.net.vellazo.world.bean.GroupIdBean;
import cn.net.vellazo.world.bean.LeagureBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface GroupContacts {

    interface IView extends BaseMvp.BaseView {
        void onOkCreateGroup(GroupIdBean result);

        void onNotOkCreateGroup(String errorMsg);

        void onOkGetLeagureId(LeagureBean result);

        void onOkUpdateGroup();

        void onNotOkUpdateGroup(String errorMsg);

        void onOkUploadLogo(UploadBean result);

        void onNotOkUploadLogo(String errorMsg);

        void onOkGetDefaultCovers(List<GroupCoverBean> result);

        void onNotOkGetDefaultCovers(String errorMsg);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

        protected AbPresenter(Context context) {
            super(context);
        }

        public abstract void createGroup(Map<String, Object> jsonMap);

        public abstract void getLeagureId(Map<String, Object> requestMap);

        public abstract void updateGroup(Map<String, Object> jsonMap);

        public abstract void uploadLogo(List<MultipartBody.Part> parts, Map<String, String> requestMap);

        public abstract void getDefaultCovers(HashMap<String, Object> requestMap);

        /**
         * Unlike the other members, this returns its result directly instead of reporting through
         * the view: it takes a path and returns a path string.
         */
        public abstract String compressReSave(String path);
    }
}
