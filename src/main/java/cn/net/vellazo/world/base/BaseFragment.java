/*
 * Base for fragments that keeps the host activity from onAttach. It inflates the subclass layout
 * once and hands back that same view whenever the view is recreated. It also manages at most one
 * loading dialog, which is closed when the view is destroyed.
 */
package cn.net.vellazo.world.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.net.vellazo.world.widget.loading.PictureDialog;

/**
 * Fragment 基类：填充 getLayoutId 的布局到 parentView，管理加载弹窗
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mContext;
    protected Activity parentContext;
    protected View parentView;
    protected PictureDialog mDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is an Activity; any other Context throws ClassCastException.
        mContext = (Activity) context;
        parentContext = mContext;
    }

    public Context getApplicationContext() {
        return mContext.getApplicationContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // reuse: 已有视图时先从旧父容器移除
        if (parentView != null) {
            // A View can have only one parent, so the cached view is detached from its old
            // container before it is returned. Its state survives because nothing is re-inflated.
            ViewGroup parent = (ViewGroup) parentView.getParent();
            if (parent != null) {
                parent.removeView(parentView);
            }
            return parentView;
        }
        // attachToRoot is false because the fragment manager adds the returned view itself.
        parentView = inflater.inflate(getLayoutId(), container, false);
        return parentView;
    }

    @Override
    public void onDestroyView() {
        dismissDialog();
        super.onDestroyView();
    }

    protected static int getStatusBarHeight() {
        return GfanBaseActivity.getStatusBarHeight();
    }

    /**
     * 内容延伸到状态栏下时给顶部留出状态栏高度（同 GfanBaseActivity.initTopMenu）
     */
    protected void initTopMenu(View view) {
        // KITKAT is API 19; setPadding also zeroes the left, right and bottom padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setPadding(0, getStatusBarHeight(), 0, 0);
        }
    }

    public void showDialog() {
        // mContext is null before onAttach and is not cleared in this class, so after that only a
        // finishing host stops the dialog.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        // Closes any previous dialog so that only one is tracked at a time.
        dismissDialog();
        mDialog = new PictureDialog(mContext);
        mDialog.show();
    }

    public void setDialogMsg(String msg) {
        if (mDialog != null && mDialog.isShowing())
            mDialog.setMsg(msg);
    }

    public void dismissDialog() {
        if (mDialog != null) {
            // Dismiss may throw if the window is gone; the reference is dropped either way.
            try {
                mDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mDialog = null;
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    public abstract void setCache();
}
