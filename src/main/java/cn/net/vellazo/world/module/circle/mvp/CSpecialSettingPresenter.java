/*
 * Handles card changes, logo uploads and image compression for the special-setting screen.
 * changeCard posts the map as a request body and reports the result through onOkSubmit or
 * onNotOkSubmit. uploadLogo sends multipart parts and returns the whole upload response. Both
 * callbacks skip a null view and send transport failures to onError. compressReSave shrinks an
 * image file as JPEG and writes it to a new file made by createCameraFile.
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

public class CSpecialSettingPresenter extends CSpecialSettingContacts.AbPresenter {
    /**
     * Used only by createCameraFile, to pick the internal files directory when external storage is
     * not mounted.
     */
    private Context context;
    public CSpecialSettingPresenter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public void changeCard(Map<String, Object> map) {
        startHttpTask(createApiRequestServiceLogin()
                .changeCircleCard(RequestBodyUtils.getInstance()
                        .getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (null != mView){
                    if (response.isSuccess()){
                        mView.onOkSubmit();
                    }else {
                        mView.onNotOkSubmit(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView)
                mView.onError(msg, true);
            }
        });
    }

    @Override
    public void uploadLogo(List<MultipartBody.Part> parts, Map<String, String> map) {
        // Uploads go through createApiRequestServiceLoginImTen instead of the service changeCard
        // uses, and the parts and fields are passed on as given.
        startHttpTask(createApiRequestServiceLoginImTen().upload(
                parts, map), new ServerResponseCallBack<BaseResponse<UploadBean>>() {
            @Override
            public void onSuccess(BaseResponse<UploadBean> response) {
                if (null != mView){
                    if (response.isSuccess()){
                        // The full response is handed over so the view can read the UploadBean
                        // result.
                        mView.onOkUploadLogo(response);
                    }else {
                        mView.onNotOkUploadLogo(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != mView)
                mView.onError(msg, true);
            }
        });
    }

    @Override
    public String compressReSave(String imgSrc) {
        // 压缩图片
        int quality = 90;
        Bitmap bitmap = BitmapFactory.decodeFile(imgSrc);
        // An image that cannot be decoded gives an empty string. A failed write below gives null
        // instead, so callers must handle both.
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The size is checked in whole kilobytes: 308,224 bytes (301 KB) enters the loop, while
        // 307,199 bytes gives 299 and is kept at quality 100. Quality steps through 90, 80, down
        // to 10. After compressing at 10, quality drops to 5 and the loop breaks, so there are at
        // most nine retries and the result can still be over 300 KB.
        while (baos.toByteArray().length / 1024 > 300) {
            // Without this reset each pass would add its bytes to the previous output instead of
            // replacing it.
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            if (quality > 10) {
                quality -= 10;
            } else {
                quality -= 5;
            }
            if (quality == 5) {
                break;
            }
        }

        // 重新保存
        String restSaveSrc = createCameraFile(context);
        FileOutputStream fos = null;
        try {
            // An empty path from createCameraFile makes this constructor throw, and that ends in
            // the null return below.
            fos = new FileOutputStream(restSaveSrc);
            fos.write(baos.toByteArray());
            fos.close();
            return restSaveSrc;
        } catch (Exception e) {
            e.printStackTrace();
            // The stream is closed here only if it was opened before the failure.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 获取相机保存文件
     */
    private String createCameraFile(Context context) {
        File outDir;
        // Both branches use a cameraPic subfolder: external storage when it is mounted, otherwise
        // the app's files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            outDir = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "cameraPic");
        } else {
            outDir = new File(context.getFilesDir().getPath() + File.separator + "cameraPic");
        }

        if (!outDir.exists()) {
            outDir.mkdir();
        }
        // The name is the current time in milliseconds, so two calls in the same millisecond get
        // the same path.
        String fileName = System.currentTimeMillis() + ".png";;
        File cameraFile = new File(outDir, fileName);
        try {
            // If the file already exists it is deleted rather than created; the path is returned
            // either way and the FileOutputStream in compressReSave recreates it.
            if (cameraFile.exists()) {
                cameraFile.delete();
            } else {
                cameraFile.createNewFile();
            }
            return cameraFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // An empty string signals that the file could not be created.
            return "";
        }
    }
}
