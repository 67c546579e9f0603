/*
 * Base for full-width, content-height dialogs that use the AlphaInAndOutStyle animation and are
 * placed by getGravityContent, which centres them by default. onCreate sets up the window,
 * inflates getLayoutId, binds views, attaches the presenter from initPresenter, then calls
 * initContent. dismiss unbinds and detaches, and onStart restores both when the dialog is shown
 * again.
 */
package cn.net.vellazo.world.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.mvp.BaseMvp;

public abstract class BaseAlphaDialog<V extends BaseMvp.BaseView, P extends BaseMvp.RxPresenter> extends Dialog {
    private Unbinder mBind;
    protected Context mContext;
    protected P mPresenter;

    public BaseAlphaDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);//去除标题
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        lp.windowAnimations = R.style.AlphaInAndOutStyle;//设置窗口弹出动画
        lp.gravity = getGravityContent();
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);//这句要放在setContentView前面
        setContentView(getLayoutId());
        mBind = ButterKnife.bind(this);
        mPresenter = initPresenter();
        // The cast assumes the subclass implements V; a null presenter is allowed and skips
        // attaching.
        if (mPresenter != null)
            mPresenter.attachView((V) this);
        initContent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Dialog.onCreate runs once per instance, so after dismiss clears mBind, a later show
        // relies on this branch to bind and attach again; on the first show mBind is already set.
        if (mBind == null) {
            mBind = ButterKnife.bind(this);
            if (mPresenter != null)
                mPresenter.attachView((V) this);
        }
    }

    @Override
    public void dismiss() {
        try {
            if (mBind != null) {
                mBind.unbind();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Nulled even if unbind threw, which is what lets onStart rebind on the next show.
        mBind = null;
        if (mPresenter != null)
            mPresenter.detachView();

        super.dismiss();
    }

    /**
     * Override to change placement, e.g. Gravity.BOTTOM.
     */
    protected int getGravityContent() {
        return Gravity.CENTER;
    }

    protected abstract P initPresenter();

    protected abstract int getLayoutId();

    protected abstract void initContent();
}
