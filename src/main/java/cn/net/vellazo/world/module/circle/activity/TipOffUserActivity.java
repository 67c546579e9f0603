/*
 * Reports a user. It loads the list of report reasons, lets one reason be picked or a free-text
 * other reason be typed, and submits either one with the target uid. A pick from the list arrives
 * as TipOffUserCheckBoxEB and collapses the other-reason box, while toEditOtherReason opens the
 * box and clears the list choice, so at most one source is active when toCommit builds the
 * request. mReasons mirrors the adapter data, so a selected position maps straight to a reason.
 */
package cn.net.vellazo.world.module.circle.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.base.BaseResponse;
import cn.net.vellazo.world.base.GfanBaseActivity;
import cn.net.vellazo.world.bean.UserTipOffInfoBean;
import cn.net.vellazo.world.eventbus.TipOffUserCheckBoxEB;
import cn.net.vellazo.world.module.circle.adapter.TipOffUserAdapter;
import cn.net.vellazo.world.module.circle.mvp.TipOffUserContacts;
import cn.net.vellazo.world.module.circle.mvp.TipOffUserPresenter;
import cn.net.vellazo.world.utils.ToastUtil;
import cn.net.vellazo.world.widget.header.CommonListItem;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 举报用户：从举报原因里选一项，或选“其他原因”自己填写（最多 200 字），提交举报
 */
public class TipOffUserActivity extends GfanBaseActivity<TipOffUserContacts.IView, TipOffUserPresenter> implements TipOffUserContacts.IView {

    /**
     * Used here only in the counter label text.
     */
    private static final int MAX_REASON_LENGTH = 200;

    /**
     * Assigned by TipOffUserActivity_ViewBinding.
     */
    TextView tvCommit;
    RecyclerView rvTipoffInfoList;
    CommonListItem cliInputOtherReason;
    EditText etOtherReason;
    TextView fontNumLabel;
    RelativeLayout rlOther;

    /**
     * 被举报用户的 uid（路由参数 uid）
     */
    private int uid;
    private TipOffUserAdapter mAdapter;
    /**
     * The same list instance handed to the adapter. toCommit indexes it by the adapter's selected
     * position.
     */
    private List<UserTipOffInfoBean> mReasons;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tipoff_user;
    }

    @Override
    protected TipOffUserPresenter initPresenter() {
        return new TipOffUserPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        setTitle("举报");
        uid = getIntent().getIntExtra("uid", 0);
        cliInputOtherReason.updateLeftCenterText("其他原因");
        // The other-reason box starts hidden, and toCommit treats a hidden box as not chosen.
        rlOther.setVisibility(View.GONE);
        fontNumLabel.setText("0/" + MAX_REASON_LENGTH);
        etOtherReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: 37 characters show "37/200". The label is refreshed after every edit,
                // deletions included.
                fontNumLabel.setText(s.length() + "/" + MAX_REASON_LENGTH);
            }
        });
        mAdapter = new TipOffUserAdapter();
        rvTipoffInfoList.setLayoutManager(new LinearLayoutManager(this));
        rvTipoffInfoList.setAdapter(mAdapter);
        getData();
    }

    @Override
    public void getData() {
        showLoading();
        // The reason list request carries no parameters.
        mPresenter.getTipOffInfo(new HashMap<String, Object>());
    }

    /**
     * 选择“其他原因”：展开输入框并取消列表中的选择
     */
    public void toEditOtherReason() {
        rlOther.setVisibility(View.VISIBLE);
        mAdapter.setSelectedPosition(-1);
        etOtherReason.requestFocus();
    }

    public void toCommit() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        int position = mAdapter.getSelectedPosition();
        // A position of -1, meaning nothing was picked or the other reason was chosen, falls
        // through to the free-text branch.
        if (position >= 0) {
            // Sends the reason's id, and its name as content.
            params.put("impeachId", mReasons.get(position).getId());
            params.put("content", mReasons.get(position).getName());
        } else {
            String other = etOtherReason.getText().toString().trim();
            // Text in a hidden box is ignored, and blank or whitespace-only text is rejected with
            // a toast before any request is sent.
            if (rlOther.getVisibility() != View.VISIBLE || TextUtils.isEmpty(other)) {
                ToastUtil.showToast(this, "请选择举报原因");
                return;
            }
            // impeachId 0 marks a free-text reason.
            params.put("impeachId", 0);
            params.put("content", other);
        }
        showDialog();
        mPresenter.tipOffUser(params);
    }

    @Override
    public void onOkGetTipOffInfo(List<UserTipOffInfoBean> list) {
        showCompleted();
        // Stored so that the positions used in toCommit refer to the same reasons the adapter
        // shows.
        mReasons = list;
        mAdapter.setNewData(list);
    }

    @Override
    public void onNotOkGetTipOffInfo(String msg) {
        showCompleted();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onOkTipOff() {
        dismissDialog();
        ToastUtil.showToast(this, "举报成功");
        // The screen closes only on success; on failure the current choice stays for another try.
        finish();
    }

    @Override
    public void onNotOkTipOff(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onRefreshSuccess(BaseResponse data) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TipOffUserCheckBoxEB eb) {
        // 列表单选，选了列表中的原因就收起“其他原因”
        mAdapter.setSelectedPosition(eb.getCurrentPosition());
        rlOther.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the lifetime of the activity so that list picks reach onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
