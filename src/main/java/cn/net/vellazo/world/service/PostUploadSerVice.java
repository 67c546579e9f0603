/*
 * Publishes a stored draft post as a foreground background service: each start command names a
 * draft by its creation-time key, loads it from the local draft store and sends it to the server
 * as a multipart form. Rich posts go through image compression (Luban), then video re-encoding,
 * then a pass that turns each rich entry into text or a numbered file part before submitEdit.
 * Other posts first push their photo or video paths through UploadManager and submit only the
 * returned URLs and metadata. Progress and outcome reach the UI as PostEditUploadInfo events on
 * EventBus with codes "5" (compressing), "4" (uploading), "-1", "1", "3" (failed) and "0"
 * (published). All async work is registered in one CompositeDisposable so a cancel command or
 * onDestroy can stop it, and files_total_size is shared between the compression steps and the
 * final form.
 */
package cn.net.vellazo.world.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.RichModel;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.dao.PostEditInfo;
import cn.net.vellazo.world.dao.manager.ManagerFactory;
import cn.net.vellazo.world.dao.manager.PostEditManager;
import cn.net.vellazo.world.eventbus.PostEditUploadInfo;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.post.RichFontType;
import cn.net.vellazo.world.module.post.rich.RichFontVo;
import cn.net.vellazo.world.module.post.rich.RichVo;
import cn.net.vellazo.world.retrofit.ApiService;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.RetrofitService;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;
import cn.net.vellazo.world.retrofit.UploadManager;
import cn.net.vellazo.world.utils.EditUtils;
import cn.net.vellazo.world.utils.FileUtil;
import cn.net.vellazo.world.utils.JsonUtils;
import cn.net.vellazo.world.utils.LogUtil;
import cn.net.vellazo.world.utils.NotificationChannelUtil;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;

import com.vincent.videocompressor.VideoController;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布动态相关数据处理
 * 压缩上传，创建帖子上传
 */
