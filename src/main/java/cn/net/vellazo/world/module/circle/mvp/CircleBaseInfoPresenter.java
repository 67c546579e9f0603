/*
 * Backs the screen that edits a circle's base info. It uploads a logo or cover, loads the data
 * used for editing, and saves changes, each through startHttpTask. A success reply goes to the
 * view's ok callback, a rejected reply goes to its not-ok callback, and a transport failure goes
 * to onError. Every callback is skipped when mView is null. Before an upload, compressReSave can
 * shrink a picked image to roughly 300 KB of JPEG and write it to a new timestamped file, then
 * return that path. Two small helpers turn a background id into a list index and a join type code
 * into a label.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CEBaseinfoBean;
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

public class CircleBaseInfoPresenter extends CircleBaseInfoContacts.AbPresenter {

    /**
     * Kept so compressReSave can pass it to createCameraFile, which needs it for the fallback
     * app-private directory.
     */
    private Context context;

    public CircleBaseInfoPresenter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 在背景色列表中查找所选背景色，找不到时返回 0
     *
     * @param bgcolors 背景色列表
     * @param bgId     所选背景色 id
     */
    public int findIndexInBgColorList(List<CEBaseinfoBean.ListBean> bgcolors, int bgId) {
        // Linear scan in which the first matching id wins, so duplicate ids resolve to the lowest
        // index. An empty list or no match returns 0, which cannot be told apart from a real match
        // on the first entry.
        for (int i = 0; i < bgcolors.size(); i++) {
            if (bgcolors.get(i).getId() == bgId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 上传圈子logo
     */
    @Override
    public void uploadLogo(List<MultipartBody.Part> body, Map<String, String> fileInfo) {
        // Logo and cover go to the same upload endpoint with the same arguments. Only the view
        // callbacks differ, and they are how the view learns which image the result belongs to.
        startHttpTask(this.createApiRequestServiceLoginImTen().upload(body, fileInfo), new ServerResponseCallBack<BaseResponse<UploadBean>>() {
            @Override
            public void onSuccess(BaseResponse<UploadBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkUploadLogo(response);
                    } else {
                        mView.onNotOkUploadLogo(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                if (mView != null) mView.onError(e, true);
            }
        });
    }

    /**
     * 上传圈子cover
     */
    @Override
    public void uploadCover(List<MultipartBody.Part> body, Map<String, String> fileInfo) {
        startHttpTask(this.createApiRequestServiceLoginImTen().upload(body, fileInfo), new ServerResponseCallBack<BaseResponse<UploadBean>>() {
            @Override
            public void onSuccess(BaseResponse<UploadBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkUploadCover(response);
                    } else {
                        mView.onNotOkUploadCover(response.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                if (mView != null) mView.onError(e, true);
            }
        });
    }

    /**
     * 压缩后重新保存图片到本地
     */
    @Override
    public String compressReSave(String filePath) {
        // decodeFile gives null for a missing or undecodable file, and the method then returns "".
        // A write failure further down returns null instead, so callers must handle both.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) return "";
        //压缩图片
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The quality-100 pass only measures size. The size check divides bytes by 1024 with
        // integer division, so up to 307199 bytes counts as 300 KB and is written as is.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int quality = 90;
        // Trace: it tries quality 90, 80, and so on down to 20, then 10. After the quality-10
        // attempt, quality becomes 5 and the loop breaks. Whatever quality 10 produced is kept
        // even if it is still over 300 KB.
        while (baos.toByteArray().length / 1024 > 300) {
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

        // The JPEG bytes are written to a fresh path from createCameraFile. Any exception while
        // writing makes the method return null.
        String cameraFilePath = createCameraFile(context);
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(cameraFilePath);
            fos.write(baos.toByteArray());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            cameraFilePath = null;

        } finally {
            // Also runs when write throws before the close inside try, so the stream is not left
            // open on that path.
            if (null != fos) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return cameraFilePath;
    }

    /**
     * 创建照片文件
     */
    private String createCameraFile(Context context) {
        // Uses the external storage root when it is mounted, otherwise the app's own files
        // directory, with a cameraPic subfolder in both cases. The result of mkdir is not checked.
        String file = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ?
                Environment.getExternalStorageDirectory().getPath() + File.separator + "cameraPic" :
                context.getFilesDir().getPath() + File.separator + "cameraPic";
        File outputImage = new File(file);
        if (!outputImage.exists()) {
            outputImage.mkdir();
        }

        // The name comes from the current time in milliseconds, so two calls in the same
        // millisecond get the same path. If that file already exists it is deleted here, and the
        // caller's FileOutputStream creates it again.
        File pic = new File(outputImage, System.currentTimeMillis() + ".png");
        String fileName = "";
        try {
            if (pic.exists()) {
                pic.delete();
            } else {
                pic.createNewFile();
            }
            // Reached only when delete or create did not throw. After an IOException the method
            // returns "".
            fileName = pic.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileName;
    }

    /**
     * 获取编辑用的基础信息
     */
    @Override
    public void getEditBaseInfo(Map<String, Object> map) {
        // On both success and failure the whole response goes to the BaseView refresh callbacks,
        // so the view reads the payload or the error from it directly.
        startHttpTask(createApiRequestServiceLogin().getCircleEditBaseInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<CEBaseinfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<CEBaseinfoBean> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onRefreshSuccess(response);
                    } else {
                        mView.onRefreshFail(response);
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                if (mView != null) mView.onError(e, true);
            }
        });
    }

    /**
     * 修改圈子基础信息
     */
    @Override
    public void updateCircleInfo(Map<String, Object> map) {
        startHttpTask(this.createApiRequestServiceLogin().updateCircleInfo(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkUpdateCircleInfo();
                    } else {
                        // Here the failure text comes from the status reason rather than from
                        // getErrorMsg as in the upload methods.
                        mView.onNotOkUpdateCircleInfo(response.getStatus().getStatusReason());
                    }
                }

            }

            @Override
            public void onFailure(String e) {
                if (mView != null) {
                    mView.onError(e, true);
                }
            }
        });
    }

    @Override
    public void getCache() {

    }

    /**
     * Only codes 4, 1 and 2 have their own labels. Every other value, including 0 and 3, falls to
     * the label meaning anyone may join. The strings are shown directly to the user.
     */
    public String getJoinTypeString(int joinType) {
        String type;
        switch (joinType) {
            case 4:
                type = "入圈审核需要填写验证信息";
                break;
            case 1:
                type = "需要身份认证";
                break;
            case 2:
                type = "不允许任何人加入";
                break;
            default:
                type = "允许任何人加入";
                break;
        }
        return type;
    }

}
