/*
 * Backs the real-name verification screen: it shrinks a chosen image into a new JPEG file, submits
 * the verification fields, and uploads card images. compressReSave decodes the source file,
 * re-encodes it at falling JPEG quality until it fits the size limit, then writes the bytes to a
 * fresh path from createCameraFile. The two network methods pass their request to startHttpTask
 * with a callback. That callback does nothing once mView is null; otherwise it sends server
 * success, server rejection and transport failure to separate view methods.
 */
package cn.net.vellazo.world.module.circle.mvp;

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

public class RealnameVerifyPresenter extends RealnameVerifyContacts.AbPresenter {

    /**
     * Kept so compressReSave can pass it to createCameraFile, which needs it for the
     * internal-storage fallback.
     */
    private Context context;

    public RealnameVerifyPresenter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public String compressReSave(String url) {
        Bitmap bitmap = BitmapFactory.decodeFile(url);
        if (bitmap == null) {
            // An unreadable or missing file returns the empty string, while a failed write further
            // down returns null, so callers must check both.
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        int options = 90;
        // The size test uses whole kilobytes, so anything under 301*1024 bytes passes. Quality
        // steps 90, 80 … 20, 10. After the pass at 10, options becomes 5 and the loop breaks, so
        // an image still over the limit at quality 10 is kept as is.
        while (baos.toByteArray().length / 1024 > 300) {
            // The stream is cleared before each pass so it holds only the latest encoding rather
            // than every attempt appended together.
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

            if (options > 10) {
                options = options - 10;
            } else {
                options = options - 5;
            }
            if (options == 5) {
                break;
            }
        }

        // If createCameraFile returned the empty string, opening the stream below throws, the
        // catch sets imgUrl to null, and that null is what the caller gets.
        String imgUrl = createCameraFile(context);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imgUrl);
            fos.write(baos.toByteArray());
            fos.close();
        } catch (Exception e) {
            imgUrl = null;
            e.printStackTrace();
        } finally {
            // The close here covers the case where write threw before the close in the try block
            // ran.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return imgUrl;
    }

    /**
     * 得到相机拍照后保存图片的路径
     */
    private String createCameraFile(Context context) {
        File file;

        // Uses a cameraPic folder on external storage when it is mounted, and otherwise a
        // cameraPic folder under the app's internal files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "cameraPic");
        } else {
            file = new File(context.getFilesDir().getPath() + File.separator + "cameraPic");
        }

        if (!file.exists()) {
            file.mkdir();
        }

        // The name is the current time in milliseconds, so two calls within the same millisecond
        // produce the same path.
        String fileName = System.currentTimeMillis() + ".jpg";

        File f = new File(file, fileName);
        String imgUrl;

        try {
            // An existing file at that path is deleted and a missing one is created empty; either
            // way the caller's FileOutputStream writes the content.
            if (f.exists()) {
                f.delete();
            } else {
                f.createNewFile();
            }
            imgUrl = f.getAbsolutePath();
        } catch (IOException e) {
            imgUrl = "";
            e.printStackTrace();
        }
        return imgUrl;
    }

    @Override
    public void commitRealnameInfo(Map<String, Object> objectJson) {
        // The map is turned into a request body by RequestBodyUtils and sent through the service
        // from createApiRequestServiceLogin.
        startHttpTask(createApiRequestServiceLogin().commitRealnameInfo
                (RequestBodyUtils.getInstance().getRequestObjBody(objectJson)), new ServerResponseCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {

                // The response can arrive after the view has been detached, so a null mView
                // discards it.
                if (mView == null) {
                    return;
                }
                if (response.isSuccess()) {
                    mView.onOkCommitRealnameInfo();
                } else {
                    // On rejection the server's message comes from getErrorMsg.
                    mView.onNotOkCommitRealnameInfo(response.getErrorMsg());
                }

            }

            @Override
            public void onFailure(String error) {
                if (mView == null) {
                    return;
                }
                mView.onError(error, true);
            }
        });
    }

    @Override
    public void uploadCardImage(List<MultipartBody.Part> part, Map<String, String> map, int position) {
        // position is not sent to the server; it is handed back unchanged with a successful
        // response so the view can tie the result to the slot it came from.
        startHttpTask(createApiRequestServiceLoginImTen().upload(part, map),
                new ServerResponseCallBack<BaseResponse<UploadBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UploadBean> response) {

                        if (mView == null) {
                            return;
                        }
                        if (response.isSuccess()) {
                            mView.onOkUploadCard(response, position);
                        } else {
                            mView.onNotOkUploadCard(response.getErrorMsg());
                        }

                    }

                    @Override
                    public void onFailure(String error) {
                        if (mView == null) {
                            return;
                        }
                        mView.onError(error, true);
                    }
                });
    }
}
