/*
 * Contract for the photo-and-text post detail screen. Its callbacks match the circle detail
 * contract, but its view is not generic and each comment failure carries a message. The presenter
 * declares requests for the post, its replies, adding a comment or reply, and related threads.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostBean;
import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface PhotoTextDetailContacts {

  interface IView extends BaseMvp.BaseView {

    void getDetailInfoSuccess(BaseResponse<PostBean> postBean);

    void getDetailInfoFailure(String errorMsg);

    void onGetReplySuccess(BaseResponse<List<ReplyCircleDetailBean>> response);

    void onGetReplyFailure(String errorMsg);

    void onSuccessComment(ReplyCircleDetailBean response);

    /**
     * Unlike ICircleDetail's onFailureComment, this one carries the error message.
     */
    void onFailureComment(String errorMsg);

    void onSuccessReply(ReplyCircleDetailBean response);

    void onFailureReply(String errorMsg);

    void onFailureGetRelatedThread(String errorMsg);

    void onSuccessGetRelatedThread(BaseResponse<List<PostBean.RelatedThreadListBean>> response);

    void onContentHasDelete();

  }

  abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

    protected AbPresenter(Context context) {
      super(context);
    }

    /**
     * This request and getReply are package-private, while the three below are public.
     */
    abstract void getPhotoTextDetailInfo(Map<String, String> param);

    abstract void getReply(Map<String, Object> param);

    //添加跟跟评论
    public abstract void commentReply(Map<String, Object> param);

    //添加跟跟评论
    public abstract void replyThread(Map<String, Object> param);

    //获取相关帖子
    public abstract void getRelatedThreadList(Map<String, Object> param);
  }
}
