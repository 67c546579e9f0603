/*
 * Second step of the guild-creation flow. It collects a description in nameEt (trimmed, at most
 * 200 characters, with a counter), WeChat group text, and photos shown in a three-column grid
 * whose last cell is the placeholder string "POST_EDIT_PHOTO". setBtnColor keeps nextBtn selected
 * only when both texts are non-empty and the grid holds more than one entry. onNext acts only when
 * the button is selected: it uploads the photos, stores their URLs in data.photos and moves to
 * CreateAGuildThreeFragment with index 2. Picked photos return in onActivityResult, which moves
 * the placeholder to the end.
 */
package cn.net.vellazo.world.module.createAGuild.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.bean.CreateAGuildBean;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.manager.PostEditInitDataManager;
import cn.net.vellazo.world.module.createAGuild.adapter.PhotoAdapter;
import cn.net.vellazo.world.retrofit.UploadManager;
import cn.net.vellazo.world.utils.LogUtils;
import cn.net.vellazo.world.utils.ScreenTools;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.matisse.Matisse;
import cn.net.vellazo.world.widget.recyclerview.decoration.GridLayoutItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CreateAGuildTwoFragment extends BaseCreateAGuildFragment {


    AppCompatEditText nameEt;
    TextView numTv;
    AppCompatEditText weChatEt;
    Button nextBtn;
    RecyclerView recyclerView;
    /**
     * The adapter's data is a list of local path strings plus the placeholder marker. The counts
     * below subtract one for the marker when it is present.
     */
    private PhotoAdapter mPhotoAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.create_a_guild_two_fragment;
    }

    public static CreateAGuildTwoFragment newInstance(CreateAGuildBean createAGuildBean) {

        CreateAGuildTwoFragment fragment = new CreateAGuildTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", createAGuildBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initViews() {
        super.initViews();

        recyclerView.setNestedScrollingEnabled(false);
        numTv.setText("0/200");

        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Same truncation as step one, with a limit of 200: pasting 210 characters resets the
            // field to the first 200. The watcher then runs again, updates the counter and
            // recomputes the button state.
            @Override
            public void afterTextChanged(Editable editable) {

                String text = editable.toString().trim();

                if (text.length() > 200) {
                    nameEt.setText(text.substring(0, 200));
                    return;
                }

                numTv.setText(text.length() + " / " + "200");
                setBtnColor();
            }
        });

        weChatEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


                setBtnColor();
            }
        });

        mPhotoAdapter = new PhotoAdapter(R.layout.post_edit_photo_item);

        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

        recyclerView.setAdapter(mPhotoAdapter);

        // The grid starts with only the placeholder, so a size of 1 means no photos have been
        // added yet.
        mPhotoAdapter.addData("POST_EDIT_PHOTO");

        // Only a tap on the placeholder opens the picker; taps on photos are ignored.
        mPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mPhotoAdapter.getData().get(position).equals("POST_EDIT_PHOTO")) {
                photo();
            }
        });

        // After a delete that leaves fewer than 9 entries, the placeholder is appended if the last
        // entry is a photo. For example, 9 photos with no placeholder, minus one, gives 8 entries
        // ending in a photo, so the placeholder is added. The button state is recomputed either
        // way.
        mPhotoAdapter.setOnDeleteListener(position -> {
            List<String> data = mPhotoAdapter.getData();
            if (data.size() < 9) {
                if (!data.get(data.size() - 1).equals("POST_EDIT_PHOTO")) {
                    mPhotoAdapter.addData("POST_EDIT_PHOTO");
                    setBtnColor();
                } else {
                    setBtnColor();
                }
            }
        });

        recyclerView.addItemDecoration(new GridLayoutItemDecoration(3, ScreenTools.dip2px(mContext, 5), false));
    }

    private void setBtnColor() {
        // A lone entry is the placeholder, so more than one entry is treated as having at least
        // one photo; the description and WeChat text are then checked in turn.
        if (mPhotoAdapter.getData().size() > 1) {

            if (TextUtils.isEmpty(nameEt.getText().toString().trim())) {
                nextBtn.setSelected(false);
                return;
            }

            if (TextUtils.isEmpty(weChatEt.getText().toString().trim())) {
                nextBtn.setSelected(false);
                return;
            }

            nextBtn.setSelected(true);
        } else {

            nextBtn.setSelected(false);
        }
    }

    void photo() {

        // The photos already present are the entries minus the placeholder. For example, the
        // placeholder plus 3 photos is 4 entries, so maxCount = 9 - 3 = 6. An empty list allows 9.
        int maxCount = 9 - ((mPhotoAdapter.getData().size() == 0) ? 0 : mPhotoAdapter.getData().size() - 1);

        if (mPhotoAdapter.getData().size() > 0) {
            if (mPhotoAdapter.getData().get(mPhotoAdapter.getData().size() - 1).equals("POST_EDIT_PHOTO")) {
                // If the photo count has reached PostEditInitDataManager.getImageCount(), or the
                // last entry is not the placeholder, a max-count toast is shown and the picker
                // does not open.
                if (mPhotoAdapter.getData().size() - 1 - PostEditInitDataManager.getImageCount() >= 0) {
                    ToastUtil.showToast(mContext, R.string.toast_photo_max_count);
                    return;
                }
            } else {
                ToastUtil.showToast(mContext, R.string.toast_photo_max_count);
                return;
            }
            getPerCarmea(false, maxCount);
        } else {
            getPerCarmea(false, maxCount);
        }

    }

    void onNext() {
        // The texts are copied into data before the button check, so they are stored even when the
        // step does not advance.
        data.weChatGroup = weChatEt.getText().toString().trim();

        data.desc = nameEt.getText().toString().trim();

        // 按钮可用时才执行下一步操作
        if (nextBtn.isSelected()) {

            showDialog();

            // Uploads the paths returned by the adapter's getPath. On success, the URLs are
            // collected in the order the results list gives them.
            uploadManager.upload(mPhotoAdapter.getPath(), new UploadManager.UploadCallBack() {
                @Override
                public void onUploadSuccess(List<UploadBean> results) {
                    dismissDialog();
                    List<String> photoUrls = new ArrayList<>();
                    for (UploadBean bean : results) {
                        photoUrls.add(bean.getUrl());
                    }
                    data.photos = photoUrls;
                    setNextFragment(2, CreateAGuildThreeFragment.newInstance(data));

                }


                @Override
                public void onUploadFailed() {
                    dismissDialog();
                    ToastUtil.showToast(mContext, "图片上传失败");
                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 91) {

                List<String> mSelected = Matisse.obtainPathResult(data);

                LogUtils.i("path ======>>>>>" + (mSelected != null ? mSelected.toString() : ""));

                if (mSelected != null && mSelected.size() > 0) {

                    // The placeholder is removed first so new picks are appended after the
                    // existing photos, then re-added if the total is still below the limit. For
                    // example, with a limit of 9: the placeholder plus 2 photos, minus the
                    // placeholder, plus 3 picks gives 5, which is under 9, so the placeholder
                    // returns for 6 entries.
                    if (mPhotoAdapter.getData().size() > 0 && mPhotoAdapter.getData().size() < 1 + PostEditInitDataManager.getImageCount()
                            && mPhotoAdapter.getData().get(mPhotoAdapter.getData().size() - 1).equals("POST_EDIT_PHOTO")) {
                        mPhotoAdapter.deletePos(mPhotoAdapter.getData().size() - 1, false);
                    }

                    mPhotoAdapter.addData(mSelected);
                    if (mPhotoAdapter.getData().size() < PostEditInitDataManager.getImageCount()) {
                        mPhotoAdapter.addData("POST_EDIT_PHOTO");
                    }

                    setBtnColor();
                }

            }
        }
    }
}
