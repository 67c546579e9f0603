/*
 * Contract for the circle post detail screen. The view receives the post, its comment list, the
 * result of a new comment or reply, related threads, and a signal that the content was deleted.
 * The abstract presenter declares the matching requests, each taking a parameter map.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface ICircleDetail {

  interface IView extends BaseMvp.BaseView<PostBean> {

    void onSuccessGetCircleDetail(BaseResponse<PostBean> response);

    void onFailureGetCircleDetail(String errorMsg);

    void onSuccessGetComment(BaseResponse<List<ReplyCircleDetailBean>> response);

    void onFailureGetComment(String errorMsg);

    /**
     * Adding a comment or reply hands back only the single new ReplyCircleDetailBean, while the
     * fetch callbacks above pass the whole BaseResponse.
     */
    void onSuccessComment(ReplyCircleDetailBean response);

    void onFailureComment();

    void onSuccessReply(ReplyCircleDetailBean response);

    void onFailureReply(String errorMsg);

    void onFailureGetRelatedThread(String errorMsg);

    void onSuccessGetRelatedThread(BaseResponse<List<PostBean.RelatedThreadListBean>> response);

    /**
     * Takes no arguments; it is a separate signal from the failure callbacks.
     */
    void onContentHasDelete();

  }

  abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

    protected AbPresenter(Context context) {
      super(context);
    }

    //圈子详情页
    public abstract void getCircleDetailData(Map<String, String> param);

    //获取跟跟评论
    public abstract void getComment(Map<String, String> param);

    //添加跟跟评论
    public abstract void commentReply(Map<String, Object> param);

    //添加跟跟评论
    public abstract void replyThread(Map<String, Object> param);

    //获取相关帖子
    public abstract void getRelatedThreadList(Map<String, Object> param);

  }

}
