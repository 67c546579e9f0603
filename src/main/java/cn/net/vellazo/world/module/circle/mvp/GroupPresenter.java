/*
 * Backs the group create and edit screens: it fetches default covers, creates or updates a group,
 * uploads a logo and looks up a league id. Each request goes through startHttpTask, and the answer
 * is routed to the view's onOk, onNotOk or onError callback. Before a logo upload, compressReSave
 * can re-encode a picture as JPEG near 300 KB. It writes the result to a new file made by
 * createCameraFile and returns that path so the caller can build the multipart parts.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.GroupCoverBean;
import cn.net.vellazo.world.bean.GroupIdBean;
import cn.net.vellazo.world.bean.LeagureBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class GroupPresenter extends GroupContacts.AbPresenter {

  /**
   * Kept so compressReSave can pass it to createCameraFile, which needs it to reach the app files
   * directory when external storage is not mounted.
   */
  private Context context;

  public GroupPresenter(Context context) {
    super(context);
    this.context = context;
  }

  @Override
  public void getDefaultCovers(HashMap<String, Object> requestMap) {
    // RequestBodyUtils turns the map into the request body; a response that passes isSuccess
    // delivers the cover list, any other response delivers the server's error message.
    startHttpTask(createApiRequestServiceLogin().getDefaultCovers(
        RequestBodyUtils.getInstance().getRequestObjBody(requestMap)),
        new ServerResponseCallBack<BaseResponse<List<GroupCoverBean>>>() {
          @Override
          public void onSuccess(BaseResponse<List<GroupCoverBean>> response) {
            // Results are dropped while mView is null, so no view callback runs without an
            // attached view; every callback in this class repeats this guard.
            if (mView == null) {
              return;
            }
            if (response.isSuccess()) {
              mView.onOkGetDefaultCovers(response.getResult());
            } else {
              mView.onNotOkGetDefaultCovers(response.getErrorMsg());
            }
          }

          @Override
          public void onFailure(String errorMsg) {
            if (mView == null) {
              return;
            }
            // Transport failures, as opposed to server refusals, go to the shared onError with
            // true as its second argument, the same in every request here.
            mView.onError(errorMsg, true);
          }
        });
  }

  @Override
  public void createGroup(Map<String, Object> jsonMap) {
    startHttpTask(createApiRequestServiceLogin().createGroup(
        RequestBodyUtils.getInstance().getRequestObjBody(jsonMap)),
        new ServerResponseCallBack<BaseResponse<GroupIdBean>>() {
          @Override
          public void onSuccess(BaseResponse<GroupIdBean> response) {
            if (mView == null) {
              return;
            }
            if (response.isSuccess()) {
              // The created group's id arrives as a GroupIdBean, which the view can use for later
              // calls.
              mView.onOkCreateGroup(response.getResult());
            } else {
              mView.onNotOkCreateGroup(response.getErrorMsg());
            }
          }

          @Override
          public void onFailure(String errorMsg) {
            if (mView == null) {
              return;
            }
            mView.onError(errorMsg, true);
          }
        });
  }

  @Override
  public void updateGroup(Map<String, Object> jsonMap) {
    startHttpTask(createApiRequestServiceLogin().updateGroup(RequestBodyUtils.getInstance().getRequestObjBody(jsonMap)),
        new ServerResponseCallBack<BaseResponse>() {
          @Override
          public void onSuccess(BaseResponse response) {
            if (mView == null) {
              return;
            }
            if (response.isSuccess()) {
              mView.onOkUpdateGroup();
            } else {
              mView.onNotOkUpdateGroup(response.getErrorMsg());
            }
          }

          @Override
          public void onFailure(String errorMsg) {
            if (mView == null) {
              return;
            }
            mView.onError(errorMsg, true);
          }
        });
  }

  @Override
  public String compressReSave(String path) {
    // There are three outcomes: "" when the file cannot be decoded into a bitmap, null when
    // writing the new file fails, and the new file's path on success.
    Bitmap bm = BitmapFactory.decodeFile(path);
    if (bm != null) {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      // The first pass at quality 100 sets the baseline, and the loop below runs only if that
      // output is over 300 KB.
      bm.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
      int options = 90;
      // Integer division means the loop needs at least 301 KB. For example, 307,200 bytes gives
      // 300 and stops the loop. Quality steps 90, 80 … 20, 10. After the pass at 10, options drops
      // to 5 and the loop breaks, so 10 is the lowest quality tried whatever the size.
      while ((byteArrayOutputStream.toByteArray().length / 1024) > 300) {
        byteArrayOutputStream.reset();
        bm.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
        if (options > 10) {
          options -= 10;
        } else {
          options -= 5;
        }
        if (options == 5) {
          break;
        }
      }
      // The compressed bytes always go to a fresh file, and the file at path is left unchanged.
      String newPath = createCameraFile(context);
      FileOutputStream fos = null;
      try {
        try {
          // If createCameraFile returned an empty path, opening it throws here and the catch below
          // returns null.
          fos = new FileOutputStream(newPath);
          fos.write(byteArrayOutputStream.toByteArray());
          fos.close();
          if (fos != null) {
            try {
              fos.close();
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
          return newPath;
        } catch (Exception writeException) {
          writeException.printStackTrace();
          if (fos != null) {
            try {
              fos.close();
            } catch (Exception closeException) {
              closeException.printStackTrace();
            }
          }
          return null;
        }
      } finally {
        if (fos != null) {
          try {
            fos.close();
          } catch (Exception closeException) {
            closeException.printStackTrace();
          }
        }
      }
    } else {
      return "";
    }
  }

  @Override
  public void uploadLogo(List<MultipartBody.Part> files, Map<String, String> maps) {
    // The multipart parts and the string fields go straight to upload on a separate request
    // service, with no JSON body conversion.
    startHttpTask(createApiRequestServiceLoginImTen().upload(files, maps),
        new ServerResponseCallBack<BaseResponse<UploadBean>>() {
          @Override
          public void onSuccess(BaseResponse<UploadBean> response) {
            if (mView == null) {
              return;
            }
            if (response.isSuccess()) {
              mView.onOkUploadLogo(response.getResult());
            } else {
              mView.onNotOkUploadLogo(response.getErrorMsg());
            }
          }

          @Override
          public void onFailure(String errorMsg) {
            if (mView == null) {
              return;
            }
            mView.onError(errorMsg, true);
          }
        });
  }

  @Override
  public void getLeagureId(Map<String, Object> map) {
    startHttpTask(
        createApiRequestServiceLogin().getLeagureId(RequestBodyUtils.getInstance().getRequestObjBody(map)),
        new ServerResponseCallBack<BaseResponse<LeagureBean>>() {
          @Override
          public void onSuccess(BaseResponse<LeagureBean> response) {
            if (mView == null) {
              return;
            }
            if (response.isSuccess()) {
              mView.onOkGetLeagureId(response.getResult());
            } else {
              // A server refusal is reported through the same view callback that createGroup uses
              // for its refusal.
              mView.onNotOkCreateGroup(response.getErrorMsg());
            }
          }

          @Override
          public void onFailure(String errorMsg) {
            if (mView == null) {
              return;
            }
            mView.onError(errorMsg, true);
          }
        });
  }

  //抽取方法 返回最终的文件路径  创建一个文件
  private String createCameraFile(Context context) {
    //外置
    File dir = null;
    // "mounted" is the value of Environment.MEDIA_MOUNTED; only then is the external storage root
    // used, otherwise the app files directory is used.
    if ("mounted".equals(Environment.getExternalStorageState())) {
      dir = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "cameraPic");
    } else {
      //内置
      dir = new File(context.getFilesDir().getPath() + File.separator + "cameraPic");
    }
    if (!dir.exists()) {
      // mkdir creates only the last directory level, and its result is not checked.
      dir.mkdir();
    }
    // The name comes from the current time in milliseconds, so two calls in the same millisecond
    // get the same file.
    File file = new File(dir, System.currentTimeMillis() + ".png");
    String path = "";
    try {
      // An existing file is deleted, and the later FileOutputStream creates it again; otherwise an
      // empty file is created now.
      if (file.exists()) {
        file.delete();
      } else {
        file.createNewFile();
      }
      path = file.getAbsolutePath();
    } catch (IOException e) {
      e.printStackTrace();
    }
    // Returns "" if createNewFile threw, otherwise the absolute path.
    return path;

  }

}
