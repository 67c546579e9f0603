/*
 * Carries out the topic-creation requests and relays each result to the attached view. Network
 * calls go through startHttpTask with a ServerResponseCallBack. A response whose isSuccess is true
 * goes to the matching success callback, and one whose isSuccess is false goes to the matching
 * failure callback. Image compression runs separately through Luban as an RxJava observable. Every
 * callback checks mView for null first, so results that arrive while no view is attached are
 * dropped.
 */
package cn.net.vellazo.world.module.topic.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.TopicSearchCircleBean;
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

public class CreateTopicPresenter extends CreateTopicContacts.AbPresenter {

    public CreateTopicPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void getTopicCircle(Map<String, String> map) {
        // A non-success response still delivers its body to onFailureGetTopicCircle, so the view
        // can read the server's status. A failure before any response arrives reports only a
        // message, through onLoadError.
        startHttpTask(createApiRequestServiceLogin().getTopicCircleData(RequestBodyUtils.getInstance().getRequestBody(map)),
                new ServerResponseCallBack<BaseResponse<List<TopicSearchCircleBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<TopicSearchCircleBean>> data) {
                        if (mView != null) {
                            if (data.isSuccess()) {
                                mView.onSuccessGetTopicCircle(data);
                            } else {
                                mView.onFailureGetTopicCircle(data);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.onLoadError(msg);
                        }
                    }
                });
    }

    @Override
    public void getTopicCreate(Map<String, Object> map) {
        // Unlike getTopicCircle, the map holds Object values and is serialized with
        // getRequestObjBody.
        startHttpTask(createApiRequestServiceLogin().TopicCreate(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (mView != null) {
                            if (data.isSuccess()) {
                                mView.onSuccessTopicCreate(data);
                            } else {
                                mView.onFailTopicCreate(data);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.onLoadError(msg);
                        }
                    }
                });
    }

    @Override
    public void compress(List<String> images, String key) {
        // Each input path becomes a File, and key is wrapped as a File and passed to Luban
        // together with the inputs.
        List<File> fileList = new ArrayList<>();
        fileList.clear();
        for (String imageStr : images) {
            fileList.add(new File(imageStr));
        }
        // setMaxSize(200) with CUSTOM_GEAR asks Luban for custom compression capped at that
        // maximum size. asListObservable emits the whole compressed list in one onNext, so the
        // view receives all files together.
        Luban.compress(fileList, new File(key))
                .setMaxSize(200)
                .putGear(Luban.CUSTOM_GEAR)
                .asListObservable()
                .subscribe(new Observer<List<File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<File> compressFiles) {
                        // Each output path is logged before the list is handed to the view.
                        for (File file : compressFiles) {
                            LogUtils.i("图片地址====>>>" + file.getAbsolutePath());
                        }
                        if (mView != null) {
                            mView.onSuccessCompress(compressFiles);
                        }
                    }

                    // A compression failure is logged and reported to the view through
                    // onLoadError.
                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        LogUtils.e(error);
                        if (mView != null) {
                            mView.onLoadError(error.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void upload(List<MultipartBody.Part> parts, Map<String, String> map) {
        // Upload uses the separate service from createApiRequestServiceLoginImTen. It sends the
        // multipart parts and the string map directly, without RequestBodyUtils.
        startHttpTask(createApiRequestServiceLoginImTen().upload(parts, map),
                new ServerResponseCallBack<BaseResponse<UploadBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UploadBean> response) {
                        if (mView != null) {
                            if (response.isSuccess()) {
                                mView.onSuccessUpload(response);
                            } else {
                                mView.onFailUpload(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            // A transport failure goes to onError with a true flag, not to
                            // onLoadError as in getTopicCircle and getTopicCreate.
                            mView.onError(msg, true);
                        }
                    }
                });
    }

    @Override
    public void changeTopic(Map<String, Object> map) {
        // A rejected change passes the server's status reason to onFailureChangetopic, and a
        // transport failure passes its message to the same callback. The view therefore handles
        // both cases through one string.
        startHttpTask(createApiRequestServiceLogin().changeTopic(RequestBodyUtils.getInstance().getRequestObjBody(map)),
                new ServerResponseCallBack<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (mView != null) {
                            if (data.isSuccess()) {
                                mView.onSuccessChangeTopic();
                            } else {
                                mView.onFailureChangetopic(data.getStatus().getStatusReason());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.onFailureChangetopic(msg);
                        }
                    }
                });
    }
}
