/*
 * Uploads a list of local media files one at a time to the upload endpoint of the IM_TEN service,
 * compressing each file first. upload takes the head of the caller's list: a name ending in mp4
 * may be re-encoded on an IO thread, anything else goes through Luban image compression, and
 * either path falls back to the original file on failure. The private upload sends the multipart
 * request; each success stores its result, removes the head and recurses until the list is empty,
 * then reports all results together.
 */
package cn.net.vellazo.world.retrofit;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.FileUtil;

import com.vincent.videocompressor.VideoController;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UploadManager {

    /**
     * Shared by every request and video job of this manager; cancelUpload clears it and destroy
     * disposes it for good.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Collects results across one upload sequence; it belongs to the instance, so only one
     * sequence should run at a time per manager.
     */
    private List<UploadBean> uploadBeanList = new ArrayList<>();


    protected <T> void startHttpTask(Observable<T> observable, DisposableObserver<T> observer) {

        addSubscribeTask(observable, observer);
    }

    /**
     * 后台订阅
     */
    private <T> void addSubscribeTask(Observable<T> observable, DisposableObserver<T> observer) {
        // dispose does not null the field, so after destroy this check does not recreate it, and
        // RxJava disposes any task added later at once.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        // The observer is registered before subscribing, so a cancel between the two steps still
        // disposes it.
        mCompositeDisposable.add(observer);

        // The second argument delays errors until the queued items have reached the main thread.
        observable.subscribeOn(Schedulers.io())//被观察者运行在IO线程
                .observeOn(AndroidSchedulers.mainThread(), true)//观察者执行在主线程
                .subscribe(observer);
    }

    /**
     * ApiService
     *
     * @return ApiService 请求接口
     */
    public ApiService createApiRequestServiceLoginImTen() {
        return RetrofitService.getInstanceImTen().create(ApiService.class);
    }


    /**
     * 发布文章上传文件接口
     */
    public void upload(List<String> fileList, UploadCallBack uploadCallBack) {
        // A null or empty list does nothing, and neither callback fires.
        if (fileList != null && !fileList.isEmpty()) {
            File file = new File(fileList.get(0));
            // The check has no dot, so any name ending in mp4 counts as video; the same test picks
            // the MIME type in the private upload.
            if (file.getName().toLowerCase().endsWith("mp4")) {
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                        FileUtil.createDir(FileUtil.getCacheDir());

                        String srcPath = file.getPath();
                        String fileName = FileUtil.getFileNameWithUrl(srcPath);
                        String desPath = FileUtil.getCacheDir() + fileName;

                        long duration = getMediaLength(srcPath);
                        long fileSize = new File(srcPath).length();
                        // The bitrate test below works in milliseconds. A 62,914,560-byte clip of
                        // 60,000 ms gives 62,914,560 / 60 / 1024 = 1024 KB/s, which is above 400,
                        // so it is converted. A duration of 0 is clamped to 1 second, so the whole
                        // size counts as one second's data.
                        boolean isConverted = false;
                        // 码率超过400KB/s或文件为空时压缩
                        if ((fileSize / Math.max(duration / 1000, 1)) / 1024 > 400 || fileSize == 0) {
                            isConverted = VideoController.getInstance().convertVideo(srcPath, desPath, 3, percent -> {

                            });
                        }

                        // When the conversion does not report success, the untouched source file
                        // is uploaded.
                        emitter.onNext(isConverted ? desPath : srcPath);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                mCompositeDisposable.add(disposable);
                            }

                            @Override
                            public void onNext(String path) {
                                upload(fileList, uploadCallBack, new File(path));
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                throwable.printStackTrace();
                                // An error anywhere in the compression job still uploads the
                                // original file.
                                upload(fileList, uploadCallBack, file);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });


            } else {
                Luban.with(GfanApplication.getApp())
                        .load(file)
                        .ignoreBy(100)
                        .filter(path -> {
                            boolean isGif = false;
                            try {
                                BitmapFactory.Options options = new BitmapFactory.Options(); // 只解析图片边沿，获取宽高
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(path, options);
                                // This is pixels per byte of the original file. A 1080 x 1920
                                // image of 204,800 bytes gives 2,073,600 / 204,800 = 10, which is
                                // above 8 and under 1 MB, so it is not compressed. A zero-length
                                // file throws on the division and falls through to the checks
                                // below.
                                if ((options.outWidth * options.outHeight / file.length()) > 8 && file.length() < 1024 * 1024) {
                                    return false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Returning false keeps Luban from compressing the file; empty paths
                            // and GIFs are excluded this way.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif") || isGif);
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File compressedFile) {
                                upload(fileList, uploadCallBack, compressedFile);
                            }

                            @Override
                            public void onError(Throwable e) {
                                upload(fileList, uploadCallBack, file);
                            }
                        }).launch();
            }
        }
    }

    private long getMediaLength(String url) {
        long duration = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(url);
            // extractMetadata gives the duration in milliseconds as text; a missing value fails to
            // parse, and the method then returns 0.
            duration = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Releasing in finally frees the retriever even when reading the metadata failed.
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    private void upload(List<String> fileList, UploadCallBack uploadCallBack, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each request carries one part, named file, typed video/mp4 for mp4 names and image/jpeg
        // for everything else.
        RequestBody requestBody = RequestBody.create(MediaType.parse(file.getName().toLowerCase().endsWith("mp4") ? "video/mp4" : "image/jpeg"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        HashMap<String, String> para = new HashMap<>();
        // Besides the token and the URL-encoded header JSON, the form fields are fixed values of
        // 0.
        para.put("tid", "0");
        para.put("token", UserInfoControl.getUserToken());
        para.put("params", URLEncoder.encode(RequestBodyUtils.getInstance().getHeaderJson().toString()));
        para.put("pid", "0");
        para.put("remark", "0");
        para.put("video_id", "0");
        startHttpTask(createApiRequestServiceLoginImTen().upload(parts, para), new ServerResponseCallBack<BaseResponse<UploadBean>>() {
            @Override
            public void onSuccess(BaseResponse<UploadBean> response) {
                Log.i("wsc", "onSuccess = " + response);
                // With a null callback the response is ignored, so no further files in the list
                // are sent.
                if (uploadCallBack != null) {
                    if (response.isSuccess()) {
                        uploadBeanList.add(response.getResult());
                        // This removes the head of the caller's own list, so the caller sees the
                        // list shrink as files finish.
                        fileList.remove(0);
                        if (fileList.size() == 0) {
                            uploadCallBack.onUploadSuccess(uploadBeanList);
                            uploadBeanList.clear();
                        } else {
                            // Recursing restarts compression for the new head, and results keep
                            // accumulating in uploadBeanList.
                            upload(fileList, uploadCallBack);
                        }
                    } else {
                        // A server-side rejection ends the sequence, and the remaining files stay
                        // in the caller's list.
                        uploadCallBack.onUploadFailed();
                        uploadBeanList.clear();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.e("wsc", "msg = " + msg);
                if (uploadCallBack != null) {
                    // A transport failure discards results already gathered in uploadBeanList.
                    uploadCallBack.onUploadFailed();
                    uploadBeanList.clear();
                }
            }
        });
    }

    public void cancelUpload() {
        // clear disposes pending work but leaves the container usable for later uploads.
        mCompositeDisposable.clear();
    }

    public void destroy() {//销毁
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    public interface UploadCallBack {
        void onUploadFailed();

        void onUploadSuccess(List<UploadBean> uploadBean);
    }
}
