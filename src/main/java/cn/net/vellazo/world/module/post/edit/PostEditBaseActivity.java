/*
 * Base activity shared by the post editors: it creates the presenter and answers its callbacks. It
 * closes the progress dialog after uploads and refreshes, and shows a toast when a refresh fails.
 */
package cn.net.vellazo.world.module.post.edit;

import android.view.KeyEvent;
import android.widget.EditText;

import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.UploadBean;
import cn.net.vellazo.world.module.post.mvp.PostEditContacts;
import cn.net.vellazo.world.module.post.mvp.PostEditPresenter;
import cn.net.vellazo.world.utils.ToastUtil;

import java.io.File;
import java.util.List;

/**
 * Subclasses inherit both the presenter wiring and the IView callbacks, so they only override the
 * results they need to handle.
 */
public abstract class PostEditBaseActivity extends GfanBaseActivity<PostEditContacts.IView, PostEditPresenter> implements PostEditContacts.IView {

    @Override
    protected PostEditPresenter initPresenter() {
        return new PostEditPresenter(this);
    }

    /**
     * The parent handler runs first. The error toast is shown only when a response object exists,
     * so a null response produces no toast.
     */
    @Override
    public void onRefreshFail(BaseResponse response) {
        super.onRefreshFail(response);
        if (response != null) {
            ToastUtil.showToast(mContext,response.getErrorMsg());
        }
    }

    /**
     * The dialog is closed on both upload success and upload failure, so a finished upload never
     * leaves the progress dialog showing.
     */
    @Override
    public void onSuccessUpload(BaseResponse<UploadBean> uploadBean) {
        dismissDialog();
    }

    @Override
    public void onFailUpload(BaseResponse response) {
        dismissDialog();
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
        dismissDialog();
    }

    @Override
    public void onSuccessCompre(List<File> list) {

    }

    /**
     * Feeds a synthetic delete-key press straight to the EditText. It removes the character before
     * the cursor, or the selected text, just as the soft keyboard's delete key would.
     */
    public static void delClick(EditText editText){
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

}
