/*
 * Creates a circle through a chain of asynchronous presenter calls, each started from the previous
 * one's success callback. The chain compresses the cropped logo, uploads it as multipart form
 * data, creates the circle with the returned URL, then commits the role info for the new id. Each
 * failure callback in the chain closes the progress dialog, shows a toast and stops the chain.
 * Background choices load separately on start into a single-select flow layout. The logo path
 * arrives through the picture util's camera or album and crop results, and submit refuses to run
 * until a crop has set it.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CircleBackgroundBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.eventbus.UpdateMyCircleEB;
import cn.net.vellazo.world.module.circle.adapter.CircleCreateBgAdapter;
import cn.net.vellazo.world.module.circle.mvp.CircleCreateContacts;
import cn.net.vellazo.world.module.circle.mvp.CircleCreatePresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.utils.PathUtil;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.pictureselector.SelectPictureActivityUtil;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.world.widget.glide.GlideUtils;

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
 * 创建圈子：选 logo、填名称和简介、选背景；提交时先压缩并上传 logo，再创建圈子，最后提交圈主头衔
 */
public class CircleCreateActivity extends GfanBaseActivity<CircleCreateContacts.IView, CircleCreatePresenter> implements CircleCreateContacts.IView {

    private ImageView ivLogo;
    private EditText etName;
    private EditText etDesc;
    private TagFlowLayout bgFlowLayout;
    private CircleCreateBgAdapter mBgAdapter;
    /**
     * Created on each logo tap, replacing any earlier instance; permission and activity results
     * are ignored while it is null.
     */
    private SelectPictureActivityUtil mSelectPictureUtil;
    /**
     * 选好（裁剪后）的本地 logo，未选时为 null
     */
    private String mLogoPath;

    @Override
    protected int getLayoutId() {
        return R.layout.circle_create_activity;
    }

