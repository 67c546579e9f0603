/*
 * Contract for the reply-list screen. The view receives first-page and next-page results, whether
 * they succeed or fail, plus a cached list. The presenter offers a refresh, a load-more and a
 * cache load that feed those callbacks.
 */
package cn.net.vellazo.world.module.mine.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleOtherPeppleFmReplyBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.util.List;
import java.util.Map;

public interface MineReplyContacts {
  interface IView extends BaseMvp.BaseView, BaseMvp.BaseLoadView {
    void onSuccessReply(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response);

    void onFailureReply(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response);

    void onSuccessReplyMore(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response);

    void onFailureReplyMore(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response);

    /**
     * Receives the reply list parsed from cached JSON instead of from a server response.
     */
    void setCache(List<CircleOtherPeppleFmReplyBean> replyDataFromCache);
  }

  abstract class AbPresenter extends BaseMvp.RxLoadPresenter<IView> {
    protected AbPresenter(Context mContext) {
      super(mContext);
    }

    public abstract void getReplyData(Map<String,String> paramsMap);

    public abstract void getReplyMoreData(Map<String,String> paramsMap);

    public abstract void setCache();
  }
}