public class PostUploadSerVice extends Service {
    /**
     * Shared uploader for the non-rich path; it is a field so the cancel action can call
     * cancelUpload on the transfer that uploadNew started.
     */
    UploadManager uploadManager = new UploadManager();
    /**
     * Holds every subscription and the image-compression flag of the current publish, so clearing
     * it stops in-flight compression, video conversion and requests together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Recreates the container only when it is null; a container that dispose() has already
     * disposed is kept, and RxJava disposes anything later added to such a container at once.
     */
    protected void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }


    /**
     * 数据本地持久化管理类
     */
    private PostEditManager postEditManager;

    /**
     * Returning null means the service can only be started, never bound; all input arrives through
     * onStartCommand intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // On API 26+ the notification is posted before anything else, because a service launched
        // with startForegroundService must call startForeground soon after it starts, even when it
        // stops itself right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 如果API的版本大于等于26，就开启前台服务，弹通知的方式。
            startForeground(1120, NotificationChannelUtil.getBackgroundServiceNotification(this));
        }

        // A restart by the system can deliver a null intent; there is then no draft key, so the
        // service just stops.
        if (intent == null) {
            stopSelf();
            stopForeground(true);
            return super.onStartCommand(intent, flags, startId);
        }
        // Cancel clears the container, which disposes each running subscription and the
        // compression flag while leaving the container usable, then aborts any UploadManager
        // transfer before stopping.
        if ("INTENT_ACTION_PUBLISH_CANCEL".equals(intent.getAction())) {
            compositeDisposable.clear();
            uploadManager.cancelUpload();
            stopSelf();
            stopForeground(true);
            return super.onStartCommand(intent, flags, startId);
        }
        // The extra is the draft's creation time, the key under which PostEditManager stores it
        // and the key deleted after a successful publish.
        String creatTime = intent.getStringExtra("INTENT_DATA");
        postEditManager = ManagerFactory.getInstance().getPostEditManager();
        PostEditInfo postEditInfo = postEditManager.query(creatTime);
        // Only the rich action goes through the per-entry compression path; any other action is
        // treated as a plain photo or video post.
        if ("INTENT_ACTION_RICH".equals(intent.getAction())) {
            uploadData(creatTime, postEditInfo);
        } else {
            // 图片或者视频上传
            uploadNew(creatTime, postEditInfo);
        }
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Photo paths take priority: the video list is read only when the photo JSON gives no entries,
     * so a draft with both sends just its photos. With no files at all the post is submitted with
     * a null upload list, which adds no media fields.
     */
    private void uploadNew(String creatTime, PostEditInfo postEditInfo) {
        List<String> filePaths = JsonUtils.fromJsonList(postEditInfo.photoPath, String.class);
        if (Utils.getListSize(filePaths) == 0) {
            filePaths = JsonUtils.fromJsonList(postEditInfo.videoPath, String.class);
        }
        if (Utils.getListSize(filePaths) > 0) {
            uploadManager.upload(filePaths, new UploadManager.UploadCallBack() {
                @Override
                public void onUploadSuccess(List<UploadBean> mList) {
                    submitData(postEditInfo, creatTime, mList);
                }

                @Override
                public void onUploadFailed() {
                    // Code "3" marks the draft as failed for listeners; nothing is deleted, so the
                    // draft stays in the store.
                    EventBus.getDefault().post(new PostEditUploadInfo("3", "发送失败", postEditInfo));
                    ToastUtil.showToast(getApplicationContext(), "发送失败");
                    stopSelf();
                    stopForeground(true);
                }
            });
        } else {
            submitData(postEditInfo, creatTime, null);
        }
    }

    /**
     * Builds the fields shared by every rich post, splits the entries into images (type 1) and
     * videos (type 2), then starts the chain image compression, video compression, final upload.
     * Each step passes the same builder and entry list on, so they are filled in place. The lock
     * only covers this synchronous setup; the callbacks run later on the main thread outside it.
     */
    public synchronized void uploadData(String createTime, PostEditInfo postEditInfo) {
        List<RichVo> mList = JsonUtils.fromJsonList(postEditInfo.contentParseJson, RichVo.class);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("token", UserInfoControl.getUserToken());
        if (!TextUtils.isEmpty(postEditInfo.circle_id))
            builder.addFormDataPart("circle_id", String.valueOf(postEditInfo.circle_id));
        // Category ids are read back as Double and narrowed to int so the part reads like "[3, 7]"
        // rather than "[3.0, 7.0]"; String.valueOf on the list gives that bracketed form.
        List<Double> tempCategoryList = JsonUtils.fromJsonList(postEditInfo.category_ids, Double.class);
        List<Integer> categoryIds = new ArrayList<>();
        if (Utils.getListSize(tempCategoryList) > 0) {

            for (int i = 0; i < tempCategoryList.size(); i++) {
                categoryIds.add((int) (double) tempCategoryList.get(i));
            }
        }

        if (Utils.getListSize(categoryIds) > 0)
            builder.addFormDataPart("category_ids_str", String.valueOf(categoryIds));
        // contentJson here holds a file path, and that file is sent as a single image_files part
        // typed image/jpeg.
        if (!TextUtils.isEmpty(postEditInfo.contentJson)) {
            File file = new File(postEditInfo.contentJson);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            builder.addFormDataPart("image_files", file.getName(), requestBody);
        }
        builder.addFormDataPart("function_code", String.valueOf(postEditInfo.code));
        builder.addFormDataPart("hidden_title", postEditInfo.hideTitle);
        builder.addFormDataPart("title", String.valueOf(postEditInfo.title));
        builder.addFormDataPart("topic_id", String.valueOf(postEditInfo.topId));
        builder.addFormDataPart("params", RequestBodyUtils.getInstance().getHeaderJson().toString());
        List<RichVo> imageList = new ArrayList<>();
        List<RichVo> videoList = new ArrayList<>();
        // Entries of other types (text, audio, generic file) are not compressed; they stay in
        // mList and are handled by parseStringRich.
        for (int i = 0; i < mList.size(); i++) {
            RichVo richVo = mList.get(i);
            if (richVo.getType() == 1) {
                imageList.add(richVo);
            } else if (richVo.getType() == 2) {
                videoList.add(richVo);
            }
        }
        // Images start the chain only when present; compareImage calls compareVideo itself once
        // done, so videos are still handled after images.
        if (!imageList.isEmpty()) {
            compareImage(createTime, mList, postEditInfo, imageList, videoList, builder);
        } else if (!videoList.isEmpty()) {
            compareVideo(createTime, mList, videoList, postEditInfo, builder);
        } else {
            lastUploadData(createTime, postEditInfo, mList, builder);
        }


    }

    /**
     * 正式上传
     *
     * @param createTime
     * @param postEditInfo
     * @param mList
     * @param builder
     */
    private void lastUploadData(String createTime, PostEditInfo postEditInfo, List<RichVo> mList,
                                MultipartBody.Builder builder) {
        // parseStringRich must run before content is serialized: it adds the file parts and
        // rewrites each entry in place, blanking local paths and setting file_index, so the JSON
        // refers to parts by position.
        parseStringRich(mList, builder);
        builder.addFormDataPart("content", JsonUtils.toJson(mList));
        // Sends the bytes summed by the compression steps: the compressed size of each image and
        // the converted or original size of each video.
        builder.addFormDataPart("files_total_size", files_total_size + "");
        List<MultipartBody.Part> parts = builder.build().parts();
        for (int i = 0; i < parts.size(); i++) {
            MultipartBody.Part part = parts.get(i);
            RequestBody requestBody = part.body();
        }
        // Each progress callback of the upload client posts code "4" with an empty message, so
        // listeners see only that bytes are moving, not a percentage.
        RetrofitService.getInstanceUpload((bytesWritten, contentLength) -> {
            EventBus.getDefault().post(new PostEditUploadInfo("4", "", postEditInfo));

        }).create(ApiService.class)
                .submitEdit(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse mBaseResponse) {
                        // A response that arrives but is not a success is reported with the
                        // server's message as a failure; the draft is deleted only on success.
                        if (mBaseResponse.isSuccess()) {
                            EventBus.getDefault().post(new PostEditUploadInfo("0", mBaseResponse.getErrorMsg(), postEditInfo));
                            ToastUtil.showToast(getApplicationContext(), "发布成功");
                            postEditManager.delete(createTime);
                        } else {
                            EventBus.getDefault().post(new PostEditUploadInfo("3", mBaseResponse.getErrorMsg(), postEditInfo));
                            ToastUtil.showToast(getApplicationContext(), "" + mBaseResponse.getErrorMsg());
                        }
                        stopSelf();
                        stopForeground(true);
                    }

                    @Override
                    public void onFailure(String msg) {
                        EventBus.getDefault().post(new PostEditUploadInfo("3", msg, postEditInfo));
                        ToastUtil.showToast(getApplicationContext(), "" + msg);
                        stopSelf();
                        stopForeground(true);
                    }
                });
    }

    /**
     * Compresses all image entries in one Luban batch and, once every input has reported, writes
     * the results back into the entries in order and moves on to compareVideo. Code "5" with the
     * image-compression text tells listeners the work has started.
     */
    private void compareImage(String createTime, List<RichVo> mList, PostEditInfo postEditInfo,
                              List<RichVo> imageList, List<RichVo> videoList, MultipartBody.Builder builder) {
        EventBus.getDefault().post(new PostEditUploadInfo("5", "图片压缩", postEditInfo));
        List<String> files = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            files.add(imageList.get(i).getContent());
        }
        List<File> newFiles = new ArrayList<>();
        // An empty Disposable used as a cancel flag: once added, clearing or disposing the
        // container marks it disposed, and both callbacks then return without acting.
        Disposable compressTask = Disposables.empty();
        addDisposable(compressTask);
        // ignoreBy(100) makes Luban skip files under 100 KB. The filter also skips images that are
        // already dense and under 1 MB: a 1000x1000 image of 100,000 bytes gives 1,000,000 /
        // 100,000 = 10 pixels per byte, above 8, so it is left as is. GIFs and empty paths are
        // never compressed.
        Luban.with(this).load(files).ignoreBy(100).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;// 解析宽高
                    BitmapFactory.decodeFile(path, options);
                    File file = new File(path);
                    // A zero-length file throws on this division; the exception is caught and the
                    // decision falls to the extension check below.
                    if (options.outWidth * options.outHeight / file.length() > 8
                            && file.length() < 1024 * 1024) {
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // Results are gathered until their count equals the number of inputs; the j-th
                // result is then written into the j-th image entry, so entries and results are
                // paired by position.
                if (compressTask.isDisposed()) return;
                files_total_size = files_total_size + file.length();
                newFiles.add(file);
                if (newFiles.size() == files.size()) {
                    for (int j = 0; j < newFiles.size(); j++) {
                        imageList.get(j).setContent(newFiles.get(j).getAbsolutePath());
                    }
                    compareVideo(createTime, mList, videoList, postEditInfo, builder);

                }
            }

            @Override
            public void onError(Throwable e) {
                // Disposing the flag first makes the other images' later callbacks return early,
                // so failure is reported only once per batch.
                if (compressTask.isDisposed()) return;
                compressTask.dispose();
                // On a compression error code "1" is posted, then the post fails with code "3" and the service stops.
                EventBus.getDefault().post(new PostEditUploadInfo("1", e.getMessage(), postEditInfo));
                EventBus.getDefault().post(new PostEditUploadInfo("3", e.getMessage(), postEditInfo));
                stopSelf();
                stopForeground(true);

            }
        }).launch();
    }

    /**
     * Reads the duration in milliseconds from the file's metadata. Any failure, including a
     * missing duration key, which makes parseLong throw, gives 0; the retriever is released in
     * every case.
     */
    public long getMediaLength(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Long.parseLong(time);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Running byte total of the media to send. It is only ever added to, by the compression
     * callbacks, and is sent as files_total_size by lastUploadData.
     */
    private long files_total_size;

    /**
     * Re-encodes heavy videos on an io thread, then continues to lastUploadData on the main
     * thread. Each entry's content is replaced by the converted file's path only when conversion
     * reports success.
     */
    private void compareVideo(String createTime, List<RichVo> mList, List<RichVo> videoList, PostEditInfo postEditInfo, MultipartBody.Builder builder) {
        if (!videoList.isEmpty()) {
            EventBus.getDefault().post(new PostEditUploadInfo("5", "视频压缩", postEditInfo));
            Observable observable = Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    // The cache directory must exist before the converter writes into it; each
                    // output keeps the source file name inside that directory.
                    FileUtil.createDir(FileUtil.getCacheDir());
                    for (int i = 0; i < videoList.size(); i++) {
                        String videoPath = videoList.get(i).getContent();
                        String fileName = FileUtil.getFileNameWithUrl(videoPath);
                        String fileFullPath = FileUtil.getCacheDir() + fileName;
                        // Duration is turned into whole seconds, so a clip under one second or of
                        // unknown length gives 0, and the guard below then sets the rate to 0
                        // instead of dividing.
                        long mediaLength = getMediaLength(videoPath) / 1000;
                        long oldLength = new File(videoPath).length();
                        long kbps = mediaLength > 0 ? oldLength / mediaLength / 1024 : 0;
                        boolean convertStatus = false;
                        // The rate is bytes per second over 1024. For example, 31,457,280 bytes
                        // over 60 s gives 524,288 bytes/s, that is 512, which is above 400, so it
                        // is converted. A zero rate is converted only when the file reads as empty
                        // or absent (length 0).
                        if (kbps > 400 || oldLength == 0) {
                            convertStatus = VideoController.getInstance().convertVideo(videoPath, fileFullPath, 3, progress -> {
                            });
                        }
                        LogUtil.i("wsc", String.format("convertStatus = %s fileName = %s", convertStatus, fileName));
                        // Whichever file will be sent, converted or original, adds its size to the
                        // running total.
                        if (convertStatus) {
                            files_total_size = files_total_size + new File(fileFullPath).length();
                            videoList.get(i).setContent(fileFullPath);
                        } else {
                            files_total_size = files_total_size + new File(videoPath).length();
                        }
                    }
                    // One empty item only signals that the loop finished; the next step starts in
                    // onComplete.
                    emitter.onNext("");
                    emitter.onComplete();
                }
            });
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Registering the subscription lets the cancel action or onDestroy stop a
                    // conversion still queued.
                    addDisposable(d);
                }

                @Override
                public void onNext(String businessCode) {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new PostEditUploadInfo("3", e.getMessage(), postEditInfo));
                    stopSelf();
                    stopForeground(true);
                }

                @Override
                public void onComplete() {
                    LogUtil.i("wsc", String.format("content = %s", JsonUtils.toJson(mList)));
                    lastUploadData(createTime, postEditInfo, mList, builder);
                }
            });
        } else
            lastUploadData(createTime, postEditInfo, mList, builder);
    }


    /**
     * Rewrites each entry into its wire form and adds one "files" part per media entry. fileIndex
     * counts only media entries, because text and unknown types leave through continue before the
     * increment. For [text, image, text, video] the image gets index 0 and the video index 1.
     */
    private void parseStringRich(List<RichVo> datas, MultipartBody.Builder builder) {
        int fileIndex = 0;
        for (int i = 0; i < datas.size(); i++) {
            RichVo richVo = datas.get(i);
            switch (richVo.getType()) {
                // Text entries get their content rebuilt from the stored RichModel JSON, then
                // wrapped in font tags; contentJson is set to null so it is not sent in the
                // content field.
                case 0:
                    RichModel richModel = JsonUtils.fromJson(richVo.getContentJson(), RichModel.class);
                    if (richModel != null) {
                        richVo.setContent(EditUtils.parseContent(richModel));
                    }
                    parseRichFont(richVo);
                    richVo.setContentJson(null);
                    continue;
                // Image, video and audio entries each become a part typed image/jpeg, video/mp4 or
                // audio/mp3; the entry then holds only its index and an empty content.
                case 1:
                    File imageFile = new File(richVo.getContent());
                    RequestBody imageRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), imageFile);
                    builder.addFormDataPart("files", imageFile.getName(), imageRequestBody);
                    richVo.setFile_index(fileIndex);
                    richVo.setContent("");
                    break;
                case 2:
                    File h5File = new File(richVo.getContent());
                    RequestBody h5VideoRequestBody = RequestBody.create(MediaType.parse("video/mp4"), h5File);
                    builder.addFormDataPart("files", h5File.getName(), h5VideoRequestBody);
                    richVo.setFile_index(fileIndex);
                    richVo.setContent("");
                    break;
                case 3:
                    File audioFile = new File(richVo.getContent());
                    RequestBody audioRequestBody = RequestBody.create(MediaType.parse("audio/mp3"), audioFile);
                    builder.addFormDataPart("files", audioFile.getName(), audioRequestBody);
                    richVo.setFile_index(fileIndex);
                    richVo.setContent("");
                    break;
                // Generic files use the entry's own content type string as the part's media type.
                case 4:
                    File fileEntity = new File(richVo.getContent());
                    RequestBody fileRequestBody = RequestBody.create(MediaType.parse(richVo.getContent_type()), fileEntity);
                    builder.addFormDataPart("files", fileEntity.getName(), fileRequestBody);
                    richVo.setFile_index(fileIndex);
                    richVo.setContent("");
                    break;
                default:
                    continue;
            }
            fileIndex++;
        }
    }

    /**
     * Wraps text in tags in a fixed order, each wrap around the previous result, so center is
     * innermost and list is outermost. For "hi" with Center and H2 the result is
     * "[h2][center]hi[/center][/h2]". Matching uses list contains, that is RichFontVo equality
     * against a fresh instance of each type. The font list is cleared afterwards so it is not
     * sent.
     */
    private void parseRichFont(RichVo richVo) {
        List<RichFontVo> richFontList = richVo.getRichFontList();
        if (richFontList == null) return;
        if (richFontList.contains(new RichFontVo(RichFontType.Center))) {
            richVo.setContent(MessageFormat.format("[center]{0}[/center]", richVo.getContent()));
        }
        if (richFontList.contains(new RichFontVo(RichFontType.H2))) {
            richVo.setContent(MessageFormat.format("[h2]{0}[/h2]", richVo.getContent()));

        }
        if (richFontList.contains(new RichFontVo(RichFontType.H3))) {
            richVo.setContent(MessageFormat.format("[h3]{0}[/h3]", richVo.getContent()));
        }
        if (richFontList.contains(new RichFontVo(RichFontType.Cite))) {
            richVo.setContent(MessageFormat.format("[quote]{0}[/quote]", richVo.getContent()));
        }
        if (richFontList.contains(new RichFontVo(RichFontType.List))) {
            richVo.setContent(MessageFormat.format("[ul][li]{0}[/li][/ul]", richVo.getContent()));
        }
        richVo.setRichFontList(null);
    }

    /**
     * 对图片进行压缩操作
     *
     * @param createTime
     * @param postEditInfo
     */
    public synchronized void compre(String createTime, PostEditInfo postEditInfo) {
        if (postEditInfo == null) return;
        List<String> strings = JsonUtils.fromJsonList(postEditInfo.photoPath, String.class);
        EventBus.getDefault().post(new PostEditUploadInfo("5", "图片压缩", postEditInfo));
        if (Utils.getListSize(strings) > 0) {
            Observable observable = Observable.create(new ObservableOnSubscribe<List<File>>() {
                @Override
                public void subscribe(ObservableEmitter<List<File>> emitter) throws Exception {
                    //压缩图片
                    List<File> photoFiles = new ArrayList<>();
                    for (int i = 0; i < strings.size(); i++) {
                        try {
                            // The filter rule matches compareImage's, but no size floor is set
                            // with ignoreBy here.
                            photoFiles.addAll(Luban.with(PostUploadSerVice.this).filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    try {
                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                        options.inJustDecodeBounds = true;// 解析宽高
                                        BitmapFactory.decodeFile(path, options);
                                        File file = new File(path);
                                        if (options.outWidth * options.outHeight / file.length() > 8
                                                && file.length() < 1024 * 1024) {
                                            return false;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            }).load(strings.get(i)).get());
                        } catch (Exception e) {
                            // A photo that fails to compress is still sent, using its original
                            // file in place of the compressed one.
                            photoFiles.add(new File(strings.get(i)));
                            e.printStackTrace();
                        }
                    }
                    emitter.onNext(photoFiles);
                    emitter.onComplete();
                }
            });
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<File>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(List<File> photoFiles) {
                    // The whole file list arrives as one item, so submitting happens exactly once
                    // per compression run.
                    submitData(photoFiles, postEditInfo, createTime);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new PostEditUploadInfo("3", e.getMessage(), postEditInfo));
                    stopSelf();
                    stopForeground(true);
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            submitData(null, postEditInfo, createTime);
        }
    }

    /**
     * 对图片进行压缩后 正式上传数据
     *
     * @param fileList
     * @param postEditInfo
     * @param createTime
     */
    private synchronized void submitData(List<File> fileList, PostEditInfo postEditInfo, String createTime) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (fileList != null) {
            for (int i = 0; i < fileList.size(); i++) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), fileList.get(i));
                builder.addFormDataPart("image_files", fileList.get(i).getName(), requestBody);
            }
        }

        List<String> data = JsonUtils.fromJsonList(postEditInfo.videoPath, String.class);
        List<String> videoCompare = new ArrayList<>();
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                if (data != null && !data.isEmpty()) {
                    // Code "4" is posted before conversion starts, so listeners see the upload
                    // state while videos are still being encoded.
                    EventBus.getDefault().post(new PostEditUploadInfo("4", "", postEditInfo));

                    for (int i = 0; i < data.size(); i++) {
                        String videoPath = data.get(i);
                        String fileName = FileUtil.getFileNameWithUrl(videoPath);
                        String fileFullPath = FileUtil.getCacheDir() + fileName;
                        long mediaLength = getMediaLength(videoPath) / 1000;
                        long oldLength = new File(videoPath).length();
                        long kbps = oldLength / mediaLength / 1024;
                        boolean convertStatus = false;
                        if (kbps > 400 || oldLength == 0) {
                            convertStatus = VideoController.getInstance().convertVideo(videoPath, fileFullPath, 3, progress -> {
                            });
                        }
                        LogUtil.i("wsc", String.format("convertStatus = %s fileName = %s", convertStatus, fileName));
                        // The converted file is sent when conversion succeeds, otherwise the
                        // original path is kept.
                        if (convertStatus) {
                            videoCompare.add(fileFullPath);
                        } else {
                            videoCompare.add(videoPath);
                        }
                    }
                }
                emitter.onNext("");
                emitter.onComplete();
            }
        });
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String msg) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                EventBus.getDefault().post(new PostEditUploadInfo("3", e.getMessage(), postEditInfo));
                stopSelf();
                stopForeground(true);
            }

            @Override
            public void onComplete() {
                // Each video becomes its own part, all under the same field name video_file.
                if (Utils.getListSize(videoCompare) > 0) {
                    // 支持传入多条视频
                    for (String s : videoCompare) {
                        File file = new File(s);
                        String mediaName = file.getName();
                        RequestBody mediaRequestBody = RequestBody.create(MediaType.parse("video/mp4"), file);
                        builder.addFormDataPart("video_file", mediaName, mediaRequestBody);
                    }
                }
                builder.addFormDataPart("token", UserInfoControl.getUserToken());
                if (!TextUtils.isEmpty(postEditInfo.circle_id))
                    builder.addFormDataPart("circle_id", String.valueOf(postEditInfo.circle_id));
                List<Double> tempCategoryList = JsonUtils.fromJsonList(postEditInfo.category_ids, Double.class);
                List<Integer> categoryIds = new ArrayList<>();
                if (Utils.getListSize(tempCategoryList) > 0) {

                    for (int i = 0; i < tempCategoryList.size(); i++) {
                        categoryIds.add((int) (double) tempCategoryList.get(i));
                    }
                }

                if (Utils.getListSize(categoryIds) > 0)
                    builder.addFormDataPart("category_ids_str", String.valueOf(categoryIds));
                builder.addFormDataPart("function_code", String.valueOf(postEditInfo.code));
                builder.addFormDataPart("hidden_title", postEditInfo.hideTitle);
                builder.addFormDataPart("title", String.valueOf(postEditInfo.title));
                builder.addFormDataPart("topic_id", String.valueOf(postEditInfo.topId));
                // Here content is the draft's parsed JSON as stored; no per-entry rewriting is
                // done on this path.
                builder.addFormDataPart("content", postEditInfo.contentParseJson);
                if (!TextUtils.isEmpty(postEditInfo.quoteContent))
                    builder.addFormDataPart("quote_content", postEditInfo.quoteContent);
                builder.addFormDataPart("params", RequestBodyUtils.getInstance().getHeaderJson().toString());
                List<MultipartBody.Part> parts = builder.build().parts();
                // As in lastUploadData, each progress callback posts only code "4".
                RetrofitService.getInstanceUpload((bytesWritten, contentLength) -> EventBus.getDefault().post(new PostEditUploadInfo("4", "", postEditInfo))).create(ApiService.class)
                        .submitEdit(parts)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribe(new Observer<BaseResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(BaseResponse mBaseResponse) {
                                if (mBaseResponse.isSuccess()) {
                                    EventBus.getDefault().post(new PostEditUploadInfo("0", mBaseResponse.getErrorMsg(), postEditInfo));
                                    ToastUtil.showToast(getApplicationContext(), "发布成功");
                                    postEditManager.delete(createTime);
                                } else {
                                    EventBus.getDefault().post(new PostEditUploadInfo("3", mBaseResponse.getErrorMsg(), postEditInfo));
                                    ToastUtil.showToast(getApplicationContext(), "" + mBaseResponse.getErrorMsg());
                                }
                                stopSelf();
                                stopForeground(true);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                String errorMsg = throwable.getMessage();
                                EventBus.getDefault().post(new PostEditUploadInfo("3", errorMsg, postEditInfo));
                                ToastUtil.showToast(getApplicationContext(), errorMsg);
                                stopSelf();
                                stopForeground(true);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });

    }

    /**
     * 正式上传数据
     *
     * @param postEditInfo
     * @param createTime
     */
    private synchronized void submitData(PostEditInfo postEditInfo, String createTime, List<UploadBean> mList) {

        EventBus.getDefault().post(new PostEditUploadInfo("-1", "不可取消发布", postEditInfo));

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // The first bean's file_type decides the form: 1 sends every URL as a JSON array in imgs,
        // for example ["u1","u2"]; any other type sends video fields taken from the first bean
        // alone.
        if (Utils.getListSize(mList) > 0) {
            if (mList.get(0).getFile_type() == 1) {
                List<String> strings = new ArrayList<>(mList.size());
                for (UploadBean bean : mList) {
                    strings.add(bean.getUrl());
                }
                builder.addFormDataPart("imgs", JsonUtils.toJson(strings));
            } else {
                builder.addFormDataPart("video_width", mList.get(0).getFile_width() + "");
                builder.addFormDataPart("video_height", mList.get(0).getFile_height() + "");
                builder.addFormDataPart("video_time", mList.get(0).getVideo_time() + "");
                builder.addFormDataPart("video_size", mList.get(0).getFile_size() + "");
                builder.addFormDataPart("video_url", mList.get(0).getUrl() + "");
                builder.addFormDataPart("video_thumb", mList.get(0).getFile_path() + "");
            }
        }
        // Token, circle, categories, title, topic, content and header params are built the same
        // way as in the other two submit paths.
        builder.addFormDataPart("token", UserInfoControl.getUserToken());
        if (!TextUtils.isEmpty(postEditInfo.circle_id))
            builder.addFormDataPart("circle_id", String.valueOf(postEditInfo.circle_id));
        List<Double> tempCategoryList = JsonUtils.fromJsonList(postEditInfo.category_ids, Double.class);
        List<Integer> categoryIds = new ArrayList<>();
        if (Utils.getListSize(tempCategoryList) > 0) {

            for (int i = 0; i < tempCategoryList.size(); i++) {
                categoryIds.add((int) (double) tempCategoryList.get(i));
            }
        }

        if (Utils.getListSize(categoryIds) > 0)
            builder.addFormDataPart("category_ids_str", String.valueOf(categoryIds));
        builder.addFormDataPart("function_code", String.valueOf(postEditInfo.code));
        builder.addFormDataPart("hidden_title", postEditInfo.hideTitle);
        builder.addFormDataPart("title", String.valueOf(postEditInfo.title));
        builder.addFormDataPart("topic_id", String.valueOf(postEditInfo.topId));
        builder.addFormDataPart("content", postEditInfo.contentParseJson);
        if (!TextUtils.isEmpty(postEditInfo.quoteContent))
            builder.addFormDataPart("quote_content", postEditInfo.quoteContent);
        builder.addFormDataPart("params", RequestBodyUtils.getInstance().getHeaderJson().toString());
        List<MultipartBody.Part> parts = builder.build().parts();
        RetrofitService.getInstanceUpload((bytesWritten, contentLength) -> EventBus.getDefault().post(new PostEditUploadInfo("4", "", postEditInfo))).create(ApiService.class)
                .submitEdit(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse mBaseResponse) {
                        if (mBaseResponse.isSuccess()) {
                            EventBus.getDefault().post(new PostEditUploadInfo("0", mBaseResponse.getErrorMsg(), postEditInfo));
                            ToastUtil.showToast(getApplicationContext(), "发布成功");
                            // Deleting the draft by its key only after a success response means a
                            // failed publish leaves it in the store.
                            postEditManager.delete(createTime);
                        } else {
                            EventBus.getDefault().post(new PostEditUploadInfo("3", mBaseResponse.getErrorMsg(), postEditInfo));
                            ToastUtil.showToast(getApplicationContext(), "" + mBaseResponse.getErrorMsg());
                        }
                        stopSelf();
                        stopForeground(true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        String errorMsg = throwable.getMessage();
                        EventBus.getDefault().post(new PostEditUploadInfo("3", errorMsg, postEditInfo));
                        ToastUtil.showToast(getApplicationContext(), errorMsg);
                        stopSelf();
                        stopForeground(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    /**
     * Disposes all pending work, so callbacks of compression, conversion or requests still running
     * do not act on a destroyed service.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dispose();
        stopForeground(true);
    }

    /**
     * After dispose the container rejects new subscriptions by disposing them; clear() then
     * empties whatever it still holds.
     */
    private void dispose() {
        if (compositeDisposable != null) {
            if (!compositeDisposable.isDisposed()) {
                compositeDisposable.dispose();
            }
            compositeDisposable.clear();
        }
    }


}
