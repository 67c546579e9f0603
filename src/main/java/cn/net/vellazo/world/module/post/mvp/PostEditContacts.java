/*
 * Contract for the post editor. It covers compressing chosen files into a target path, fetching
 * init data by title, uploading one multipart part with string parameters, resolving content
 * types, and submitting the edit as a list of parts. Compression hands the resulting File list
 * back to the view. Upload success is typed with UploadBean, while upload failure takes an untyped
 * response.
 */
package cn.net.vellazo.world.module.post.mvp;

import android.content.Context;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.PostEditBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.mvp.BaseMvp;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface PostEditContacts {
  interface IView extends BaseMvp.BaseView {
    void onSuccessCompre(List<File> files);

    void onSucceedInit(BaseResponse<PostEditBean> t, String title);

    void onFailInit(BaseResponse<PostEditBean> t, String title);

    void onErrorInit(String errorMessage);

    void onSuccessUpload(BaseResponse<UploadBean> t);

    void onFailUpload(BaseResponse t);

    void showFileContentTypeMap(HashMap<String, String> binaryBodyMap);
  }

  abstract class AbPresent extends BaseMvp.RxPresenter<IView> {
    public AbPresent(Context context) {
      super(context);
    }

    /**
     * Takes file paths as strings, while the view receives File objects back in onSuccessCompre.
     */
    public abstract void compress(List<String> paths, String targetPath);

    public abstract void getPostInitData(Map<String, Object> param, String title);

    public abstract void upload(MultipartBody.Part part, Map<String, String> param);

    public abstract void parseContentType();

    public abstract void submitEdit(List<MultipartBody.Part> files);
  }
}
