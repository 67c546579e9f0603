/*
 * Drives circle creation: background colors, logo upload, the create call and the role info
 * commit, all through startHttpTask. It also compresses picked images with Luban. Network replies
 * follow a single rule: isSuccess goes to the ok callback, otherwise to the not-ok callback, and
 * transport failures go to onError, all skipped when mView is null. compress is asynchronous, and
 * it reports to the view only after every input file has produced a result.
 */
package cn.net.vellazo.world.module.circle.mvp;

import android.content.Context;
import android.text.TextUtils;

import cn.net.vellazo.world.GfanApplication;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleBackgroundBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.retrofit.ServerResponseCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CircleCreatePresenter extends CircleCreateContacts.AbPresenter {

    private Context context;

    public CircleCreatePresenter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void commitRoleInfo(final Map<String, Object> params) {
        startHttpTask(createApiRequestServiceLogin().commitRoleInfo(RequestBodyUtils.getInstance().getRequestObjBody(params)), new ServerResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if(mView != null){
                    if(result.isSuccess()){
                        // The id is read back from the request params instead of the response. The
                        // caller must store a Long under circleId: an Integer would throw
                        // ClassCastException, and a missing key would throw when unboxed.
                        mView.onOkCommitRoleInfo(((Long) params.get("circleId")));
                    }else {
                        mView.onNotOkCommitRoleInfo(result.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                if(mView != null){
                    mView.onError(e ,true);
                }
            }
        });
    }

    @Override
    public void compress(List<String> compreList, String outFilePath) {

        List<File> files = new ArrayList<>();
        files.clear();
        for (String path : compreList) {
            files.add(new File(path));
        }

        final List<File> newFiles = new ArrayList<>();
        // Uses the application context from GfanApplication rather than the stored context. Luban
        // skips compressing files under 100 KB.
        Luban.with(GfanApplication.getApp())
                .load(files)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // gif 不压缩
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        newFiles.add(file);
                        // Each result is added as it arrives, and the view is told only when the
                        // count matches the input count. For example, with three inputs the first
                        // two calls return early and the third sends all three. If any file fails,
                        // onError fires for it and onSuccessCompre never fires.
                        if (newFiles.size() != files.size()) return;
                        if (mView != null)
                            mView.onSuccessCompre(newFiles);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onNotSuccessCompre(e.getMessage());
                        }
                    }
                })
                .launch();
    }

    @Override
    public void uploadLogo(List<MultipartBody.Part> requestBody, Map<String, String> fileInfo) {
        // Uploads go through the createApiRequestServiceLoginImTen service, while the other calls
        // here use createApiRequestServiceLogin.
        startHttpTask(createApiRequestServiceLoginImTen().upload(requestBody, fileInfo), new ServerResponseCallBack<BaseResponse<UploadBean>>() {
            @Override
            public void onSuccess(BaseResponse<UploadBean> result) {
                if(mView != null){
                    if(result.isSuccess()){
                        mView.onOkUploadLogo(result);
                    }else {
                        mView.onNotOkUploadLogo(result.getErrorMsg());
                    }
                }
            }

            @Override
            public void onFailure(String e) {
                if(mView != null){
                    mView.onError(e, true);
                }
            }
        });
    }

    @Override
    public void getBgColors(Map<String, String> map) {
        // The params are a string map built with getRequestBody, not getRequestObjBody like the
        // other calls. The full response goes to the BaseView refresh callbacks.
        startHttpTask(this.createApiRequestServiceLogin().getCircleBackgrounds(RequestBodyUtils.getInstance().getRequestBody(map)), new ServerResponseCallBack<BaseResponse<CircleBackgroundBean>>() {
            @Override
            public void onSuccess(BaseResponse<CircleBackgroundBean> response) {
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
                if (mView != null) {
                    mView.onError(e, true);
                }
            }
        });
    }

    @Override
    public void circleToCreate(Map<String, Object> map) {
        // On success the response carries the new circle's id as a Long, which the view can then
        // put under circleId for commitRoleInfo.
        startHttpTask(this.createApiRequestServiceLogin().circleCreate(RequestBodyUtils.getInstance().getRequestObjBody(map)), new ServerResponseCallBack<BaseResponse<Long>>() {
            @Override
            public void onSuccess(BaseResponse<Long> response) {
                if (mView != null) {
                    if (response.isSuccess()) {
                        mView.onOkCircleCreate(response);
                    } else {
                        mView.onNotOkCircleCreate(response.getErrorMsg());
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
}
