/*
 * Screen for composing a long post in a rich text editor, with an optional title, a chosen circle
 * and its categories, a single topic tag, the device model and the current city. initViews runs
 * ARouter injection first and then fills the circle card, the tag list and the location label.
 * Picking a circle or a topic comes back through onActivityResult and replaces mCircleBean or the
 * single tag. Picked images pass through the presenter's compress, then onSuccessCompre, upload
 * and onSuccessUpload, which inserts each URL into the editor. submitData turns the editor, title,
 * circle, categories and tag into multipart parts for the presenter, and leaving by back key or
 * back icon goes through a confirmation popup.
 */
package cn.net.vellazo.world.module.post.edit;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BasePopWindow;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CircleBean;
import cn.net.vellazo.world.bean.PostEditBean;
import cn.net.vellazo.world.bean.TopicTagBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.common.CfSpUtils;
import cn.net.vellazo.world.manager.PostEditInitDataManager;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.post.adapter.EditTopTagAdapter;
import cn.net.vellazo.world.module.post.pop.DraftPop;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.utils.Cfsp;
import cn.net.vellazo.world.utils.EditUtils;
import cn.net.vellazo.world.utils.FileUtil;
import cn.net.vellazo.world.utils.LocationUtils;
import cn.net.vellazo.world.utils.LogUtils;
import cn.net.vellazo.world.utils.RouterUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.SystemUtil;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.Edit.RichTextEditor;
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout;
import cn.net.vellazo.world.widget.glide.GlideEngine;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.header.NavView;
import cn.net.vellazo.world.widget.matisse.Matisse;
import cn.net.vellazo.world.widget.matisse.internal.entity.CaptureStrategy;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PostLongEditActivity extends PostEditBaseActivity {

    /**
     * Injected from the launch Intent; only its circle info is read, to preselect the circle.
     */
    @Autowired
    PostEditBean postEditBean;
    @BindView(R.id.navview)
    NavView mNavview;
    @BindView(R.id.rich_text_ed)
    RichTextEditor richTextEd;
    @BindView(R.id.post_select_cir_tv)
    TextView postSelectCirTv;
    @BindView(R.id.post_cir_iv)
    ImageView postCirIv;
    @BindView(R.id.post_selected_cir_theme_tv)
    TextView postSelectedCirThemeTv;
    @BindView(R.id.post_selected_cir_cl_tv)
    TextView postSelectedCirClTv;
    @BindView(R.id.post_selected_cir_cl)
    ConstraintLayout postSelectedCirCl;
    @BindView(R.id.post_location_tv)
    TextView postLocationTv;
    @BindView(R.id.post_edit_model_tv)
    TextView postEditModelTv;
    @BindView(R.id.mEditFlowLayout)
    TagFlowLayout mEditFlowLayout;
    @BindView(R.id.mEditAddTagTv)
    TextView mEditAddTagTv;
    @BindView(R.id.mEditHideTitleTv)
    TextView mEditHideTitleTv;
    @BindView(R.id.post_title_et)
    EditText postTitleEt;
    /**
     * Function code handed to the circle picker and sent as function_code on submit.
     */
    @Autowired
    String code;
    /**
     * When a circle with a non-zero id is chosen, submitData overwrites this with that id, so the
     * injected value itself is never sent.
     */
    @Autowired
    String circle_id;
    /**
     * Sent as category_ids_str; submitData rebuilds it from the chosen circle's categories
     * whenever a circle with a non-zero id is set.
     */
    @Autowired
    ArrayList<Integer> category_ids;
    /**
     * Optional preselected topic that becomes the only entry of tagBeans in initViews.
     */
    @Autowired
    TopicTagBean topicTagBean;
    /**
     * Circle currently chosen, from postEditBean or the circle picker; null or an id of 0 counts
     * as no circle in submitData.
     */
    private CircleBean mCircleBean;
    private TextView rightTv;
    EditTopTagAdapter editTopTagAdapter;
    /**
     * Backing list of editTopTagAdapter; it never holds more than one topic, and submitData sends
     * only the first entry's id.
     */
    List<TopicTagBean> tagBeans;
    private DraftPop draftPop;
    public final int RC_LOCATION = 101;// 位置
    /**
     * Both coarse and fine location must be held before locating starts.
     */
    String perms[] = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Starts locating if both permissions are held, otherwise asks for them. The listener does not
     * read coordinates from the location object; it reads latitude, longitude and city from Cfsp
     * preferences and shows the city only when the fix has error code 0 and neither stored
     * coordinate is 0.
     */
    @AfterPermissionGranted(RC_LOCATION)
    public void getLocation() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            LocationUtils.getInstance().getLocationGaode(mContext);
            LocationUtils.getInstance().setLocationListenter(location -> {
                // These are read before the success check, so a stored 0 for either coordinate is
                // handled like a location error.
                double latitude = Double.parseDouble(Utils.getIsEmpty(Cfsp.getInstance().getString(CfSpUtils.SP_LOCATION_LATITUDE)));
                double longitude = Double.parseDouble(Utils.getIsEmpty(Cfsp.getInstance().getString(CfSpUtils.SP_LOCATION_LONGITUDE)));
                if (location != null && location.getErrorCode() == 0 && latitude != 0 && longitude != 0) {
                    double latitude1 = Double.parseDouble(Utils.getIsEmpty(Cfsp.getInstance().getString(CfSpUtils.SP_LOCATION_LATITUDE)));
                    double longitude1 = Double.parseDouble(Utils.getIsEmpty(Cfsp.getInstance().getString(CfSpUtils.SP_LOCATION_LONGITUDE)));
                    String city = Utils.getIsEmpty(Cfsp.getInstance().getString(CfSpUtils.SP_LOCATION_DETAIL));
                    postLocationTv.setText("当前：" + city);
                } else {
                    ToastUtil.showToast(mContext, R.string.toast_msg_location_fail);
                }
                // Runs after both success and failure, so the location client is destroyed after
                // the first callback.
                LocationUtils.destoryLocation();
            });
        } else {
            // Granting re-enters getLocation through the RC_LOCATION annotation; denying leaves
            // the location label unchanged.
            EasyPermissions.requestPermissions(this, getString(R.string.permission_location), RC_LOCATION, perms);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColorTransform(R.color.white).init();
        fullScreen();
        // Must come before postEditBean and topicTagBean are read below, since they stay null
        // until injection runs.
        ARouter.getInstance().inject(this);
        setRight();
        if (postEditBean != null) {
            mCircleBean = postEditBean.getCircle_info();
        }
        // Called even with a null circle so the select prompt shows instead of the circle card.
        initSelCir(mCircleBean);
        tagBeans = new ArrayList<>();
        // The adapter wraps this same list, so changing tagBeans and then calling setNewData
        // refreshes the flow layout.
        editTopTagAdapter = new EditTopTagAdapter(tagBeans);
        mEditFlowLayout.setAdapter(editTopTagAdapter);
        if (topicTagBean != null) {
            tagBeans.add(topicTagBean);
            editTopTagAdapter.setNewData(tagBeans);
        }
        postEditModelTv.setText("来自：" + SystemUtil.getDeviceBrand() + " " + SystemUtil.getSystemModel());
        // Location is requested at every start of the screen, which triggers the permission prompt
        // if it is not yet granted.
        getLocation();
    }

    /**
     * Shows either the select prompt, for a null circle or an empty name, or the card with name,
     * logo rounded with radius 3, and categories each followed by four spaces, so categories A and
     * B give "A    B    ".
     */
    private void initSelCir(CircleBean circleBean) {
        if (circleBean == null || TextUtils.isEmpty(circleBean.getCircle_name())) {
            postSelectCirTv.setVisibility(View.VISIBLE);
            postSelectedCirCl.setVisibility(View.GONE);
        } else {
            postSelectCirTv.setVisibility(View.GONE);
            postSelectedCirCl.setVisibility(View.VISIBLE);
            postSelectedCirThemeTv.setText(circleBean.getCircle_name());
            GlideUtils.loadCornerImageView(mContext, postCirIv, circleBean.getCircle_logo(), 3);
            // 分类信息
            List<CircleBean.CategoryListBean> categoryListBeans = circleBean.getCategory_list();
            // With no categories the category text is not written and keeps whatever it showed
            // before.
            if (categoryListBeans != null && categoryListBeans.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (CircleBean.CategoryListBean categoryListBean : categoryListBeans) {
                    builder.append(categoryListBean.getCategory_name()).append("    ");
                }
                postSelectedCirClTv.setText(builder);
            }
        }
    }

    /**
     * Turns the nav bar's right text into a 54x24 dp white-on-shape post button, 10 dp from the
     * right edge and centred vertically, and points the back icon at the leave confirmation
     * instead of finishing at once.
     */
    private void setRight() {
        rightTv = mNavview.getRightTv();
        // Starts from the view's current layout params, so only the size, the right margin and the
        // alignment rules set below change.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rightTv.getLayoutParams());
        layoutParams.height = ScreenTools.dip2px(mContext, 24);
        layoutParams.width = ScreenTools.dip2px(mContext, 54);
        layoutParams.rightMargin = ScreenTools.dip2px(mContext, 10);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightTv.setLayoutParams(layoutParams);
        rightTv.setGravity(Gravity.CENTER);
        rightTv.setBackgroundResource(R.drawable.shape_edit_post);
        rightTv.setTextColor(mContext.getResources().getColor(R.color.white));
        rightTv.setTextSize(14f);
        rightTv.setText(R.string.post_right_post);
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
        mNavview.getLeftIV().setImageResource(R.drawable.ic_black_back);
        mNavview.getLeftIV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDraft();
            }
        });
    }

    /**
     * Opens the circle picker with the current circle and code; onActivityResult handles its
     * REQUEST_SELECT_CIRCLE result.
     */
    @OnClick(R.id.post_select_cir_tv)
    void selectCircle() {
        RouterUtils.getInstance().launchSelectCircle(mContext, mCircleBean, code);
    }

    /**
     * Tapping the root layout hides the soft keyboard.
     */
    @OnClick(R.id.parents)
    void hindKeyboard() {
        Utils.hideKeyBoard(mParents);
    }

    @OnClick(R.id.rich_castsimg)
    void photo() {
        // Camera and both storage permissions are requested together, and the picker opens only
        // when all are granted; a denial does nothing. Matisse shows images only, allows capture,
        // caps the selection at the configured count and returns under request code 91.
        addObserver(new RxPermissions(PostLongEditActivity.this)
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(
                        granted -> {
                            if (granted) {
                                Matisse.from(PostLongEditActivity.this)
                                        .choose(PostEditInitDataManager.getImageMimeType())
                                        .countable(true)
                                        .maxSelectable(PostEditInitDataManager.getImageCount())
                                        .capture(true)
                                        .captureStrategy(new CaptureStrategy(true, "cn.net.vellazo.world.fileprovider"))
                                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.kit_grid_size))
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .thumbnailScale(0.85f)
                                        .showSingleMediaType(true)
                                        .theme(R.style.Matisse_Zhihu)
                                        .imageEngine(new GlideEngine())
                                        .forResult(91);
                            }
                        }
                ));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves everything as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 选择圈子
                case RouterUtils.REQUEST_SELECT_CIRCLE:
                    if (data != null) {
                        // A missing extra yields null here, which clears the circle and shows the
                        // select prompt again.
                        mCircleBean = data.getParcelableExtra("INTENT_SLECT_DATA");
                        initSelCir(mCircleBean);
                    }
                    break;
                // 选择图片
                case 91:
                    // Paths from the image picker; a non-empty list starts compression, which
                    // continues in onSuccessCompre.
                    List<String> path = Matisse.obtainPathResult(data);
                    LogUtils.i("path ======>>>>>" + (path != null ? path.toString() : ""));
                    if (Utils.getListSize(path) > 0) {
                        compre(path);
                    }
                    break;
                // 添加话题
                case RouterUtils.REQUEST_TOPIC_SEARCH:
                    if (data != null) {
                        Bundle bundle = data.getBundleExtra("bundle");
                        if (bundle != null) {
                            TopicTagBean topicTagBean = bundle.getParcelable("topic");
                            if (topicTagBean != null) {
                                // The new topic replaces the existing one rather than being added,
                                // which keeps tagBeans at one entry.
                                if (!Utils.checkListNotNull(tagBeans)) {
                                    tagBeans = new ArrayList<>();
                                }
                                tagBeans.clear();
                                tagBeans.add(topicTagBean);
                                // Guards the case where the adapter has not been created yet and
                                // binds it to the flow layout.
                                if (editTopTagAdapter == null) {
                                    editTopTagAdapter = new EditTopTagAdapter(tagBeans);
                                    mEditFlowLayout.setAdapter(editTopTagAdapter);
                                }
                                editTopTagAdapter.setNewData(tagBeans);
                            }
                        }
                    }
                    break;
            }

        }
    }

    @Override
    public void showFileContentTypeMap(HashMap<String, String> fileMap) {

    }

    /**
     * Second step of inserting images: the compressed files go straight to upload.
     */
    @Override
    public void onSuccessCompre(List<File> fileList) {
        super.onSuccessCompre(fileList);
        upload(fileList);
    }

    /**
     * Runs for each upload result; the returned URL is inserted sized to the editor's measured
     * width, and a null result inserts nothing.
     */
    @Override
    public void onSuccessUpload(BaseResponse<UploadBean> t) {
        super.onSuccessUpload(t);
        UploadBean uploadBean = t.getResult();
        if (uploadBean != null) {
            richTextEd.insertImage(uploadBean.getUrl(), richTextEd.getMeasuredWidth());
        }
    }

    /**
     * Shows the server's error message; a null response shows nothing.
     */
    @Override
    public void onFailUpload(BaseResponse baseResponse) {
        super.onFailUpload(baseResponse);
        if (baseResponse != null) {
            ToastUtil.showToast(mContext, baseResponse.getErrorMsg());
        }
    }

    @Override
    public void onErrorInit(String errorMsg) {

    }

    @Override
    public void onSucceedInit(BaseResponse<PostEditBean> result, String fromType) {

    }

    @Override
    public void onFailInit(BaseResponse<PostEditBean> result, String fromType) {

    }

    /**
     * Closes the progress dialog opened in submitData, shows 发布成功 and finishes the screen.
     */
    @Override
    public void onRefreshSuccess(BaseResponse result) {
        super.onRefreshSuccess(result);
        dismissDialog();
        ToastUtil.showToast(mContext, "发布成功");
        finish();
    }

    /**
     * Checks that content exists and, only while the title field is visible, that a title exists;
     * both checks return before showDialog, so they need no dismissal, while the category check
     * later dismisses the dialog itself.
     */
    private void submitData() {
        if (TextUtils.isEmpty(EditUtils.getEditData(richTextEd))) {
            ToastUtil.showToast(mContext, R.string.toast_add_content);
            return;
        }
        if (postTitleEt.getVisibility() == View.VISIBLE && TextUtils.isEmpty(postTitleEt.getText().toString())) {
            ToastUtil.showToast(mContext, R.string.toast_msg_post_add_title);
            return;
        }
        showDialog();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("token", UserInfoControl.getUserToken());
        // A chosen circle replaces circle_id and rebuilds category_ids from its categories,
        // discarding any injected ids; with no circle, injected category_ids are sent unchanged.
        if (mCircleBean != null && mCircleBean.getCircle_id() != 0) {
            circle_id = String.valueOf(mCircleBean.getCircle_id());
            if (!TextUtils.isEmpty(circle_id)) {
                builder.addFormDataPart("circle_id", String.valueOf(circle_id));
            }
            if (category_ids == null) {
                category_ids = new ArrayList<>();
            }
            category_ids.clear();
            if (mCircleBean.getCategory_list() != null) {
                for (int i = 0; i < mCircleBean.getCategory_list().size(); i++) {
                    int categoryId = mCircleBean.getCategory_list().get(i).getCategory_id();
                    category_ids.add(categoryId);
                }
            }
        }
        // A chosen circle whose category list is missing or empty blocks posting with the
        // jurisdiction toast.
        if (mCircleBean != null && mCircleBean.getCircle_id() != 0 && Utils.getListSize(category_ids) <= 0) {
            dismissDialog();
            ToastUtil.showToast(mContext, R.string.toast_msg_post_jurisdiction);
            return;
        }
        if (Utils.getListSize(category_ids) > 0) {
            // Sent in List.toString form, so ids 3 and 7 become "[3, 7]".
            builder.addFormDataPart("category_ids_str", String.valueOf(category_ids));
        }
        // 标签
        if (Utils.getListSize(tagBeans) > 0) {
            builder.addFormDataPart("topic_id", String.valueOf(tagBeans.get(0).getTopic_id()));

        }
        builder.addFormDataPart("function_code", String.valueOf(code));
        // hidden_title is 0 when the title field shows and 1 when it is hidden; title is sent
        // either way, empty if never typed.
        builder.addFormDataPart("hidden_title", postTitleEt.getVisibility() == View.VISIBLE ? "0" : "1");
        builder.addFormDataPart("title", postTitleEt.getText().toString());
        builder.addFormDataPart("content", EditUtils.getEditData(richTextEd));
        builder.addFormDataPart("param", RequestBodyUtils.getInstance().getHeaderJson().toString());

        // The built body serves only to collect its parts, which the presenter submits.
        List<MultipartBody.Part> parts = builder.build().parts();
        LogUtils.i(parts.toString());
        mPresenter.submitEdit(parts);
    }


    /**
     * Compressed files go to the directory from FileUtil.getComprePath; an empty or null list
     * starts nothing.
     */
    private void compre(List<String> path) {
        if (Utils.getListSize(path) > 0) {
            mPresenter.compress(path, FileUtil.getComprePath());
        }
    }

    /**
     * Makes one presenter upload call per file, each a "file" part typed image/jpeg with the same
     * fields: tid, pid, remark and video_id set to 0, the user token and the URL-encoded header
     * JSON. A null list uploads nothing.
     */
    private void upload(List<File> fileList) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (fileList != null) {
            for (int i = 0; i < fileList.size(); i++) {
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileList.get(i).getName(), RequestBody.create(MediaType.parse("image/jpeg"), fileList.get(i)));
                LogUtils.i(part.toString());
                Map<String, String> map = new HashMap<>();
                map.put("tid", "0");
                map.put("token", UserInfoControl.getUserToken());
                map.put("params", URLEncoder.encode(RequestBodyUtils.getInstance().getHeaderJson().toString()));
                map.put("pid", "0");
                map.put("remark", "0");
                map.put("video_id", "0");
                mPresenter.upload(part, map);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the leave confirmation, and super is not called for it, so the default back
        // handling does not finish the screen; other keys get the default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveDraft();
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }


    /**
     * Shows a confirmation that leaving discards the content; confirming finishes the screen and
     * cancelling only closes the popup. The popup is created once, is not shown again while
     * already showing, and its texts and listener are set again on each call.
     */
    private void saveDraft() {
        if (draftPop == null) {
            draftPop = new DraftPop(mContext);
        }
        if (!draftPop.isShowing()) {
            draftPop.showAtLocation(mParents, Gravity.CENTER, 0, 0);
        }
        draftPop.setTitleAndTitle("提示", "是否确定退出,退出之后内容不可保存");
        draftPop.setClickListener(new BasePopWindow.ClickListener() {
            @Override
            public void cancle() {
                Utils.closeDialog(draftPop);
            }

            @Override
            public void sure() {
                Utils.closeDialog(draftPop);
                mContext.finish();

            }
        });
    }

    @OnClick(R.id.mEditHideTitleTv)
    void hideTitle() {
        // The title field's visibility decides both whether submitData requires a title and the
        // hidden_title value sent.
        if (postTitleEt.getVisibility() == View.VISIBLE) {
            mEditHideTitleTv.setText(R.string.post_hide_title_visb);
            postTitleEt.setVisibility(View.GONE);
        } else {
            mEditHideTitleTv.setText(R.string.post_hide_title);
            postTitleEt.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.mEditAddTagTv)
    void addTag() {
        // Opens topic search; onActivityResult takes its REQUEST_TOPIC_SEARCH result and replaces
        // the current tag.
        RouterUtils.getInstance().gotoTopicSearch(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the leave confirmation popup on destruction; it may still be null if it was never
        // shown.
        Utils.closeDialog(draftPop);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.post_long_edit;
    }

}
