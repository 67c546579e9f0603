/*
 * Defines the MVP contract for the main auto-reply list. The view asks the presenter to load
 * replies with a map of request fields, or to save a new order as a JSONArray. Each outcome
 * arrives on IView as an onOk callback with the response, or as an onNotOk callback with the
 * server's error text.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.AutoReplyBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import com.alibaba.fastjson.JSONArray;

import java.util.HashMap;
import java.util.List;

public interface AutoReplyMainContacts {

  interface IView extends BaseMvp.BaseView {
    void onOkSortAutoReply();
    void onNotOkSortAutoReply(String errorMsg);
    void onOkGetAutoReplyList(BaseResponse<List<AutoReplyBean>> baseResponse);
    void onNotOkGetAutoReplyList(String errorMsg);
  }

  abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

    protected AbPresenter(Context mContext) {
      super(mContext);
    }

    public abstract void sortAutoReply(JSONArray jsonArray);

    public abstract void getAutoReplyList(HashMap<String, Object> map);
  }
}
