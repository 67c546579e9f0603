/*
 * Third step of the guild-creation flow. The user picks a WeChat group image, which is cropped
 * square, shown at once from the local file, and then uploaded. A successful upload stores the URL
 * in data.weChatIcon and fills results, and onNext refuses to continue until that has happened
 * before passing data to CreateAGuildFourCityFragment with index 3. Each time the fragment is
 * shown again, it blanks the inherited rightTv and gives it a listener that does nothing.
 */
package cn.net.vellazo.world.module.createAGuild.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CreateAGuildBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.retrofit.UploadManager;
import cn.net.vellazo.world.utils.LogUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.cropperHeader.CropHeaderActivity;
import cn.net.vellazo.world.widget.cropperHeader.CropImage;
import cn.net.vellazo.world.widget.cropperHeader.CropImageView;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

public class CreateAGuildThreeFragment extends BaseCreateAGuildFragment {

    ImageView iconIv;
    Button nextBtn;

    /**
     * Becomes non-empty only after an image upload succeeds; onNext checks it.
     */
    List<UploadBean> results = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.create_a_guild_three_fragment;
    }

    public static CreateAGuildThreeFragment newInstance(CreateAGuildBean createAGuildBean) {

        CreateAGuildThreeFragment fragment = new CreateAGuildThreeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", createAGuildBean);
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * Starts image selection through the base helper with arguments false and 1; the chosen image
     * returns through onActivityResult.
     */
    void seltetWechat() {
        getPerCarmea(false , 1);
    }

    /**
     * Without a successful upload, a toast asks for the WeChat group image and the step does not
     * advance.
     */
    void onNext() {

        if (!Utils.checkListNotNull(results)) {
            ToastUtil.showToast(mContext, "请添加微信群图片");
            return;
        }

        setNextFragment(3, CreateAGuildFourCityFragment.newInstance(data));

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Runs whenever this fragment becomes visible. It empties rightTv's text and replaces any
        // listener set on that view before with one that ignores taps.
        if (!hidden) {
            rightTv.setText("");
            rightTv.setOnClickListener(v -> {

            });
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 91) {
                List<Uri> mSelected = Matisse.obtainResult(data);

                LogUtils.i("path ======>>>>>" + (mSelected != null ? mSelected.toString() : ""));

                if (mSelected != null && mSelected.size() > 0) {
                    CropImage.activity(mSelected.get(0)).setGuidelines(CropImageView.Guidelines.OFF).setAspectRatio(1, 1).start(this, CropHeaderActivity.class);
                }
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // The dialog opens before the crop result is read, and the local file is previewed
                // before uploading. As a result, the image stays visible even if the upload fails,
                // and nextBtn is only selected once the upload succeeds.
                showDialog();
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                String path = Utils.getFilePath(mContext, result.getUri());
                List<String> paths = new ArrayList<>();


                paths.add(path);

                GlideUtils.loadImage(mContext, path, iconIv);

                uploadManager.upload(paths, new UploadManager.UploadCallBack() {
                    @Override
                    public void onUploadSuccess(List<UploadBean> results) {
                        dismissDialog();
                        if (Utils.checkListNotNull(results)) {

                            // Clearing before adding keeps only the latest upload, so picking
                            // again replaces the earlier image's URL in data.weChatIcon.
                            CreateAGuildThreeFragment.this.results.clear();
                            CreateAGuildThreeFragment.this.results.addAll(results);
                            nextBtn.setSelected(true);

                            CreateAGuildThreeFragment.this.data.weChatIcon = CreateAGuildThreeFragment.this.results.get(0).getUrl();

                        }
                    }

                    @Override
                    public void onUploadFailed() {
                        dismissDialog();
                        ToastUtil.showToast(mContext, "图片上传失败");
                    }
                });

            }
        }
    }
}