    @Override
    protected CircleCreatePresenter initPresenter() {
        return new CircleCreatePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        setTitle("创建圈子");
        ivLogo = findViewById(R.id.iv_circle_create_logo);
        etName = findViewById(R.id.et_circle_create_name);
        etDesc = findViewById(R.id.et_circle_create_desc);
        bgFlowLayout = findViewById(R.id.tfl_circle_create_bg);
        // Only one background can be selected at a time.
        bgFlowLayout.setMaxSelectCount(1);
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Results of the picking flow come back through onPermissionsGranted and
                // onActivityResult, which both use this instance.
                mSelectPictureUtil = new SelectPictureActivityUtil(CircleCreateActivity.this, R.id.circle_create_root);
            }
        });
        findViewById(R.id.tv_circle_create_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        getData();
    }

    @Override
    public void getData() {
        showLoading();
        // Sent with an empty parameter map; the result arrives in onRefreshSuccess, which also
        // ends the loading state.
        mPresenter.getBgColors(new HashMap<String, String>());
    }

    private void submit() {
        // The description is not checked, so an empty abstract is allowed.
        if (TextUtils.isEmpty(mLogoPath)) {
            ToastUtil.showToast(this, "请选择圈子头像");
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入圈子名称");
            return;
        }
        // The dialog stays open across all four requests and is closed only by the final success
        // or by a failure callback.
        showDialog();
        List<String> paths = new ArrayList<>();
        paths.add(mLogoPath);
        // A one-element list, so onSuccessCompre reads the compressed file at index 0; the second
        // argument is the target from PathUtil.getPickImg().
        mPresenter.compress(paths, PathUtil.getInstance().getPickImg());
    }

    @Override
    public void onRefreshSuccess(BaseResponse<CircleBackgroundBean> response) {
        showCompleted();
        CircleBackgroundBean bean = response.getResult();
        // A null bean, a null list or an empty list leaves the flow layout without an adapter.
        if (bean != null && bean.getLists() != null && !bean.getLists().isEmpty()) {
            mBgAdapter = new CircleCreateBgAdapter(this, bean.getLists());
            bgFlowLayout.setAdapter(mBgAdapter);
            // Preselects position 0, so a user who never taps a background submits the first one.
            bgFlowLayout.setDefault(0);
        }
    }

    @Override
    public void onRefreshFail(BaseResponse response) {
        showCompleted();
        super.onRefreshFail(response);
    }

    @Override
    public void onError(String message, boolean showToast) {
        // Ends both the page loading state and the submit dialog, because a network error can come
        // from either the background request or the submit chain.
        showCompleted();
        dismissDialog();
        super.onError(message, showToast);
    }

    @Override
    public void onSuccessCompre(List<File> files) {
        File file = files.get(0);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The compressed file goes in the form field "file" under its own name with an image/jpeg
        // type; the other fields go alongside it in params for the presenter.
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        Map<String, String> params = new HashMap<>();
        params.put("tid", "0");
        params.put("token", UserInfoControl.getUserToken());
        params.put("params", URLEncoder.encode(RequestBodyUtils.getInstance().getHeaderJson().toString()));
        params.put("pid", "0");
        params.put("remark", "0");
        params.put("video_id", "0");
        // parts() hands over the built parts as a list, while the token, the URL-encoded header
        // JSON and the fixed "0" values travel separately in params.
        mPresenter.uploadLogo(builder.build().parts(), params);
    }

    @Override
    public void onNotSuccessCompre(String errorMsg) {
        dismissDialog();
        ToastUtil.showToast(this, errorMsg);
    }

    @Override
    public void onOkUploadLogo(BaseResponse<UploadBean> result) {
        Map<String, Object> params = new HashMap<>();
        params.put("circleName", etName.getText().toString().trim());
        params.put("circleAbstract", etDesc.getText().toString().trim());
        // Uses the URL returned by the upload, not the local path.
        params.put("circleLogo", result.getResult().getUrl());
        // 0 is sent when no background list was loaded and mBgAdapter was never created.
        params.put("backgroundId", mBgAdapter == null ? 0 : mBgAdapter.getSelectId());
        mPresenter.circleToCreate(params);
    }

    @Override
    public void onNotOkUploadLogo(String e) {
        dismissDialog();
        ToastUtil.showToast(this, "上传头像失败：" + e);
    }

    @Override
    public void onOkCircleCreate(BaseResponse<Long> result) {
        Map<String, Object> params = new HashMap<>();
        // The new circle id from the create response is the only parameter for committing the role
        // info.
        params.put("circleId", result.getResult());
        mPresenter.commitRoleInfo(params);
    }

    @Override
    public void onNotOkCircleCreate(String e) {
        dismissDialog();
        ToastUtil.showToast(this, e);
    }

    @Override
    public void onOkCommitRoleInfo(long circleId) {
        dismissDialog();
        ToastUtil.showToast(this, "创建成功");
        // Posts UpdateMyCircleEB for its subscribers, then opens the new circle's main page and
        // closes this one.
        EventBus.getDefault().post(new UpdateMyCircleEB());
        // The long id is narrowed to int for the router call.
        RouterUtils.getInstance().circleMain((int) circleId);
        finish();
    }

    @Override
    public void onNotOkCommitRoleInfo(String errorMsg) {
        dismissDialog();
        ToastUtil.showToast(this, errorMsg);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Does nothing when perms is null or the logo was never tapped; a permission count other
        // than two or three opens nothing.
        if (mSelectPictureUtil != null && perms != null) {
            // 相机需要三项权限，相册两项
            if (perms.size() == 3) {
                mSelectPictureUtil.openCamera();
            } else if (perms.size() == 2) {
                mSelectPictureUtil.openAlbum();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when the logo was never tapped, since there is no picking session to
        // continue.
        if (mSelectPictureUtil == null) {
            return;
        }
        // The three request codes form a sequence: a camera or album result starts cropping, and
        // the crop result delivers the final path.
        switch (requestCode) {
            case SelectPictureActivityUtil.CAMERA:
                mSelectPictureUtil.startCameraCut();
                break;
            case SelectPictureActivityUtil.ALBUM:
                mSelectPictureUtil.startAlbumCut(this, data);
                break;
            case SelectPictureActivityUtil.CROP:
                mSelectPictureUtil.returnCut(new SelectPictureActivityUtil.CutCallBack() {
                    @Override
                    public void bak(String path) {
                        // This path is what submit checks and compresses; a new crop replaces the
                        // previous one.
                        mLogoPath = path;
                        GlideUtils.loadCircleImage(mContext, path, ivLogo, false);
                    }
                });
                break;
        }
    }
}
