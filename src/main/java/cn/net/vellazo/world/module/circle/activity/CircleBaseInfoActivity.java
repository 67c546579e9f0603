/*
 * Lets a user view and edit a circle's base info (name, description, join type, background choice,
 * logo and cover image) and submit the changes. initViews injects the routed extras and asks the
 * presenter for the info. The result or a cached copy comes back through onRefreshSuccess or
 * initCacheView and fills the views in initData. Picking a logo or cover goes through
 * SelectPictureActivityUtil and onActivityResult, which stores the cropped path and sets that
 * image's status to 1. On submit, each changed image is compressed and uploaded first, and
 * commitInfo runs only once every changed image is uploaded.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.CEBaseinfoBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.eventbus.BgSelectColorEB;
import cn.net.vellazo.world.eventbus.CMMainEB;
import cn.net.vellazo.world.eventbus.LoginStateEvent;
import cn.net.vellazo.world.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.world.eventbus.UpdateCircleBaseInfoEB;
import cn.net.vellazo.world.eventbus.UpdateJoinNoticeEB;
import cn.net.vellazo.world.eventbus.UpdateJoinTypeEB;
import cn.net.vellazo.world.module.circle.adapter.CircleBaseInfoBgAdapter;
import cn.net.vellazo.world.module.circle.mvp.CircleBaseInfoContacts;
import cn.net.vellazo.world.module.circle.mvp.CircleBaseInfoPresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.utils.PathUtil;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.utils.pictureselector.SelectPictureActivityUtil;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.world.widget.glide.GlideUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子基础信息
 */
public class CircleBaseInfoActivity extends GfanBaseActivity<CircleBaseInfoContacts.IView, CircleBaseInfoPresenter> implements CircleBaseInfoContacts.IView {

