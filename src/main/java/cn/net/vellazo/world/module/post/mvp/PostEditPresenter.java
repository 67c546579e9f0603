/*
 * Presenter for the post editor. It submits the edited post as multipart parts, compresses chosen
 * images, uploads a single file, fetches initial edit data and loads a key-to-value content-type
 * table from contentType.json. Each network call goes through the base presenter's startHttpTask
 * with a ServerResponseCallBack. A result reaches the view only while mView is non-null. The
 * server's isSuccess flag chooses between the success and fail view methods, while transport
 * failures go to onError or onErrorInit. The Context kept by the constructor is used only by
 * parseContentType.
 */
package cn.net.vellazo.world.module.post.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostEditBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.utils.GetJsonDataUtil;
import cn.net.vellazo.world.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.advancedluban.Luban;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class PostEditPresenter extends PostEditContacts.AbPresent {

  /**
   * Needed only by parseContentType, which reads contentType.json through it on a background
   * thread.
   */
  private Context context;

  public PostEditPresenter(Context context) {
    super(context);
    this.context = context;
  }

  @Override
  public void submitEdit(List<MultipartBody.Part> parts) {
    // Uses the createApiRequestUpload client. A false isSuccess means the server answered but
    // refused, so it goes to onRefreshFail, not onError.
    startHttpTask(createApiRequestUpload().submitEdit(parts),
        new ServerResponseCallBack<BaseResponse>() {
          @Override
          public void onSuccess(BaseResponse baseResponse) {
            if (mView != null) {
              if (baseResponse.isSuccess()) {
                mView.onRefreshSuccess(baseResponse);
              } else {
                mView.onRefreshFail(baseResponse);
              }
            }
          }

          @Override
          public void onFailure(String s) {
            // With no view attached the failure is dropped and nothing retries.
            if (mView != null) {
              mView.onError(s, true);
            }
          }
        });
  }

  @Override
  public void compress(List<String> paths, String outPath) {
    // Each path becomes a File without any existence check, and Luban gets them all as one batch
    // written under outPath.
    List<File> list = new ArrayList<>();
    list.clear();
    for (String p : paths) {
      list.add(new File(p));
    }
    // setMaxSize(300) and putGear(4) are passed straight to Luban, and onNext receives the
    // compressed files as one list. The Disposable from onSubscribe is not kept, so this work is
    // not cancelled when the view goes away.
    Luban.compress(list, new File(outPath)).setMaxSize(300).putGear(4)
        .asListObservable().subscribe(new Observer<List<File>>() {

      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(List<File> files) {

        for (File file : files) {
          LogUtils.i("path", "图片地址====>>>" + file.getAbsolutePath());
        }
        if (mView != null) {
          mView.onSuccessCompre(files);
        }
      }

      // Compression failures are logged and reported to the view, so a waiting UI gets a
      // callback.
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
  public void upload(MultipartBody.Part file, Map<String, String> filetype) {
    // Sends one file part together with the filetype map through the
    // createApiRequestServiceLoginImTen client. The view receives the whole response, whose
    // UploadBean holds the server's result.
    startHttpTask(createApiRequestServiceLoginImTen().upload(file, filetype),
        new ServerResponseCallBack<BaseResponse<UploadBean>>() {
          @Override
          public void onSuccess(BaseResponse<UploadBean> result) {
            if (mView != null) {
              if (result.isSuccess()) {
                mView.onSuccessUpload(result);
              } else {
                mView.onFailUpload(result);
              }
            }
          }

          @Override
          public void onFailure(String errorMsg) {
            if (mView != null) {
              mView.onError(errorMsg, true);
            }
          }
        });
  }

  @Override
  public void getPostInitData(Map<String, Object> map, String type) {
    // RequestBodyUtils wraps the map into the request body. The type value is not sent; it is only
    // handed back to the view with success or failure, so the view can tell which init request
    // answered.
    startHttpTask(
        createApiRequestServiceLogin().getPostInitData(
            RequestBodyUtils.getInstance().getRequestObjBody(map)),
        new ServerResponseCallBack<BaseResponse<PostEditBean>>() {
          @Override
          public void onSuccess(BaseResponse<PostEditBean> result) {
            if (mView != null) {
              if (result.isSuccess()) {
                mView.onSucceedInit(result, type);
              } else {
                mView.onFailInit(result, type);
              }
            }
          }

          @Override
          public void onFailure(String errorMsg) {
            if (mView != null) {
              mView.onErrorInit(errorMsg);
            }
          }
        });
  }


  @Override
  public void parseContentType() {
    // Reading and parsing run on an io scheduler thread and the map is delivered on the Android
    // main thread, so the view callback can touch widgets.
    Observable.create(new ObservableOnSubscribe<HashMap<String, String>>() {
      @Override
      public void subscribe(ObservableEmitter<HashMap<String, String>> e) throws Exception {
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String json = getJsonDataUtil.getJson(context, "contentType.json");
        JSONArray jsonArr = new JSONArray(json);
        HashMap<String, String> fileContentTypeMap = new HashMap<>();
        // Each array element is read as an object with key and value fields. A repeated key keeps
        // the last value: entries {key a, value x} then {key a, value y} leave a mapped to y.
        for (int i = 0; i < jsonArr.length(); i++) {
          JSONObject entry = jsonArr.optJSONObject(i);
          fileContentTypeMap.put(entry.optString("key"), entry.optString("value"));
        }
        // One map is emitted and the stream completes, so onNext runs at most once per call.
        e.onNext(fileContentTypeMap);
        e.onComplete();
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<HashMap<String, String>>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(HashMap<String, String> fileContentTypeMap) {
            if (mView != null) {
              mView.showFileContentTypeMap(fileContentTypeMap);
            }

          }

          @Override
          public void onError(Throwable e) {
            // Read or parse failures are only printed. The view is not told, so
            // showFileContentTypeMap simply never runs.
            e.printStackTrace();
          }

          @Override
          public void onComplete() {

          }
        });
  }


}
