/*
 * Declares the contract for submitting an edited notice: the presenter sends the edit, and the
 * view learns whether the server accepted it.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface CircleNoticeEditContacts {

    /**
     * Server rejections arrive through onNotOkCommitNotice with their message, while network
     * failures take the inherited onError path.
     */
    interface IView extends BaseMvp.BaseView{
        /**
         * 成功上传公告
         */
        void onOkCommitNotice();

        /**
         * 失败上传公告
         */
        void onNotOkCommitNotice(String error);
    }

    abstract class AbPresenter extends BaseMvp.RxPresenter<CircleNoticeEditContacts.IView>{
        public AbPresenter(Context context) {
            super(context);
        }

        /**
         * 提交公告数据
         */
        public abstract void onNoticeEditIssue(Map<String, String> map);
    }
}
