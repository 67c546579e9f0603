/*
 * Pairs the picture detail view callbacks with an abstract presenter that posts a comment. The
 * presenter reports back through onCommentSuccess with the reply data, or through onCommentFailure
 * with a message.
 */
package cn.net.vellazo.world.module.detail.mvp;

import android.content.Context;

import cn.net.vellazo.world.bean.ReplyCircleDetailBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.Map;

public interface PictureDetailContacts {
  interface IView extends BaseMvp.BaseView {
    void onCommentSuccess(ReplyCircleDetailBean detailBean);
    void onCommentFailure(String msg);
  }

  abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {
    protected AbPresenter(Context context) {
      super(context);
    }
    /**
     * Package-private and abstract, so code outside this package must call it through the concrete
     * presenter type, whose override is public.
     */
    abstract void comment(Map<String, Object> params);

  }
}
