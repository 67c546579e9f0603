/*
 * Lets a circle member edit their nickname and logo and open the role or sort screens, then saves
 * the card through CSpecialSettingPresenter. Initial values come from the "circleBaseBean" intent
 * extra. A cropped logo only updates the preview until submit. On submit, a new logo is compressed
 * and uploaded first, its returned URL is stored, and commitInfo then sends the nickname and logo
 * URL. Success posts two EventBus events and closes the screen, and failures dismiss the progress
 * dialog and show a toast.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CEBaseinfoBean;
import cn.net.vellazo.world.bean.CircleManagerBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.world.eventbus.SpecialToManageEB;
import cn.net.vellazo.world.module.circle.mvp.CSpecialSettingContacts;
import cn.net.vellazo.world.module.circle.mvp.CSpecialSettingPresenter;
import cn.net.vellazo.world.module.dialog.EditTextDialog;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.utils.pictureselector.SelectPictureActivityUtil;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.header.CommonListItem;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述  圈内个性设置
 */
public class PersonalizeActivity extends GfanBaseActivity<CSpecialSettingContacts.IView, CSpecialSettingPresenter> implements CSpecialSettingContacts.IView {

    CommonListItem nickNameRL;//昵称
    CommonListItem logoRL;//logo
    CommonListItem roleRL;//用户类型
    CommonListItem sortRL;
    /**
     * URL that is sent as userUrl: starts as the bean's current logo and is replaced by the upload
     * result.
     */
    private String logoUrl;//logo网址
    /**
     * Path of the cropped image picked in this session; null means the logo was not changed, so
     * submit skips the upload.
     */
    private String logoPathTemp;
    /**
     * Compressed copy of logoPathTemp that is actually uploaded.
     */
    private String logoPath;

    /**
     * Stays 0 when no bean was passed, and commitInfo sends nothing in that case.
     */
    private int leaguerId;//id
    CircleManagerBean circleBaseBean;
    private EditTextDialog nickNameDialog;//输入框

    private SelectPictureActivityUtil originSelectPictureUtil;//头像

    @Override
    protected CSpecialSettingPresenter initPresenter() {
        return new CSpecialSettingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_my_special_setting;
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ARouter.getInstance().inject(this);
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        // Without this extra no field is filled and the rows keep their layout defaults.
        circleBaseBean = getIntent().getParcelableExtra("circleBaseBean");
        if (circleBaseBean != null) {
            // The sort row is hidden for circle users and shown to everyone else.
            sortRL.setVisibility(circleBaseBean.isCircleUser() ? View.GONE : View.VISIBLE);
            leaguerId = circleBaseBean.getLeaguerId();
            logoUrl = circleBaseBean.getLeaguerNameUrl();
            nickNameRL.updateRightText(circleBaseBean.getLeaguerName());
            logoRL.setRightImg(logoUrl);
        }
    }


