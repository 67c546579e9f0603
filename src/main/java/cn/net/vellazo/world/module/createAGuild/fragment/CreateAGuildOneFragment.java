/*
 * First step of the guild-creation flow. The user types a guild name, trimmed and capped at 20
 * characters with a live counter, and picks a logo that is cropped square and uploaded. Tapping
 * next needs a non-empty name and a successful logo upload, then asks the presenter to check the
 * name. onSuccessCheck either shows a recommended alternative, which setSameName copies into the
 * field when tapped, or passes the shared data on to CreateAGuildTwoFragment. The name and
 * uploaded logo URL are written into the inherited data object, while results records whether a
 * logo upload has succeeded.
 */
package cn.net.vellazo.world.module.createAGuild.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.CheckGuildNameBean;
import cn.net.vellazo.world.bean.CreateAGuildBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.retrofit.UploadManager;
import cn.net.vellazo.world.utils.LogUtils;
import cn.net.vellazo.world.utils.TextSpanUtils;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.utils.Utils;
import cn.net.vellazo.world.widget.cropperHeader.CropHeaderActivity;
import cn.net.vellazo.world.widget.cropperHeader.CropImage;
import cn.net.vellazo.world.widget.cropperHeader.CropImageView;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.matisse.Matisse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateAGuildOneFragment extends BaseCreateAGuildFragment {

    ImageView iconIv;
    ImageView iconCameraIv;
    AppCompatEditText nameEt;
    TextView numTv;
    TextView nameSameTv;
    Button nextBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.create_a_guild_one_fragment;
    }

    /**
     * Holds the recommended name from the most recent check that found the name taken; setSameName
     * writes it into the name field.
     */
    String newName = "";

    /**
     * Non-empty only after a logo upload succeeds, so onNext uses it as the test for a chosen logo
     * rather than looking at data.icon.
     */
    List<UploadBean> results = new ArrayList<>();

    /**
     * Stores the shared CreateAGuildBean as a Serializable argument under "data", so the same
     * state is available when the fragment is recreated from its arguments.
     */
    public static CreateAGuildOneFragment newInstance(CreateAGuildBean createAGuildBean) {

        CreateAGuildOneFragment fragment = new CreateAGuildOneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", createAGuildBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The next button is marked selected from the start because this step validates inside
        // onNext instead of toggling the button.
        nextBtn.setSelected(true);
        numTv.setText("0/20");

        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Trimmed text longer than 20 is cut to its first 20 characters. setText fires
                // this watcher again with the shortened text, and that second pass updates the
                // counter; the return keeps the longer count from being written. For example,
                // pasting 25 characters resets the field to 20 and the counter reads "20 / 20".
                // Leading and trailing spaces are not counted.
                String text = editable.toString().trim();

                if (text.length() > 20) {
                    nameEt.setText(text.substring(0, 20));
                    return;
                }

                numTv.setText(text.length() + " / " + "20");
            }
        });

        Map<String, Object> map = new HashMap<>();
        mPresenter.getInitData(map);

    }

    /**
     * Checks the name first and the logo second; each failure shows a toast and returns before any
     * dialog opens. The name is stored in data before the server check, so a successful check
     * passes it on unchanged.
     */
    void onNext() {

        String name = nameEt.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(mContext, "请输入名字");
            return;
        }

        if (!Utils.checkListNotNull(results)) {
            ToastUtil.showToast(mContext, "请选择Logo");
            return;
        }

        data.name = name;

        // The dialog is closed by onSuccessCheck or onFailCheck, whichever the presenter calls.
        showDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("sociaty_name", name);

        mPresenter.checkGuildName(map);

    }

    void setSameName() {
        nameEt.setText(newName);
    }

    /**
     * Starts image selection through the base helper with arguments false and 1; the chosen image
     * comes back through onActivityResult.
     */
    void onIcon() {
        getPerCarmea(false, 1);
    }

    @Override
    public void onSuccessCheck(BaseResponse<CheckGuildNameBean> result) {
        super.onSuccessCheck(result);

        dismissDialog();

        CheckGuildNameBean name = result.getResult();

        // An is_usable of 0 means the name is taken: the recommended name is kept in newName and
        // shown in a second colour after the grey prompt. Any other value advances to step two
        // with index 1.
        if (name.is_usable == 0) {
            newName = name.recommend_sociaty_name;
            nameSameTv.setVisibility(View.VISIBLE);
            nameSameTv.setText(TextSpanUtils.getTextTwoColor("称号已存在，试试   ", mContext.getResources().getColor(R.color.color_999), newName, mContext.getResources().getColor(R.color.color_333)));
        }else {
            setNextFragment(1, CreateAGuildTwoFragment.newInstance(data));
        }


    }


    @Override
    public void onFailCheck(BaseResponse<CheckGuildNameBean> result) {
        dismissDialog();
        ToastUtil.showToast(mContext, result.getErrorMsg());
    }

    /**
     * Runs in two stages. A result for request code 91 carries the picker's selection, and its
     * first URI is sent to a square crop screen with guidelines off. The crop is started from this
     * fragment, so its result comes back here under CROP_IMAGE_ACTIVITY_REQUEST_CODE and the
     * cropped file is uploaded.
     */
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
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                String path = Utils.getFilePath(mContext, result.getUri());
                List<String> paths = new ArrayList<>();
                showDialog();

                paths.add(path);

                // When the upload returns a non-empty list, the first URL becomes data.icon and is
                // drawn as a circle, and results is replaced. An empty list only closes the
                // dialog, so onNext keeps refusing to continue.
                uploadManager.upload(paths, new UploadManager.UploadCallBack() {
                    @Override
                    public void onUploadSuccess(List<UploadBean> results) {
                        dismissDialog();
                        if (Utils.checkListNotNull(results)) {

                            CreateAGuildOneFragment.this.data.icon = results.get(0).getUrl();

                            CreateAGuildOneFragment.this.results.clear();
                            GlideUtils.loadImageCircle(mContext, CreateAGuildOneFragment.this.data.icon, iconIv);

                            CreateAGuildOneFragment.this.results.addAll(results);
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
