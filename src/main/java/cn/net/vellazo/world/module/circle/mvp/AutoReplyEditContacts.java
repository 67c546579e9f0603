/*
 * Defines the MVP contract for editing auto replies. The screen asks the presenter to reorder
 * replies, load the list, save one entry, delete one entry, or join keywords into a string. Each
 * network request reports back through a matching onOk or onNotOk callback on IView. The two
 * map-based calls take a HashMap of request fields, and sorting takes a fastjson JSONArray.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.AutoReplyBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import com.alibaba.fastjson.JSONArray;

import java.util.HashMap;
import java.util.List;

public interface AutoReplyEditContacts {

  interface IView extends BaseMvp.BaseView {

    void onOkSortAutoReply();

    void onNotOkSortAutoReply(String errorMsg);

    void onOkGetUserGuideList(BaseResponse<List<AutoReplyBean>> baseResponse);

    void onNotOkUserGuideList(String errorMsg);

    /**
     * The boolean is handed back unchanged from saveItem, so the view can tell which user action
     * caused this save; result is the Integer that the server returns.
     */
    void onOkSaveItem(Integer result,boolean isClickSubmitBtn);

    void onNotOkSaveItem(String errorMsg);

    void onOkDelItem();

    void onNotOkDelItem(String errorMsg);
  }

  abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

    protected AbPresenter(Context mContext) {
      super(mContext);
    }
    public abstract void sortAutoReply(JSONArray jsonArray);
    public abstract void getUserGuideList(HashMap<String, Object> map);
    public abstract void saveItem(boolean isClickSaveBtn,HashMap<String, Object> map);
    public abstract void delItem(HashMap<String, Object> map);
    public abstract String getFinalKeywordsStr(List<String> keywordStrList);
  }
}
