/*
 * Collects a real name, an ID number and three cropped photos, uploads each photo, then submits
 * the returned URLs with the typed text. Tapping one of three image views records a slot in
 * currentFocus and creates a picture selector; the permission and activity-result callbacks drive
 * it through camera or album, then cropping, and the crop path lands in the slot chosen by
 * currentFocus. toNextStep validates everything, then runs disposeImage and compreReSave per slot,
 * which compress and upload through the presenter. onOkUploadCard gathers the three URLs and
 * commits once all are present; on success an event is posted and the screen closes.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.eventbus.RealnameVerifyEB;
import cn.net.vellazo.world.module.circle.mvp.RealnameVerifyContacts;
import cn.net.vellazo.world.module.circle.mvp.RealnameVerifyPresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.utils.pictureselector.SelectPictureActivityUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class RealnameVerifyActivity extends GfanBaseActivity<RealnameVerifyContacts.IView, RealnameVerifyPresenter>
    implements RealnameVerifyContacts.IView {

  /**
   * View fields are package-private so RealnameVerifyActivity_ViewBinding, in the same package,
   * can assign and clear them.
   */
  TextView nextStepTV;

  ImageView sfzzfIV;
  ImageView sfzzzIV;
  ImageView scsfzzzIV;

  EditText idnumberET;
  EditText nameET;

  /**
   * Replaced on every image tap; null until the first tap, which is why the permission and
   * camera/album branches check it.
   */
  private SelectPictureActivityUtil originSelectPictureUtil;
  /**
   * Local paths of the cropped photos for slots 0, 1 and 2, set only by the crop callback;
   * toNextStep refuses to upload unless all three are set.
   */
  private String firstPathTemp, secondPathTemp, thirdPathTemp;
  /**
   * Slot (0, 1 or 2) that the next crop result fills; each tap handler sets it before creating the
   * selector.
   */
  private int currentFocus;
  /**
   * Upload results per slot, cleared to "" by toNextStep so only URLs from the current round can
   * satisfy the all-three check.
   */
  private String firstUrl;
  private String secondUrl;
  private String thirdUrl;
  /**
   * Trimmed copies of the two inputs, kept current by the text watchers and used only for
   * validation.
   */
  private String name;
  private String idnumber;

  /**
   * Slot 0: previewed in scsfzzzIV and sent as holdingIdentityCard.
   */
  public void toSelectSC() {
    currentFocus = 0;
    originSelectPictureUtil = new SelectPictureActivityUtil(this, R.id.verifyll);
  }
  /**
   * Slot 1: previewed in sfzzzIV and sent as identityCardFront.
   */
  public void toSfzzzIV() {
    currentFocus = 1;
    originSelectPictureUtil = new SelectPictureActivityUtil(this, R.id.verifyll);
  }
  /**
   * Slot 2: previewed in sfzzfIV and sent as identityCardReverse.
   */
  public void toSfzzfIV() {
    currentFocus = 2;
    originSelectPictureUtil = new SelectPictureActivityUtil(this, R.id.verifyll);
  }
  /**
   * Checks run in a fixed order and the first failure shows a toast and returns, so no upload
   * starts unless every check passes.
   */
  public void toNextStep() {
    if (TextUtils.isEmpty(name)) {
      ToastUtil.showToast(this, "请输入真实姓名");
      return;
    }
    // Pattern selectors 3 and 4 are passed to Utils.isPatternMatch only after the matching
    // non-empty check.
    if (!Utils.isPatternMatch(this, name, 3)) {
      ToastUtil.showToast(this, "真实姓名不合法");
      return;
    }
    if (TextUtils.isEmpty(idnumber)) {
      ToastUtil.showToast(this, "请输入身份证号");
      return;
    }
    if (!Utils.isPatternMatch(this, idnumber, 4)) {
      ToastUtil.showToast(this, "身份证号不合法");
      return;
    }
    if (TextUtils.isEmpty(firstPathTemp)) {
      ToastUtil.showToast(this, "请上传手持身份证照");
      return;
    }
    if (TextUtils.isEmpty(secondPathTemp)) {
      ToastUtil.showToast(this, "请上传身份证照片正面照");
      return;
    }
    if (TextUtils.isEmpty(thirdPathTemp)) {
      ToastUtil.showToast(this, "请上传身份证照片反面照");
      return;
    }
    // The dialog stays up until the commit callback or an upload failure dismisses it.
    showDialog();
    firstUrl = "";
    secondUrl = "";
    thirdUrl = "";
    // The three uploads are started back to back and may answer in any order, so each carries its
    // slot index.
    disposeImage(0, firstPathTemp);
    disposeImage(1, secondPathTemp);
    disposeImage(2, thirdPathTemp);
  }

  /**
   * Decodes the file only to test that it is readable; the bitmap is not used. On a null decode it
   * waits 1500 ms once and then proceeds without checking again.
   */
  private void disposeImage(final int index, final String temp) {
    Bitmap bitmap = BitmapFactory.decodeFile(temp);
    if (bitmap == null) {
      // The file may not be fully written yet; retry after a short delay
      Handler handler = new Handler();
      Runnable runnable = new Runnable() {
        @Override public void run() {
          compreReSave(index, temp);
        }
      };
      handler.postDelayed(runnable, 1500);
    } else {
      compreReSave(index, temp);
    }
  }

  /**
   * All three cases make the same compression call; type is passed through to uploadCardImage so
   * the response can be routed back to its slot.
   */
  private void compreReSave(int type, String path) {
    String tempPath = "";
    switch (type) {
      case 0: {
        tempPath = mPresenter.compressReSave(path);
        break;
      }
      case 1: {
        tempPath = mPresenter.compressReSave(path);
        break;
      }
      case 2: {
        tempPath = mPresenter.compressReSave(path);
        break;
      }
    }
    // Builds a one-part form named "file" from the compressed file; only the parts list is sent,
    // with the string map beside it.
    MediaType mediaType = MediaType.parse("image/jpeg");
    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    File profilePictureFile = new File(tempPath);
    RequestBody fileBody = RequestBody.create(mediaType, profilePictureFile);
    builder.addFormDataPart("file", profilePictureFile.getName(), fileBody);
    List<MultipartBody.Part> parts = builder.build().parts();
    // Fixed "0" values fill tid, pid, remark and video_id; params is the header JSON, URL-encoded
    // with the one-argument encode, which uses the platform default charset.
    Map<String,String> map = new HashMap<>();
    map.put("tid","0");
    map.put("token", UserInfoControl.getUserToken());
    map.put("params", URLEncoder.encode(RequestBodyUtils.getInstance().getHeaderJson().toString()));
    map.put("pid","0");
    map.put("remark","0");
    map.put("video_id", "0");
    mPresenter.uploadCardImage(parts,map,type);
  }

  /**
   * Example: replies arrive for types 2, 0, then 1; after 2 and after 0 the check still fails, and
   * only after 1 are all three URLs set, so the commit runs once.
   */
  @Override
  public void onOkUploadCard(BaseResponse<UploadBean> response, int type) {
    switch (type) {
      case 0: {
        firstUrl = response.getResult().getUrl();
        break;
      }
      case 1: {
        secondUrl = response.getResult().getUrl();
        break;
      }
      case 2: {
        thirdUrl = response.getResult().getUrl();
        break;
      }
    }
    if (!TextUtils.isEmpty(firstUrl) && !TextUtils.isEmpty(secondUrl) && !TextUtils.isEmpty(thirdUrl)) {
      Map<String, Object> map = new HashMap<>();
      map.put("holdingIdentityCard", firstUrl);
      // Reads the edit texts directly, trimmed the same way as the watched name and idnumber
      // fields.
      map.put("identityCardCode", idnumberET.getText().toString().trim());
      map.put("identityCardFront", secondUrl);
      map.put("identityCardReverse", thirdUrl);
      map.put("realName", nameET.getText().toString().trim());
      mPresenter.commitRealnameInfo(map);
    }
  }

  @Override
  public void onNotOkUploadCard(String reason) {
    dismissDialog();
    ToastUtil.showToast(this, "修改头像失败：" + reason);
  }

  /**
   * Opens the camera when exactly three permissions were granted and the album when exactly two;
   * any other count does nothing.
   */
  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    super.onPermissionsGranted(requestCode, perms);
    if (originSelectPictureUtil != null) {
      if (Utils.checkListNotNull(perms) && perms.size() == 3) { originSelectPictureUtil.openCamera(); }
      if (Utils.checkListNotNull(perms) && perms.size() == 2) { originSelectPictureUtil.openAlbum(); }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Camera and album results are passed on to cropping only when RESULT_OK is returned and a
    // selector exists; the crop result is delivered through the returnCut callback.
    switch (requestCode) {
      case SelectPictureActivityUtil.CAMERA: {
        if (resultCode != RESULT_OK || originSelectPictureUtil == null) { break; }
        originSelectPictureUtil.startCameraCut();
        break;
      }
      case SelectPictureActivityUtil.ALBUM: {
        if (resultCode != RESULT_OK || originSelectPictureUtil == null) { break; }
        originSelectPictureUtil.startAlbumCut(this, data);
        break;
      }
      case SelectPictureActivityUtil.CROP: {
        originSelectPictureUtil.returnCut(new SelectPictureActivityUtil.CutCallBack() {
          @Override public void bak(String path) {
            // Tapping the same slot again overwrites its path and preview.
            switch (currentFocus) {
              case 0: {
                firstPathTemp = path;
                // Shows the crop with a corner radius of 3.
                GlideUtils.loadCornerImageView(mContext, scsfzzzIV, firstPathTemp, 3);
                break;
              }
              case 1: {
                secondPathTemp = path;
                GlideUtils.loadCornerImageView(mContext, sfzzzIV, secondPathTemp, 3);
                break;
              }
              case 2: {
                thirdPathTemp = path;
                GlideUtils.loadCornerImageView(mContext, sfzzfIV, thirdPathTemp, 3);
                break;
              }
            }

          }
        });
        break;
      }
    }
  }

  @Override protected RealnameVerifyPresenter initPresenter() { return new RealnameVerifyPresenter(this); }
  @Override protected int getLayoutId() { return R.layout.activity_realname_verify; }
  @Override protected void initViews() {
    super.initViews();
    enableSliding = true;
    ARouter.getInstance().inject(this);
    ImmersionBar.with(mContext).statusBarDarkFont(true).init();
    // Each change re-reads the whole field rather than using the changed range.
    nameET.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        name = nameET.getText().toString().trim();
      }
      @Override
      public void afterTextChanged(Editable editable) { }
    });
    idnumberET.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        idnumber = idnumberET.getText().toString().trim();
      }
      @Override
      public void afterTextChanged(Editable editable) { }
    });
  }

  @Override public void onRefreshSuccess(BaseResponse response) { }

  /**
   * Posts RealnameVerifyEB so subscribers elsewhere learn of the submission before this screen
   * finishes.
   */
  @Override public void onOkCommitRealnameInfo() {
    dismissDialog();
    EventBus.getDefault().post(new RealnameVerifyEB());
    ToastUtil.showToast(this, "已提交申请");
    finish();
  }

  @Override public void onNotOkCommitRealnameInfo(String reason) {
    dismissDialog(); ToastUtil.showToast(this, reason);
  }
}