    /**
     * Filled by the view binder from the layout returned by getLayoutId; these fields are null
     * again after unbind.
     */
    @BindView(R.id.topImage)
    ImageView topImage;
    @BindView(R.id.leftBackIV1)
    ImageView leftBackIV1;
    @BindView(R.id.submitBtn)
    TextView submitBtn;
    @BindView(R.id.logoIv)
    ImageView logoIv;
    @BindView(R.id.logoCenterIv)
    ImageView logoCenterIv;
    @BindView(R.id.mainBgLayout)
    RelativeLayout mainBgLayout;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.circleNameTV)
    TextView circleNameTV;
    @BindView(R.id.circleNameRL)
    RelativeLayout circleNameRL;
    @BindView(R.id.tagflowlayout)
    TagFlowLayout tagflowlayout;
    @BindView(R.id.tagRL)
    RelativeLayout tagRL;
    @BindView(R.id.joinTypeRL)
    RelativeLayout joinTypeRL;
    @BindView(R.id.circledescTV)
    TextView circledescTV;
    @BindView(R.id.jointypeTV)
    TextView jointypeTV;
    @BindView(R.id.cebinfo)
    RelativeLayout cebinfo;

    /**
     * Set from the Intent extras of the same name when initViews calls ARouter inject; an isUnion
     * of 1 hides the tag, name and join-type rows.
     */
    @Autowired(name = "circleId")
    int circleId;
    @Autowired(name = "isCircleManager")
    boolean isCircleManager;
    @Autowired(name = "isUnion")
    int isUnion;

    /**
     * Set by the tap that opened the picker; the crop callback reads it to store the result as the
     * logo (true) or the cover (false).
     */
    private boolean currentIsLogo = false;
    private SelectPictureActivityUtil originSelectPictureUtil;
    //Logo
    private int logostatus;
    //入圈类型
    private int currentJointype;
    /**
     * Starts empty, then is replaced by the loaded info and by UpdateJoinNoticeEB; commitInfo
     * sends it as joinNotice.
     */
    private String joinNotice = "";
    //背景
    private int coverstatus;
    /**
     * Cropped cover path waiting for upload. logostatus and coverstatus use 0 for unchanged, 1 for
     * a new crop not yet uploaded and 3 for uploaded.
     */
    private String coverPathTemp;
    //Logo temp
    private String logoPathTemp;
    //上传接口返回的地址
    private String coverUrl;
    //上传接口返回的地址
    private String logoUrl;
    /**
     * Points at the pick-image path from PathUtil, set in initViews.
     */
    File tempFile;
    private CircleBaseInfoBgAdapter mCircleBaseInfoBgAdapter;
    /**
     * Compressed copies from compressReSave; uploadImage reads them to build the multipart file.
     */
    private String logoPath, coverPath;
    /**
     * Last loaded info from the network or the cache; initData reads it without null checks, so
     * callers check it first.
     */
    private CEBaseinfoBean bean;


    @Override
    protected CircleBaseInfoPresenter initPresenter() {
        return new CircleBaseInfoPresenter(this);
    }

    /**
     * 编辑圈子简介
     */
    @OnClick(R.id.descRL)
    public void toEditDesc() {
        // Only managers can open the description editor; for anyone else the tap does nothing.
        if (!isCircleManager) {
            return;
        }
        // The current description, trimmed, is passed as the editor's starting text.
        RouterUtils.getInstance().gotoEditCircleDesc(circledescTV.getText().toString().trim());
    }

    /**
     * 编辑加入类型
     */
    @OnClick(R.id.joinTypeRL)
    public void toEditJoinType() {
        // Passes the current join type, circle id and notice so the join-type screen starts from
        // them.
        RouterUtils.getInstance().gotoCircleJoinType(currentJointype, circleId,joinNotice);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before getData, because getData sends circleId; without injection the request
        // would carry id 0.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        tempFile = new File(PathUtil.getInstance().getPickImg());
        getData();
    }

    @Override
    public void getData() {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        // The request carries only the circle id, under the key id.
        map.put("id", circleId);
        mPresenter.getEditBaseInfo(map);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Permission results matter only after a picker was opened; originSelectPictureUtil stays
        // null until a logo or background tap creates it.
        if (originSelectPictureUtil != null) {
            // The count of granted permissions picks the action: three opens the camera, two opens
            // the album, and any other count does nothing.
            if (Utils.checkListNotNull(perms) && perms.size() == 3) {
                originSelectPictureUtil.openCamera();
            }
            if (Utils.checkListNotNull(perms) && perms.size() == 2) {
                originSelectPictureUtil.openAlbum();
            }
        }
    }

    @Override
    public void onRefreshSuccess(BaseResponse<CEBaseinfoBean> response) {
        showCompleted();
        bean = response.getResult();
        // A null result shows the empty state instead of filling views.
        if (bean != null) {
            initData();
        } else {
            showNoData("暂无数据~");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker flow: a camera or album result starts a crop, and the crop result hands the
        // cropped path to the callback below.
        switch (requestCode) {
            case SelectPictureActivityUtil.CAMERA:
                // A cancelled camera leaves the picker as is, with no crop started.
                if (resultCode == RESULT_OK && originSelectPictureUtil != null) {
                    originSelectPictureUtil.startCameraCut();
                }
                break;
            case SelectPictureActivityUtil.ALBUM:
                if (resultCode == RESULT_OK && data != null && originSelectPictureUtil != null) {
                    originSelectPictureUtil.startAlbumCut(this, data);
                }
                break;
            case SelectPictureActivityUtil.CROP:
                originSelectPictureUtil.returnCut(new SelectPictureActivityUtil.CutCallBack() {
                    @Override
                    public void bak(String path) {
                        // currentIsLogo, set by the tap that opened the picker, sends the path to
                        // the logo or the cover preview.
                        if (currentIsLogo) {
                            // Status 1 marks the image as changed but not uploaded, so
                            // toSubmitEdit will compress and upload it.
                            logostatus = 1;
                            logoPathTemp = path;
                            GlideUtils.loadCircleImage(mContext, logoPathTemp, logoIv, false);
                        } else {
                            coverstatus = 1;
                            coverPathTemp = path;
                            GlideUtils.loadCornerImageView(mContext, topImage, coverPathTemp, 2);

                        }
                    }
                });
                break;
        }
    }

    private void initData() {
        GlideUtils.loadCircleImage(this, bean.getCircleLogo(), logoIv, true);
        circleNameTV.setText(bean.getCircleName());
        circledescTV.setText(bean.getCircleAbstract());
        // currentJointype and joinNotice hold the editable values that commitInfo sends and
        // toEditJoinType passes on.
        currentJointype = Integer.valueOf(bean.getJoinType());
        joinNotice=bean.getJoinNotice();
        jointypeTV.setText(mPresenter.getJoinTypeString(currentJointype));
        // A maximum of one makes the background tags single-choice.
        tagflowlayout.setMaxSelectCount(1);
        mCircleBaseInfoBgAdapter = new CircleBaseInfoBgAdapter(CircleBaseInfoActivity.this, bean.getList(), topImage);
        tagflowlayout.setAdapter(mCircleBaseInfoBgAdapter);
        //设置默认选择背景
        if (bean.getList() != null && !bean.getList().isEmpty()) {
            // The presenter maps the saved backgroundId to its position in the list so that tag
            // starts selected; the empty-list check skips this when there are no choices.
            int index = mPresenter.findIndexInBgColorList(bean.getList(), bean.getBackgroundId());
            tagflowlayout.setDefault(index);
        }
        // coverUrl starts as the saved cover, so an unchanged cover is resubmitted as it is.
        coverUrl = bean.getCoverUrl();
        GlideUtils.loadCornerImageView(mContext, topImage, bean.getCoverUrl(), 2);
        isUnion();
    }

    private void isUnion() {
        // Only the value 1 hides the rows; any other value leaves them shown.
        if (isUnion == 1) {
            tagRL.setVisibility(View.GONE);
            circleNameRL.setVisibility(View.GONE);
            joinTypeRL.setVisibility(View.GONE);
        }

    }

    /**
     * 提交编辑
     */
    @OnClick(R.id.submitBtn)
    public void toSubmitEdit() {
        // The dialog stays up until an upload fails or the update call returns.
        showDialog();
        // With neither image changed, the info is committed at once with the stored URLs.
        if (logostatus == 0 && coverstatus == 0) {
            //头像背景都没换
            commitInfo();
        } else {
            // Each changed image is compressed and uploaded; commitInfo then runs from the upload
            // callback that finishes last.
            if (logostatus == 1) { //logo换了
                // If decodeFile returns null, compression and upload wait 1500 ms on a new
                // Handler; otherwise both run at once.
                if (BitmapFactory.decodeFile(logoPathTemp) == null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            logoPath = mPresenter.compressReSave(logoPathTemp);
                            uploadImage(true);
                        }
                    }, 1500);
                } else {
                    logoPath = mPresenter.compressReSave(logoPathTemp);
                    uploadImage(true);
                }
            }
            // Not an else-if, so when both images changed both uploads start.
            if (coverstatus == 1) {
                if (BitmapFactory.decodeFile(coverPathTemp) == null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            coverPath = mPresenter.compressReSave(coverPathTemp);
                            uploadImage(false);
                        }
                    }, 1500);
                } else {
                    coverPath = mPresenter.compressReSave(coverPathTemp);
                    uploadImage(false);
                }
            }
        }
    }

    private void uploadImage(boolean isLogo) {
        // Builds a one-part form holding the compressed file under the field name file, typed
        // image/jpeg.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(isLogo ? logoPath : coverPath);
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        builder.addFormDataPart("file", file.getName(), imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        HashMap<String, String> params = new HashMap<>();
        params.put("tid", "0");
        params.put("token", UserInfoControl.getUserToken());
        // The header JSON is URL-encoded with the platform default charset before it is sent as
        // params.
        params.put("params", URLEncoder.encode(RequestBodyUtils.getInstance().getHeaderJson().toString()));
        params.put("pid", "0");
        params.put("remark", "0");
        params.put("video_id", "0");
        if (isLogo) {
            mPresenter.uploadLogo(parts, params);
        } else {
            mPresenter.uploadCover(parts, params);
        }
    }

    /**
     * logo相关选择弹窗
     */
    @OnClick({R.id.logoIv, R.id.logoCenterIv})
    public void openLogoMenuWindow(View view) {
        // Only managers may change the logo; for others the tap returns before any picker is
        // created.
        if (!isCircleManager) {
            return;
        }
        currentIsLogo = true;
        // A new picker is created on each tap, and onActivityResult and onPermissionsGranted then
        // use that one.
        originSelectPictureUtil = new SelectPictureActivityUtil(this, R.id.cebinfo);
    }

    /**
     * mainBg相关选择弹窗
     */
    @OnClick(R.id.mainBgLayout)
    public void openMainMenuWindow(View view) {
        // There is no manager check here, so any user can open the cover picker.
        currentIsLogo = false;
        originSelectPictureUtil = new SelectPictureActivityUtil(this, R.id.cebinfo);
    }

    /**
     * The binder calls this after openLogoMenuWindow or openMainMenuWindow for the same three
     * views; each case only breaks.
     */
    @OnClick({R.id.logoIv, R.id.logoCenterIv, R.id.mainBgLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logoIv:
                break;
            case R.id.logoCenterIv:
                break;
            case R.id.mainBgLayout:
                break;
        }
    }

    /**
     * 保存logo成功回调
     */
    @Override
    public void onOkUploadLogo(BaseResponse<UploadBean> response) {
        // Status 3 marks the logo uploaded. Example: both images changed and the logo finishes
        // first while coverstatus is still 1, so nothing is sent; the cover callback then sees
        // logostatus 3 and commits.
        logostatus = 3;
        logoUrl = response.getResult().getUrl();//上传接口返回logoUrl
        if (coverstatus == 3 || coverstatus == 0) {
            //已经上传了main bg background
            commitInfo();
        }
    }

    /**
     * 提交修改的圈子信息
     */
    private void commitInfo() {
        // Sends every editable field at once; logoUrl and coverUrl hold whatever the load, the
        // uploads or the background event stored, and backgroundId is the adapter's selected tag.
        Map params = new HashMap<>();
        params.put("backgroundId", mCircleBaseInfoBgAdapter.getSelectId());
        params.put("circleAbstract", circledescTV.getText().toString());
        params.put("circleName", circleNameTV.getText().toString());
        params.put("id", circleId);
        params.put("circleLogo", logoUrl);
        params.put("bgMaxImg", coverUrl);
        // The join type goes as a string, so 2 becomes "2".
        params.put("joinType", currentJointype + "");
        params.put("joinNotice", joinNotice);
        mPresenter.updateCircleInfo(params);
    }

    @Override
    public void onNotOkUploadLogo(String s) {
        // A failed upload leaves its status at 1, so the other upload's callback will not commit;
        // the dialog closes and a toast shows the reason.
        dismissDialog();
        ToastUtil.showToast(this, "修改头像失败：" + s);
    }

    /**
     * 保存背景
     */
    @Override
    public void onOkUploadCover(BaseResponse<UploadBean> response) {
        // Mirrors onOkUploadLogo: commits only if the logo is unchanged (0) or already uploaded
        // (3).
        coverstatus = 3;
        coverUrl = response.getResult().getUrl();//上传接口返回bgImageUrl
        if (logostatus == 3 || logostatus == 0) {
            // 已经上传logo
            commitInfo();
        }
    }

    @Override
    public void onNotOkUploadCover(String s) {
        // As with the logo, a failed cover keeps coverstatus at 1, which blocks a commit from the
        // logo callback.
        dismissDialog();
        ToastUtil.showToast(this, "修改背景失败：" + s);
    }

    @Override
    public void onOkUpdateCircleInfo() {
        dismissDialog();
        ToastUtil.showToast(this, "保存成功");
        // The new name, description, logo and cover are sent in a CMMainEB, then
        // OnChangeCircleTopInfoEvent and LoginStateEvent(1) follow before the screen closes.
        Map<String, String> map = new HashMap<>();
        map.put("circleAbstract", circledescTV.getText().toString().trim());
        map.put("circleName", circleNameTV.getText().toString().trim());
        map.put("circleLogo", logoUrl);
        map.put("circleCover", coverUrl);
        CMMainEB eb = new CMMainEB(map);
        EventBus.getDefault().post(eb);
        EventBus.getDefault().post(new OnChangeCircleTopInfoEvent());
        EventBus.getDefault().post(new LoginStateEvent(1));
        finish();
    }

    @Override
    public void onNotOkUpdateCircleInfo(String s) {
        dismissDialog();
        ToastUtil.showToast(this, s);
    }

    @Override
    public void initCacheView(CEBaseinfoBean cache) {
        // Cached info fills the views the same way; a null cache leaves the loading state showing.
        bean = cache;
        if (bean != null) {
            showCompleted();
            initData();
        }
    }

    @OnClick(R.id.leftBackIV1)
    public void toleftBank() {
        finish();
    }

    /**
     * 编辑圈子名称
     */
    @OnClick(R.id.circleNameRL)
    public void toEditCircleName() {
        // There is no manager check here; the trimmed name is passed as the editor's starting
        // text.
        RouterUtils.getInstance().gotoCircleEditCircleName(circleNameTV.getText().toString().trim());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_baseinfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy set when the @Subscribe handlers below
        // receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BgSelectColorEB eb) {
        if (eb != null) {
            // A posted background choice replaces coverUrl, which commitInfo sends as bgMaxImg.
            coverUrl = eb.getCoverUrl();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateCircleBaseInfoEB eb) {
        if (eb != null) {
            // Empty strings are ignored, so one event can update just the name or just the
            // description.
            if (!TextUtils.isEmpty(eb.getCircleName())) {
                circleNameTV.setText(eb.getCircleName());
            }
            if (!TextUtils.isEmpty(eb.getDescName())) {
                circledescTV.setText(eb.getDescName());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateJoinTypeEB eb) {
        if (eb != null) {
            // Both the stored join type and its label change; the presenter maps the number to the
            // label text.
            currentJointype = eb.getJoinType();
            jointypeTV.setText(mPresenter.getJoinTypeString(currentJointype));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateJoinNoticeEB eb) {
        if (eb != null) {
            // Only the stored notice changes; nothing on screen shows it.
            joinNotice=eb.getJoinNotice();
        }
    }
}
