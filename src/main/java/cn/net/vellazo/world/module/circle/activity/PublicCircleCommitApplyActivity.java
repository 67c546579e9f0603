/*
 * Lets a user write a note, attach up to four images, and submit either an application to a public
 * circle (type 1) or feedback on a refused one (type 2). Images live in a grid adapter as file
 * paths, followed by an "add_image" tile while fewer than four are picked. The tile requests
 * permissions, then opens the Matisse picker, and its result returns through onActivityResult. On
 * submit, each image is compressed and uploaded separately, and the returned URLs are stored by
 * slot. Once the success count matches the image count, the note and URLs go to the presenter,
 * whose callbacks close the dialog and, on success, finish the screen.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.ImageOrVideoBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.eventbus.FinishPublicCircleApply;
import cn.net.vellazo.world.manager.PostEditInitDataManager;
import cn.net.vellazo.world.module.circle.mvp.CircleManagerApplyInfoContacts;
import cn.net.vellazo.world.module.circle.mvp.CircleManagerApplyInfoPresenter;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.module.publish.adapter.PublishImageImpl;
import cn.net.vellazo.world.retrofit.RequestBodyUtils;
import cn.net.vellazo.world.utils.JacenUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.glide.GlideEngine;
import cn.net.vellazo.world.widget.matisse.Matisse;
import cn.net.vellazo.world.widget.matisse.internal.entity.CaptureStrategy;
import cn.net.vellazo.world.widget.recyclerview.decoration.GridLayoutItemDecoration;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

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

public class PublicCircleCommitApplyActivity extends GfanBaseActivity<CircleManagerApplyInfoContacts.IView, CircleManagerApplyInfoPresenter> implements CircleManagerApplyInfoContacts.IView {
    @BindView(R.id.edit_apply)
    EditText editApply;
    @Autowired
    int applyId;
    @Autowired
    int circleId;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Holds picked image paths in order, with the "add_image" sentinel last whenever fewer than
     * four images are present; toCommit and setPhotoInfo rely on that position.
     */
    JacenRecyclerViewAdapter<String> mPublishImageAdapter;
    /**
     * Read from the edit box in toCommit and kept here because commitInfo may run later, after the
     * asynchronous uploads finish.
     */
    private String text;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @Autowired
    int type;
    /**
     * Uploaded URLs for slots one to four, sent as annexPicture1 to annexPicture4; a slot with no
     * image keeps its initial value.
     */
    private String logoUrl1 = "";
    private String logoUrl2 = "";
    private String logoUrl3 = "";
    private String logoUrl4 = "";
    /**
     * countImg is the number of images sent for upload, and countImgTemp counts successful
     * uploads; commitInfo runs when they meet.
     */
    private int countImg = 0;
    private int countImgTemp = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publiccircle_commit_apply;
    }

    @Override
    protected CircleManagerApplyInfoPresenter initPresenter() {
        return new CircleManagerApplyInfoPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection fills type, applyId and circleId from the launching intent, so it must come
        // before the type checks below.
        ARouter.getInstance().inject(this);
        this.enableSliding = true;
        ImmersionBar.with(this.mContext).statusBarDarkFont(true).init();
        this.mPublishImageAdapter = new JacenRecyclerViewAdapter<>(this, null, new PublishImageImpl());
        this.mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.mRecyclerView.addItemDecoration(new GridLayoutItemDecoration(3, ScreenTools.dip2px(this.mContext, 8.0f), false));
        this.mRecyclerView.setAdapter(this.mPublishImageAdapter);
        // The grid starts with only the add tile, so with no images picked the list has one entry.
        this.mPublishImageAdapter.addData("add_image");
        this.mPublishImageAdapter.setClickListener(this::onImageItemClick);
        // Any type other than 1 or 2 keeps the layout's default hint and title.
        if (this.type == 1) {
            this.editApply.setHint("申请介绍：行业经历、获得成就、擅长领域等。\n丰富的介绍可以帮助管理迅速了解你的申请诉求。");
            setTitle("提交申请");
        } else if (this.type == 2) {
            this.editApply.setHint("没有通过公开的申请，赶快反馈下自己的原因吧！");
            setTitle("我要反馈");
        }
    }

    private void onImageItemClick(View view, int position) {
        if (JacenUtils.isFastClick()) {
            return;
        }
        // Removing an image from a full grid leaves no add tile, so one is appended again;
        // otherwise the tile is still last and nothing more is done.
        if (view.getId() == R.id.closeIV) {
            this.mPublishImageAdapter.removeData(position);
            if (!"add_image".equals(this.mPublishImageAdapter.getData(this.mPublishImageAdapter.getItemCount() - 1))) {
                this.mPublishImageAdapter.addData("add_image");
                return;
            }
            return;
        }
        if ("add_image".equals(this.mPublishImageAdapter.getData(position))) {
            // The picker limit is the number of free slots: the tile plus two images gives 4 - 3 +
            // 1 = 2, and the tile alone allows 4.
            getPhoto(4 - this.mPublishImageAdapter.getItemCount() + 1);
        }
    }

    @OnClick({R.id.tv_next})
    public void toCommit() {
        this.text = this.editApply.getText().toString();
        if (TextUtils.isEmpty(this.text)) {
            ToastUtil.showToast(this, "请输入内容");
            return;
        }
        if (this.mPublishImageAdapter != null) {
            List<String> list = this.mPublishImageAdapter.getList();
            // A size above one means at least one real image is present; the sentinel, when it is
            // there, is last and is left out of the count.
            if (Utils.checkListNotNull(list) && list.size() > 1) {
                // countImgTemp is reset so that a second tap counts successful uploads from zero;
                // for the tile plus three images, countImg is 4 - 1 = 3.
                this.countImgTemp = 0;
                this.countImg = "add_image".equals(list.get(list.size() - 1)) ? list.size() - 1 : list.size();
                // Each image goes out with its slot number, 1 to 4 in list order, so the URL
                // returned for slot n fills logoUrln.
                switch (this.countImg) {
                    case 1:
                        disposeImage(1, list.get(0));
                        return;
                    case 2:
                        disposeImage(1, list.get(0));
                        disposeImage(2, list.get(1));
                        return;
                    case 3:
                        disposeImage(1, list.get(0));
                        disposeImage(2, list.get(1));
                        disposeImage(3, list.get(2));
                        return;
                    case 4:
                        disposeImage(1, list.get(0));
                        disposeImage(2, list.get(1));
                        disposeImage(3, list.get(2));
                        disposeImage(4, list.get(3));
                        return;
                    default:
                        return;
                }
            }
            // Reached when the adapter list holds no image, such as when it holds only the add
            // tile, so the note is sent straight away with the URL fields unchanged.
            commitInfo();
        }
    }

    private void commitInfo() {
        // The dialog opened here is closed by each of the four post callbacks.
        showDialog();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("applicationNotes", this.text);
        hashMap.put("circleId", this.circleId);
        hashMap.put("annexPicture1", this.logoUrl1);
        hashMap.put("annexPicture2", this.logoUrl2);
        hashMap.put("annexPicture3", this.logoUrl3);
        hashMap.put("annexPicture4", this.logoUrl4);
        // Feedback (type 2) also sends the earlier application's id and goes through postInfo; any
        // other type is posted as a new application.
        if (this.type == 2) {
            hashMap.put("id", this.applyId);
            this.mPresenter.postInfo(hashMap);
            return;
        }
        this.mPresenter.postApplyInfo(hashMap);
    }

    private void disposeImage(final int slot, final String path) {
        // If the file cannot be decoded yet, the upload is retried once after 1.5 s. The slot
        // number travels with it, so the result lands in the right URL field.
        if (BitmapFactory.decodeFile(path) == null) {
            // The Handler binds to the looper of the calling thread, which is the main thread when
            // this is reached from the next button's click.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    compreReSave(slot, path);
                }
            }, 1500);
        } else {
            compreReSave(slot, path);
        }
    }

    private void compreReSave(int slot, String path) {
        String compressedPath = "";
        // Each case makes the same compression call; the slot only matters when it is passed to
        // uploadLogo, which hands it back to onOkUploadLogo.
        switch (slot) {
            case 1:
                compressedPath = this.mPresenter.compressReSave(path);
                break;
            case 2:
                compressedPath = this.mPresenter.compressReSave(path);
                break;
            case 3:
                compressedPath = this.mPresenter.compressReSave(path);
                break;
            case 4:
                compressedPath = this.mPresenter.compressReSave(path);
                break;
        }
        // The compressed file becomes a single form part named file with an image/jpeg body, and
        // only the parts list is passed on.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(compressedPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tid", "0");
        hashMap.put("token", UserInfoControl.getUserToken());
        // The header JSON is URL-encoded before it is sent as the params field; apart from the
        // user token, the other form fields are fixed values.
        hashMap.put("params", URLEncoder.encode(RequestBodyUtils.getInstance().getHeaderJson().toString()));
        hashMap.put("pid", "0");
        hashMap.put("remark", "0");
        hashMap.put("video_id", "0");
        this.mPresenter.uploadLogo(parts, hashMap, slot);
    }

    @Override
    public void onOkUploadLogo(BaseResponse<UploadBean> baseResponse, int slot) {
        // Responses may arrive in any order. With three images, whichever success comes third
        // triggers commitInfo, while the slot puts each URL in its own field.
        this.countImgTemp++;
        if (slot == 1) {
            this.logoUrl1 = baseResponse.getResult().getUrl();
        } else if (slot == 2) {
            this.logoUrl2 = baseResponse.getResult().getUrl();
        } else if (slot == 3) {
            this.logoUrl3 = baseResponse.getResult().getUrl();
        } else if (slot == 4) {
            this.logoUrl4 = baseResponse.getResult().getUrl();
        }
        // submit once every selected image has been uploaded
        if (this.countImgTemp == this.countImg) {
            commitInfo();
        }
    }

    @Override
    public void onNotOkUploadLogo(String errorMsg) {
        ToastUtil.showToast(this, errorMsg);
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {
    }

    /**
     * Success for feedback only finishes this screen.
     */
    @Override
    public void onPostInfoSuccess() {
        dismissDialog();
        ToastUtil.showToast(this, "提交成功");
        finish();
    }

    @Override
    public void onPostInfoFailure(String failureMessage) {
        dismissDialog();
        ToastUtil.showToast(this, failureMessage);
    }

    /**
     * Success for a new application also posts FinishPublicCircleApply on the default EventBus, so
     * subscribers elsewhere can react before this screen finishes.
     */
    @Override
    public void onPostApplyInfoSuccess() {
        dismissDialog();
        EventBus.getDefault().post(new FinishPublicCircleApply());
        ToastUtil.showToast(this, "提交成功");
        finish();
    }

    @Override
    public void onPostApplyInfoFailure(String failureMessage) {
        dismissDialog();
        ToastUtil.showToast(this, failureMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 91 matches the forResult(91) request in getPhoto.
        if (resultCode == RESULT_OK && requestCode == 91) {
            ArrayList<String> paths = (ArrayList) Matisse.obtainPathResult(data);
            // An empty or missing path list leaves the grid as it is.
            if (Utils.getListSize(paths) > 0) {
                setPhotoInfo(paths);
            }
        }
    }

    private void setPhotoInfo(ArrayList<String> paths) {
        if (paths != null && paths.size() != 0) {
            // An empty adapter gets the add tile back first, so the insert point below, one before
            // the last item, is always valid.
            if (this.mPublishImageAdapter.getItemCount() == 0) {
                this.mPublishImageAdapter.addData("add_image", 0);
            }
            this.mPublishImageAdapter.addData(paths, this.mPublishImageAdapter.getItemCount() - 1);
            // The new paths go in front of the add tile, and once the grid holds more than four
            // entries the last one, the tile, is dropped. Example: the tile plus one image, then
            // three picked, makes five entries, which become four images and no tile.
            if (this.mPublishImageAdapter.getItemCount() > 4) {
                this.mPublishImageAdapter.removeData(this.mPublishImageAdapter.getItemCount() - 1);
            }
        }
    }

    private void getPhoto(final int maxSelectable) {
        // Camera and storage permissions are requested together, and the picker opens only if all
        // are granted; a refusal does nothing further.
        addObserver(new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    // Camera capture saves through the app's file provider authority, and request
                    // code 91 is what onActivityResult checks.
                    Matisse.from(PublicCircleCommitApplyActivity.this).choose(PostEditInitDataManager.getImageMimeType()).countable(true).maxSelectable(maxSelectable).capture(true).captureStrategy(new CaptureStrategy(true, "cn.net.vellazo.world.fileprovider")).gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.kit_grid_size)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).thumbnailScale(0.85f).showSingleMediaType(true).theme(R.style.Matisse_Zhihu).imageEngine(new GlideEngine()).forResult(91);
                }
            }
        }));
    }

    /**
     * Wraps each image path, in order, into an image bean and stops at the add tile, so the tile
     * never appears in the result.
     */
    private ImageOrVideoBean getImageOrVideoBean() {
        ImageOrVideoBean imageOrVideoBean = new ImageOrVideoBean();
        List<ImageOrVideoBean.ImageListBean> imageList = new ArrayList<>();
        for (String path : this.mPublishImageAdapter.getList()) {
            ImageOrVideoBean.ImageListBean imageListBean = new ImageOrVideoBean.ImageListBean();
            if ("add_image".equals(path)) {
                break;
            }
            imageListBean.setImage_url(path);
            imageList.add(imageListBean);
        }
        imageOrVideoBean.setImage_list(imageList);
        return imageOrVideoBean;
    }
}
