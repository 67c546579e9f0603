/*
 * Sends circle card changes and logo uploads to the server, and shrinks a local image to a JPEG of
 * roughly 300 KB or less before saving it to a new file. Both network calls go through
 * startHttpTask with a callback that checks mView for null first, because the view may have
 * detached before the response arrives. In both callbacks a server-side success flag picks between
 * the view's ok and not-ok methods, and transport failures go to onError. compressReSave gets its
 * output path from createCameraFile and returns that path to the caller.
 */
package cn.net.vellazo.world.module.circle.dialog.mvp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class UpdateCircleUserInfoPresenter extends UpdateCircleUserInfoContacts.AbPresenter {

    /**
     * Kept so compressReSave can pass it to createCameraFile, which may fall back to the app's
     * internal files directory.
     */
    private Context context;

    public UpdateCircleUserInfoPresenter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void updateCircleUserInfo(Map<String, Object> map) {

    }

    @Override
    public void changeCard(Map<String, Object> map) {
        // The map is turned into a request body by RequestBodyUtils; the view learns the outcome
        // only through onOkSubmit, onNotOkSubmit or onError.
        startHttpTask(createApiRequestServiceLogin().changeCircleCard(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (mView != null) {
                    if (baseResponse.isSuccess()) {
                        mView.onOkSubmit();
                    } else {
                        mView.onNotOkSubmit(baseResponse.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });

    }

    @Override
    public void uploadLogo(List<MultipartBody.Part> part, Map<String, String> map) {
        startHttpTask(createApiRequestServiceLoginImTen().upload(part, map), new ServerResponseCallBack<BaseResponse<UploadBean>>() {
            @Override
            public void onSuccess(BaseResponse<UploadBean> uploadBeanBaseResponse) {
                if (mView != null) {
                    if (uploadBeanBaseResponse.isSuccess()) {
                        // The whole response is handed over, so the view reads the uploaded result
                        // from it itself.
                        mView.onOkUploadLogo(uploadBeanBaseResponse);
                    } else {
                        mView.onNotOkUploadLogo(uploadBeanBaseResponse.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.onError(msg, true);
                }
            }
        });
    }

    @Override
    public String compressReSave(String bitmapString) {
        Bitmap compressMap = BitmapFactory.decodeFile(bitmapString);
        // decodeFile yields null when the path cannot be read or decoded as an image, so an empty
        // string signals that nothing was saved.
        if (compressMap == null) {
            return "";
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int options = 100;
        // A first pass at full quality; if this is already 300 KB or less, the loop below never
        // runs.
        compressMap.compress(Bitmap.CompressFormat.JPEG, options, bos);
        options = 90;
        // Integer division means a 307,400-byte image counts as 300 KB and stops the loop.
        // Qualities tried in the loop are 90, 80, …, 20, then 10; after the pass at 10 the value
        // drops to 5 and the loop breaks, so 10 is the lowest quality written even if the size is
        // still above 300 KB.
        while (bos.toByteArray().length / 1024 > 300) {// 大于300KB的 继续压
            bos.reset();
            compressMap.compress(Bitmap.CompressFormat.JPEG, options, bos);
            if (options > 10) {
                options -= 10;
            } else {
                options -= 5;
            }
            if (options == 5) {
                break;
            }
        }
        //保存到文件
        String fileName = createCameraFile(context);
        FileOutputStream fos = null;
        try {
            // If createCameraFile failed and returned an empty string, opening the stream throws,
            // the exception is caught, and the method returns null.
            fos = new FileOutputStream(fileName);
            fos.write(bos.toByteArray());
            fos.close();
            return fileName;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 在 cameraPic 目录下创建图片文件
     *
     * @param context context
     * @return 文件绝对路径，失败时为空字符串
     */
    private String createCameraFile(Context context) {
        File file;
        // Uses the shared external storage root when it is mounted, otherwise the app's private
        // files directory; both get a cameraPic subfolder.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "cameraPic");
        } else {
            file = new File(context.getFilesDir().getPath() + File.separator + "cameraPic");
        }
        if (!file.exists()) {
            // mkdir creates only the last path segment, which is enough here because both parent
            // directories already exist.
            file.mkdir();
        }
        // The name is the current time in milliseconds, so two calls in the same millisecond map
        // to the same file.
        File picture = new File(file, System.currentTimeMillis() + ".png");
        try {
            // Either way only the path is returned; the caller's FileOutputStream creates or
            // overwrites the file when it writes.
            if (picture.exists()) {
                picture.delete();
            } else {
                picture.createNewFile();
            }
            return picture.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