    /**
     * 提交信息
     */
    public void toSubmitInfo() {
        // The progress dialog opened here is closed by the success and failure callbacks.
        showDialog();
        if (logoPathTemp != null) {
            Bitmap bm = BitmapFactory.decodeFile(logoPathTemp);
            // If the cropped file cannot be decoded yet, compression and upload are retried once
            // after 1500 ms on a Handler of the current thread; otherwise they run immediately.
            if (bm == null) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        logoPath = mPresenter.compressReSave(logoPathTemp);
                        uploadImage();
                    }
                }, 1500);
            } else {
                logoPath = mPresenter.compressReSave(logoPathTemp);
                uploadImage();
            }
        } else {
            commitInfo();
        }
    }

    /**
     * Builds a one-part multipart form holding the logo as image/jpeg under the name "file", plus
     * fixed text parameters, and passes both to the presenter; the reply arrives in onOkUploadLogo
     * or onNotOkUploadLogo.
     */
    private void uploadImage() {
        File file = new File(logoPath);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        builder.addFormDataPart("file", file.getName(), imageBody);
        // Only the list of parts is kept, not the built MultipartBody, because the presenter takes
        // parts and params separately.
        partsLogo = builder.build().parts();
        paramsLogo = new HashMap<>();
        paramsLogo.put("tid", "0");
        paramsLogo.put("token", UserInfoControl.getUserToken());
        // The header JSON is URL-encoded with the platform default charset, since this encode
        // overload does not take a charset.
        paramsLogo.put("params", URLEncoder.encode(RequestBodyUtils.getInstance().getHeaderJson().toString()));
        paramsLogo.put("pid", "0");
        paramsLogo.put("remark", "0");
        paramsLogo.put("video_id", "0");
        mPresenter.uploadLogo(partsLogo, paramsLogo);
    }

    /**
     * Public so that their last values stay readable after uploadImage has rebuilt them.
     */
    public List<MultipartBody.Part> partsLogo = new ArrayList<>();
    public HashMap<String, String> paramsLogo = new HashMap<>();


    /**
     * 进入排序
     */
    public void toSort() {
        RouterUtils.getInstance().gotoSpecialSort(leaguerId);
    }

    /**
     * 进入角色设置
     */
    public void toRole() {
        RouterUtils.getInstance().gotoSelectRoleActivity(circleBaseBean.getLeaguerId(),
                circleBaseBean.getCircleId(),true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, is ignored, so the logo keeps its
        // previous state.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request codes 32, 33 and 34 are reached only with RESULT_OK, so a cancelled
            // camera or album does not continue to the cut step.
            case SelectPictureActivityUtil.CAMERA:
                originSelectPictureUtil.startCameraCut();
                break;
            case SelectPictureActivityUtil.ALBUM:
                originSelectPictureUtil.startAlbumCut(this, data);
                break;
            case SelectPictureActivityUtil.CROP:
                // After cropping, the path is stored for the next submit and shown as a
                // circle-cropped preview in the logo row.
                originSelectPictureUtil.returnCut(new SelectPictureActivityUtil.CutCallBack() {
                    @Override
                    public void bak(String path) {
                        logoPathTemp = path;
                        GlideUtils.loadCircleImage(mContext, logoPathTemp, logoRL.getRightImg(), false);
                    }
                });
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (originSelectPictureUtil != null) {
            // Permissions are told apart only by how many were granted: three opens the camera,
            // two opens the album, and any other count does nothing.
            if (Utils.checkListNotNull(perms) && perms.size() == 3) {
                originSelectPictureUtil.openCamera();
            }

            if (Utils.checkListNotNull(perms) && perms.size() == 2) {
                originSelectPictureUtil.openAlbum();
            }
        }
    }

    /**
     * 打开头像
     */
    public void openMenuWindow() {
        // A new picker is created on every tap of the logo row; it anchors to specialmainlayout
        // and drives the camera, album and crop results handled above.
        originSelectPictureUtil = new SelectPictureActivityUtil(this, R.id.specialmainlayout);
    }

    @Override
    public void onRefreshSuccess(BaseResponse<CEBaseinfoBean> t) {

    }

    @Override
    public void onOkUploadLogo(BaseResponse<UploadBean> t) {
        // The uploaded URL replaces the old logo before commitInfo sends it.
        logoUrl = t.getResult().getUrl();
        commitInfo();
    }

    private void commitInfo() {
        Map<String, Object> map = new HashMap<>();
        // The card is sent only when a leaguer id is known; the nickname is read back from the row
        // text, so edits made in the dialog are included.
        if (leaguerId != 0) {
            map.put("leaguerId", leaguerId);
            map.put("nickName", nickNameRL.getRightText());
            map.put("userUrl", logoUrl);
            mPresenter.changeCard(map);
        }
    }

    /**
     * 显示修改昵称的对话框
     */
    public void showDialogCard() {
        // Opens an input dialog for the nickname with a length value of 16; the entered name only
        // updates the row and is saved on submit.
        nickNameDialog = new EditTextDialog(this, 0, "", "修改昵称", 16, "最多8个汉字或16个英文", new EditTextDialog.InputCallback() {
            @Override
            public void receive(String name) {
                nickNameRL.updateRightText(name);
                nickNameDialog.getDiaLog().dismiss();
            }
        });
        nickNameDialog.show();
        Utils.showKeyboard(this, nickNameDialog.getEditText());

    }

    @Override
    public void onNotOkUploadLogo(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, "修改头像失败：" + msg);
    }

    @Override
    public void onOkSubmit() {
        dismissDialog();
        // Listeners get the new nickname and logo URL; the second event carries no data and only
        // signals that the circle header changed.
        EventBus.getDefault().post(new SpecialToManageEB(nickNameRL.getRightText(), logoUrl));
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        finish();
    }

    @Override
    public void onNotOkSubmit(String msg) {
        dismissDialog();
        // The progress dialog is dismissed so the user can edit and submit again.
        ToastUtil.showToast(this, msg);
    }
}
