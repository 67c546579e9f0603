/*
 * Defines the MVP contract for editing a circle card. Its three operations are compressing local
 * images, uploading them as multipart parts with query parameters, and submitting the card fields
 * as a map. Compression reports the resulting files through onSuccessCompre, and the two network
 * calls report through onOk or onNotOk callbacks on IView.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface CMyCardContacts {

  interface IView extends BaseMvp.BaseView {

    void onOkUploadLogo(BaseResponse<UploadBean> baseResponse);

    void onNotOkUploadLogo(String err);

    void onOkCommitMyCard();

    void onNotOkCommitMyCard(String err);

    void onSuccessCompre(List<File> file);
  }

  abstract class AbPresenter extends BaseMvp.RxPresenter<IView> {

    protected AbPresenter(Context mContext) {
      super(mContext);
    }

    public abstract void uploadLogo(List<MultipartBody.Part> list,Map<String, String> queryMap);

    public abstract void commitMyCard(Map<String, Object> map);

    public abstract void compress(List<String> paths,String targetPath);
  }
}
