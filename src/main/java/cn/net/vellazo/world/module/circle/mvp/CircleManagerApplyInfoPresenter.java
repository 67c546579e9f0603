/*
 * Presenter for the circle application form. compressReSave shrinks an image file to about 300 KB
 * of JPEG data and writes it to a new timestamped file, whose path the caller can then send
 * through uploadLogo as multipart parts. postInfo and postApplyInfo send map-based request bodies
 * to two different endpoints. Both report server rejections with the status reason and route
 * transport failures to the same failure callback rather than to onError.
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

public class CircleManagerApplyInfoPresenter extends CircleManagerApplyInfoContacts.AbPresenter {

    /**
     * Kept so createCameraFile can fall back to the app's internal files directory.
     */
    private Context context;

    public CircleManagerApplyInfoPresenter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public String compressReSave(String filePath) {
        Bitmap image = BitmapFactory.decodeFile(filePath);
        // A file that can't be decoded returns an empty string, while a failed write further down
        // returns null.
        if (image == null)
            return "";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first pass at quality 100 measures whether any compression is needed at all.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        // Integer division means the loop runs while the data is 301 KB or more. The quality steps
        // 90, 80, …, 10; after the pass at 10 the value drops to 5 and the loop breaks. So quality
        // 10 is the lowest tried, and its output is kept even if it is still above the limit.
        while (baos.toByteArray().length / 1024 > 300) {  //循环判断如果压缩后图片是否大于300kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            if (options > 10) {
                options -= 10;
            } else {
                options -= 5;
            }
            if (options == 5) {
                break;
            }
        }
        String outFileName = createCameraFile(context);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outFileName);
            fos.write(baos.toByteArray());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The close in finally also runs when write throws before the inner close is reached.
            // Closing an already-closed FileOutputStream has no effect.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return outFileName;
    }

    /**
     * Builds a path named after the current millisecond time inside a cameraPic folder. The folder
     * sits on external storage when it is mounted and in the app's files directory otherwise.
     * mkdir creates only that last folder level.
     */
    private String createCameraFile(Context context) {
        String TEMP_IMAGE_NAME = System.currentTimeMillis() + ".png";
        File imageDirFile;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            imageDirFile = new File(Environment.getExternalStorageDirectory().getPath()
                    + File.separator + "cameraPic");
        } else {
            imageDirFile = new File(context.getFilesDir().getPath()
                    + File.separator + "cameraPic");
        }
        if (!imageDirFile.exists()) {
            imageDirFile.mkdir();
        }
        File file = new File(imageDirFile, TEMP_IMAGE_NAME);
        String fileName = "";
        try {
            // A file already at this path is deleted rather than reused; the FileOutputStream in
            // compressReSave creates it again when it opens.
            if (file.exists()) {
                file.delete();
            } else {
                file.createNewFile();
            }
            fileName = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileName;
    }

    @Override
    public void uploadLogo(List<MultipartBody.Part> files, Map<String, String> token, int type) {
        // Uses a different API service from the other requests and sends the multipart parts and
        // the token map directly, without RequestBodyUtils.
        startHttpTask(createApiRequestServiceLoginImTen().upload(files, token), new ServerResponseCallBack<BaseResponse<UploadBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UploadBean> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onOkUploadLogo(response, type);
                            } else {
                                mView.onNotOkUploadLogo(response.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.onError(msg, true);
                        }
                    }
                }
        );
    }

    @Override
    public void postInfo(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().publicCircleApplyFeedback(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onPostInfoSuccess();
                            } else {
                                // Rejections here report getStatus().getStatusReason(), not
                                // getErrorMsg() as the upload does.
                                mView.onPostInfoFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            // A transport failure reaches the view through the same failure
                            // callback as a server rejection, carrying the transport message.
                            mView.onPostInfoFailure(msg);
                        }
                    }
                }
        );
    }

    @Override
    public void postApplyInfo(Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().pubCircleApply(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onPostApplyInfoSuccess();
                            } else {
                                mView.onPostApplyInfoFailure(response.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.onPostApplyInfoFailure(msg);
                        }
                    }
                }
        );
    }


}
