/*
 * Lets the user choose a nickname and avatar before joining a circle. Setup fills the fields with
 * the user's own name and portrait and asks the presenter for the circle's avatar choices, which
 * arrive in onSuccessGetUserInfo and become a horizontal tappable list. The avatar can also come
 * from the album: the pick opens Matisse for the host activity, which must pass the result back
 * through setCircleUserAvatar. Confirm checks the name and hands name and current avatar to the
 * listener.
 */
package cn.net.vellazo.world.module.circle.dialog;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseDialog;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.bean.UserInfoBean;
import cn.net.vellazo.world.manager.PostEditInitDataManager;
import cn.net.vellazo.world.module.circle.dialog.mvp.UserInfoDialogContacts;
import cn.net.vellazo.world.module.circle.dialog.mvp.UserInfoDialogPresenter;
import cn.net.vellazo.world.module.circle.listener.OnSelectUserLogoAndNameSuccessListener;
import cn.net.vellazo.world.module.mine.UserInfoControl;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.glide.GlideEngine;
import cn.net.vellazo.world.widget.glide.GlideUtils;
import cn.net.vellazo.world.widget.matisse.Matisse;
import cn.net.vellazo.world.widget.matisse.internal.entity.CaptureStrategy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加入圈子前选择圈内昵称和头像：可选圈子提供的头像，也可从相册选一张（结果由页面的 onActivityResult
 * 以请求码 91 交回 setCircleUserAvatar）
 */
public class UserInfoDialog extends BaseDialog<UserInfoDialogContacts.IView, UserInfoDialogPresenter> implements UserInfoDialogContacts.IView {

    /**
     * 相册选图的请求码，页面在 onActivityResult 中按它取回图片
     */
    public static final int REQUEST_CODE_AVATAR = 91;

    /**
     * Matisse is started from this activity, so the result goes to that activity, not to the
     * dialog.
     */
    private final Activity mActivity;
    private final int mCircleId;
    private final OnSelectUserLogoAndNameSuccessListener mListener;
    private ImageView ivAvatar;
    private EditText etNickname;
    private RecyclerView rvAvatars;
    /**
     * Current avatar, either a remote address or a local path from the album; this is what confirm
     * passes on.
     */
    private String mAvatar;

    public UserInfoDialog(Activity activity, int circleId, OnSelectUserLogoAndNameSuccessListener listener) {
        super(activity);
        this.mActivity = activity;
        this.mCircleId = circleId;
        this.mListener = listener;
    }

    @Override
    protected UserInfoDialogPresenter initPresenter() {
        return new UserInfoDialogPresenter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_circle_user_info;
    }

    /**
     * The views must be found before setAvatarUrl runs, because it loads into ivAvatar.
     */
    @Override
    protected void initContent() {
        ivAvatar = findViewById(R.id.iv_user_info_avatar);
        etNickname = findViewById(R.id.et_user_info_nickname);
        rvAvatars = findViewById(R.id.rv_user_info_avatars);
        rvAvatars.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // 默认用自己的昵称和头像
        etNickname.setText(UserInfoControl.getUserName());
        setAvatarUrl(UserInfoControl.getPortrait());
        findViewById(R.id.tv_user_info_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks exactly one image of the allowed types, with camera capture saved through
                // the file provider authority given here.
                Matisse.from(mActivity)
                        .choose(PostEditInitDataManager.getImageMimeType())
                        .countable(false)
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "cn.net.vellazo.world.fileprovider"))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .showSingleMediaType(true)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_AVATAR);
            }
        });
        findViewById(R.id.tv_user_info_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are dropped, so a name of only spaces counts as empty.
                String name = etNickname.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast(mContext, "请输入昵称");
                    // An empty name shows a toast and leaves the dialog open without calling the
                    // listener.
                    return;
                }
                // With no listener, confirm does nothing; the dialog does not close itself here
                // either.
                if (mListener != null) {
                    mListener.onSelectUserLogoAndNameSuccess(name, mAvatar);
                }
            }
        });
        Map<String, Object> params = new HashMap<>();
        // The circle id goes under key "id"; the answer comes back through onSuccessGetUserInfo or
        // onFailureGetUserInfo.
        params.put("id", mCircleId);
        mPresenter.getUserInfo(params);
    }

    /**
     * The one place that updates both the stored avatar and the shown image, so the two stay in
     * step.
     */
    private void setAvatarUrl(String avatar) {
        mAvatar = avatar;
        GlideUtils.loadImageCircle(mContext, avatar, ivAvatar);
    }

    /**
     * 相册选回的图片
     */
    public void setCircleUserAvatar(String path) {
        setAvatarUrl(path);
    }

    @Override
    public void onSuccessGetUserInfo(final List<UserInfoBean> list) {
        // A new adapter is built for each response and replaces any earlier one.
        BaseQuickAdapter<UserInfoBean, BaseViewHolder> adapter = new BaseQuickAdapter<UserInfoBean, BaseViewHolder>(R.layout.item_circle_user_info_avatar, list) {
            @Override
            protected void convert(BaseViewHolder helper, UserInfoBean item) {
                GlideUtils.loadImageCircle(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_item_user_info_avatar));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the captured response list, so positions match the rows shown.
                UserInfoBean bean = list.get(position);
                setAvatarUrl(bean.getAvatar());
                // The avatar is always taken, but the name is replaced only when the entry has
                // one, otherwise the typed name stays.
                if (!TextUtils.isEmpty(bean.getNickname())) {
                    etNickname.setText(bean.getNickname());
                }
            }
        });
        rvAvatars.setAdapter(adapter);
    }

    @Override
    public void onFailureGetUserInfo(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * These submit and refresh callbacks do nothing in this dialog.
     */
    @Override
    public void onOkSubmit() {
    }

    @Override
    public void onNotOkSubmit(String msg) {
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {
    }

    @Override
    public void onRefreshFail(BaseResponse data) {
    }

    @Override
    public void onError(String errMsg, boolean showView) {
        ToastUtil.showToast(mContext, errMsg);
    }
}
