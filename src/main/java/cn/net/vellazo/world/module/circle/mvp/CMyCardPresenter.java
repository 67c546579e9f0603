/*
 * Implements the circle card presenter in three independent steps: compress local images with
 * Luban, upload multipart parts, and commit the card map. Compression runs as an RxJava observable
 * that this class subscribes to directly, while the two network calls go through startHttpTask.
 * Results reach the view only while mView is set.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.shaohui.advancedluban.Luban;

import okhttp3.MultipartBody;

public class CMyCardPresenter extends CMyCardContacts.AbPresenter {

  private Context context;

  public CMyCardPresenter(Context context) {
    super(context);
    this.context = context;
  }

  @Override
  public void compress(List<String> paths,String targetPath) {
    // Each path string becomes a File in input order; the paths are not checked for existence
    // here.
    List<File> fileList = new ArrayList<>();
    fileList.clear();
    for (String path : paths) {
      fileList.add(new File(path));
    }
    // Luban writes the compressed images into the targetPath directory with a max size of 200 and
    // its custom gear, then emits all results together as one list.
    Luban.compress(fileList, new File(targetPath))
        .setMaxSize(200)
        .putGear(Luban.CUSTOM_GEAR)
        .asListObservable()
        .subscribe(new Observer<List<File>>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(List<File> list) {
            for (File file : list) {
              LogUtils.i("图片地址====>>>" + file.getAbsolutePath());
            }
            if (mView != null) {
              mView.onSuccessCompre(list);
            }
          }

          // A failed compression is logged and reported to the view through onError.
          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            LogUtils.e(e);
            if (mView != null) {
              mView.onError(e.getMessage(), true);
            }
          }

          @Override
          public void onComplete() {

          }
        });
  }

  @Override
  public void uploadLogo(List<MultipartBody.Part> list,Map<String, String> queryMap) {
    // The upload goes through createApiRequestServiceLoginImTen rather than the
    // createApiRequestServiceLogin used by commitMyCard; the parts and queryMap are passed through
    // unchanged.
    startHttpTask(createApiRequestServiceLoginImTen().upload(list,queryMap),
        new ServerResponseCallBack<BaseResponse<UploadBean>>() {

          @Override
          public void onSuccess(BaseResponse<UploadBean> baseResponse) {
            if (mView != null) {
              if (baseResponse.isSuccess()) {
                mView.onOkUploadLogo(baseResponse);
              } else {
                mView.onNotOkUploadLogo(baseResponse.getErrorMsg());
              }
            }
          }
          @Override
          public void onFailure(String err) {
            if (mView != null) {
              mView.onError(err,true);
            }
          }
        });
  }

  @Override
  public void commitMyCard(Map<String, Object> map) {
    startHttpTask(createApiRequestServiceLogin().changeCircleCard(
        RequestBodyUtils.getInstance().getRequestObjBody(map)),
        new ServerResponseCallBack<BaseResponse>() {
          @Override
          public void onSuccess(BaseResponse baseResponse) {
            if (mView != null) {
              if (baseResponse.isSuccess()) {
                mView.onOkCommitMyCard();
              } else {
                // A failed commit is reported through onRefreshFail with the whole response, not
                // through onNotOkCommitMyCard.
                mView.onRefreshFail(baseResponse);
              }
            }
          }

          @Override
          public void onFailure(String err) {
            if (mView != null) {
              mView.onError(err,true);
            }
          }
        });

  }
}
